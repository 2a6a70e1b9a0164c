/*
 * Drives the app under Robolectric without a device. launch() starts whatever activity the
 * launcher intent names, follow() builds the activity another one last asked for, and openEditor
 * chains these from the gallery to the editor. jpeg and assertColour support pixel checks with a
 * tolerance suited to JPEG, and screen renders any laid-out view to a bitmap.
 */
package com.solnonia.shivajimaharajphoto;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: asks the package manager for the launcher activity, starts it and writes its screen to
 * target/screen.png. The tests start the app and follow it from screen to screen through here.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    static Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class is looked up by name from the launcher intent, so the test follows the
        // manifest's launcher entry; setup() takes the activity through its lifecycle until it is
        // visible.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Starts the activity that the given one asked for last. */
    static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // peek leaves the intent in the list of started activities, so it can be read again.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** From the gallery: a thumbnail, Done, then the editor's first draw. */
    static StickerActivity openEditor(int thumbnailId) throws Exception {
        Activity gallery = launch();
        // Picking a thumbnail and pressing Done makes the gallery ask for StickerActivity, which
        // follow then builds.
        gallery.findViewById(thumbnailId).performClick();
        gallery.findViewById(R.id.buttonBackgroundDone).performClick();
        StickerActivity editor = follow(gallery, StickerActivity.class);
        screen(editor.findViewById(R.id.sticker));
        return editor;
    }

    /** Writes a JPEG of one colour. */
    static File jpeg(File file, int width, int height, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        // try-with-resources closes the file even when compress throws.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        return file;
    }

    static void assertColour(int expected, int actual) {
        // A tolerance of 8 per channel absorbs JPEG rounding; alpha is not compared.
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }

    static Bitmap screen(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // The view must already have a size, since createBitmap rejects a zero width or height.
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void start() throws Exception {
        Bitmap screen = screen(launch().getWindow().getDecorView());
        // A relative path, so the PNG goes to the target folder under the working directory, which
        // must already exist.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
