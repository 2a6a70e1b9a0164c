/*
 * Catches WallpaperManager.setBitmap under Robolectric and keeps the bitmap where a test can read
 * it.
 */
package com.solnonia.shivajimaharajphoto;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Rect;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for the host's wallpaper service: Robolectric's own shadow needs a newer SDK. It keeps
 * the bitmap that was set.
 */
@Implements(WallpaperManager.class)
public class HostWallpaperManager {
    static Bitmap wallpaper;

    @Implementation
    protected int setBitmap(Bitmap fullImage, Rect visibleCropHint, boolean allowBackup, int which) {
        // Keeps only the last bitmap, in a static field not cleared here; the other arguments are
        // ignored and the returned id is always 1.
        wallpaper = fullImage;
        return 1;
    }
}
