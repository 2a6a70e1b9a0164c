/*
 * Checks the finished-wallpaper screen and the picture helpers behind it under Robolectric. The
 * first test opens FullWallpaperActivity on a saved JPEG and presses its three buttons. It then
 * reads back what each one produced: the bitmap caught by HostWallpaperManager, and the bytes
 * behind the URIs in the chooser intents it starts. The other tests call ThumbnailLoader,
 * ExifUtil.rotateBitmap and EffectsLib.overLapBitmap directly with pictures of known size and
 * colour, so each expected size or pixel follows from arithmetic on those sizes.
 */
package com.solnonia.shivajimaharajphoto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class FullWallpaperActivityTest {
    /**
     * Opaque colour expected around the photo, outside the band the photo fills on the wallpaper.
     */
    private static final int BACKGROUND = 0xFF1B3A5C;

    /**
     * Opens the URI through the application's ContentResolver, so file and content URIs read
     * alike; try-with-resources closes the stream even when a read fails.
     */
    static byte[] read(Uri uri) throws Exception {
        try (InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(uri)) {
            return in.readAllBytes();
        }
    }

    @Test
    public void setsTheWallpaperAndOffersTheFileToShareAndSetAs() throws Exception {
        File saved = AppStart.jpeg(new File(Environment.getExternalStorageDirectory(), "saved.jpg"), 480, 480, Color.RED);
        Intent intent = new Intent().putExtra(Constant.EXTRA_INPUT_PATH, saved.getPath());
        FullWallpaperActivity screen = Robolectric.buildActivity(FullWallpaperActivity.class, intent).setup().get();

        screen.findViewById(R.id.buttonSetWallpaper).performClick();
        // The 480 by 480 picture is expected to be scaled to the 720 width, so it is 720 tall, and
        // centred in 1280: it fills rows 280 to 1000, so rows 270 and 1010 lie 10 pixels outside
        // it on the background.
        Bitmap wallpaper = HostWallpaperManager.wallpaper;
        assertEquals(720, wallpaper.getWidth());
        assertEquals(1280, wallpaper.getHeight());
        AppStart.assertColour(Color.RED, wallpaper.getPixel(360, 640));
        AppStart.assertColour(BACKGROUND, wallpaper.getPixel(360, 270));
        AppStart.assertColour(BACKGROUND, wallpaper.getPixel(360, 1010));

        // The bytes are read before the share buttons are pressed, so the comparisons prove that
        // both URIs give the file unchanged.
        byte[] bytes = Files.readAllBytes(saved.toPath());
        screen.findViewById(R.id.buttonShareWallpaper).performClick();
        Intent share = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(bytes, read((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)));
        screen.findViewById(R.id.buttonSetProfilePic).performClick();
        Intent setAs = shadowOf(screen).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_ATTACH_DATA, setAs.getAction());
        assertArrayEquals(bytes, read(setAs.getData()));
    }

    @Test
    public void thumbnailLoaderKeepsToItsBounds() throws Exception {
        File picture = AppStart.jpeg(new File(Environment.getExternalStorageDirectory(), "big.jpg"), 1600, 1000, Color.RED);
        ThumbnailLoader loader = new ThumbnailLoader(RuntimeEnvironment.getApplication(), 500, 500);
        // Without fitting, the 1600 by 1000 picture comes back halved each way to 800 by 500. With
        // fitting it is 500 wide and 1000 × 500 / 1600 = 312.5, rounded to 313, tall.
        Bitmap sampled = loader.getBitmap(picture.getPath(), false);
        assertEquals(800, sampled.getWidth());
        assertEquals(500, sampled.getHeight());
        Bitmap fitted = loader.getBitmap(picture.getPath(), true);
        assertEquals(500, fitted.getWidth());
        assertEquals(313, fitted.getHeight());
        assertNull(loader.getBitmap(new File(picture.getParent(), "none.jpg").getPath(), true));
    }

    @Test
    public void exifOrientationTurnsTheBitmap() throws Exception {
        File picture = AppStart.jpeg(new File(Environment.getExternalStorageDirectory(), "turned.jpg"), 40, 20, Color.RED);
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        // A freshly written JPEG has no orientation tag, so the bitmap comes back as it went in.
        // After ROTATE_90 is saved, 40 by 20 turns to 20 by 40.
        assertEquals(bitmap, ExifUtil.rotateBitmap(picture.getPath(), bitmap));
        ExifInterface exif = new ExifInterface(picture.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        Bitmap turned = ExifUtil.rotateBitmap(picture.getPath(), bitmap);
        assertEquals(20, turned.getWidth());
        assertEquals(40, turned.getHeight());
    }

    @Test
    public void overLapBitmapScalesThePhotoToTheBackgroundsWidth() {
        Bitmap background = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        background.eraseColor(Color.BLUE);
        Bitmap photo = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // The 100 by 50 photo is scaled to the 720 width, so it is 360 tall and spans rows 280 to
        // 640. The probes sit one or two pixels inside and outside those edges, and across the
        // full width at x 0 and 719.
        Bitmap result = EffectsLib.overLapBitmap(background, photo, 0, 280);
        assertEquals(Color.RED, result.getPixel(0, 281));
        assertEquals(Color.RED, result.getPixel(719, 638));
        assertEquals(Color.BLUE, result.getPixel(360, 279));
        assertEquals(Color.BLUE, result.getPixel(360, 641));
    }
}
