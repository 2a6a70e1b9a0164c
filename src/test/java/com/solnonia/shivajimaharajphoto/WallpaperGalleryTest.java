/*
 * Walks the frame gallery's pager with its arrows and thumbnail buttons, then checks that Done
 * opens the editor with the frame shown.
 */
package com.solnonia.shivajimaharajphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperGalleryTest {

    @Test
    public void pagesThroughFramesAndOpensTheEditorWithTheShownOne() throws Exception {
        Activity gallery = AppStart.launch();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
        View previous = gallery.findViewById(R.id.imageButtonPrevious);
        View next = gallery.findViewById(R.id.imageButtonNext);
        // The previous arrow is hidden on the first page and the next arrow on the last page,
        // index 9, reached through the tenth thumbnail.
        assertEquals(View.GONE, previous.getVisibility());

        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, previous.getVisibility());
        // Thumbnail button n jumps the pager to index n - 1.
        gallery.findViewById(R.id.imageButtonWallpaper10).performClick();
        assertEquals(9, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        previous.performClick();
        assertEquals(8, pager.getCurrentItem());
        assertEquals(View.VISIBLE, next.getVisibility());
        gallery.findViewById(R.id.imageButtonWallpaper1).performClick();
        assertEquals(View.GONE, previous.getVisibility());

        gallery.findViewById(R.id.imageButtonWallpaper5).performClick();
        assertEquals(4, pager.getCurrentItem());
        gallery.findViewById(R.id.buttonBackgroundDone).performClick();
        Intent started = shadowOf(gallery).getNextStartedActivity();
        assertEquals(StickerActivity.class.getName(), started.getComponent().getClassName());
        // The frame travels as the drawable id frame_5 under the key frmae; a missing extra would
        // read as 0.
        assertEquals(R.drawable.frame_5, started.getIntExtra("frmae", 0));
    }
}
