/*
 * Exercises the sticker editor through real touch events and button clicks. touch builds
 * multi-pointer MotionEvents, and addText and bottomButton drive the text panel and bottom bar.
 * Each test then checks the StickerView's image list, pixels rendered by AppStart.screen, or the
 * intent started on save. The last two tests call Image and StickerView directly, with worked
 * geometry for hit testing, scale limits and frame fitting.
 */
package com.solnonia.shivajimaharajphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class StickerActivityTest {

    /** A touch event with one pointer for each x, y pair. */
    static MotionEvent touch(long time, int action, float... xy) {
        // The pointer count is half the values, rounded down, so an odd trailing value is ignored;
        // each pointer's id equals its index.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
        }
        // Every event has down time 0 and the given time as its event time, with zero meta,
        // button, device, edge, source and flag values.
        return MotionEvent.obtain(0, time, action, n, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    static TextObject addText(StickerActivity editor, String text, int font) {
        editor.findViewById(R.id.buttonAddText).performClick();
        ((EditText) editor.findViewById(R.id.editTextInput)).setText(text);
        shadowOf((ListView) editor.findViewById(R.id.listFonts)).performItemClick(font);
        editor.findViewById(R.id.imageButtonAddTextDone).performClick();
        StickerView sticker = (StickerView) editor.findViewById(R.id.sticker);
        // Takes the newest image as the text. If confirming added nothing, this returns an older
        // image or throws on an empty list.
        return (TextObject) sticker.getImages().get(sticker.getImages().size() - 1);
    }

    /**
     * In these tests index 0 opens the photo chooser and index 2 switches to drawing.
     */
    static View bottomButton(StickerActivity editor, int index) {
        return ((ViewGroup) editor.findViewById(R.id.bottombar)).getChildAt(index);
    }

    @Test
    public void textIsDraggedPinchedTurnedAndRemovedByADoubleTap() throws Exception {
        StickerActivity editor = AppStart.openEditor(R.id.imageButtonWallpaper3);
        StickerView sticker = (StickerView) editor.findViewById(R.id.sticker);
        TextObject text = addText(editor, "Jai", 1);
        assertEquals(View.GONE, editor.findViewById(R.id.includeaddtext).getVisibility());
        assertEquals("", ((EditText) editor.findViewById(R.id.editTextInput)).getText().toString());
        float x = text.getCenterX(), y = text.getCenterY();

        sticker.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, x, y));
        sticker.dispatchTouchEvent(touch(50, MotionEvent.ACTION_MOVE, x + 100, y));
        sticker.dispatchTouchEvent(touch(100, MotionEvent.ACTION_UP, x + 100, y));
        assertEquals(x + 100, text.getCenterX(), 0.01);
        x += 100;

        // The second finger's down action must carry its pointer index, 1, in the index bits.
        int secondDown = MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT);
        sticker.dispatchTouchEvent(touch(1000, MotionEvent.ACTION_DOWN, x - 20, y));
        sticker.dispatchTouchEvent(touch(1010, secondDown, x - 20, y, x + 20, y));
        // Spreading the fingers from 40 to 80 pixels apart doubles the scale.
        sticker.dispatchTouchEvent(touch(1050, MotionEvent.ACTION_MOVE, x - 40, y, x + 40, y));
        assertEquals(2, text.getScaleX(), 0.01);
        // Turning the pair from horizontal to vertical about the same midpoint, still 80 apart,
        // gives an angle of π/2 while the scale and centre stay put.
        sticker.dispatchTouchEvent(touch(1100, MotionEvent.ACTION_MOVE, x, y - 40, x, y + 40));
        assertEquals(Math.PI / 2, text.getAngle(), 0.01);
        assertEquals(2, text.getScaleX(), 0.01);
        assertEquals(x, text.getCenterX(), 0.01);

        // The times jump well past the earlier gestures, so only these two downs, 100 ms apart,
        // count as a double tap; the text is gone on the second down, before any up.
        sticker.dispatchTouchEvent(touch(5000, MotionEvent.ACTION_DOWN, x, y));
        sticker.dispatchTouchEvent(touch(5050, MotionEvent.ACTION_UP, x, y));
        sticker.dispatchTouchEvent(touch(5100, MotionEvent.ACTION_DOWN, x, y));
        assertFalse(sticker.getImages().contains(text));
    }

    @Test
    public void anEmptyFieldAddsNoText() throws Exception {
        StickerActivity editor = AppStart.openEditor(R.id.imageButtonWallpaper1);
        editor.findViewById(R.id.buttonAddText).performClick();
        editor.findViewById(R.id.imageButtonAddTextDone).performClick();
        assertTrue(((StickerView) editor.findViewById(R.id.sticker)).getImages().isEmpty());
        assertEquals("Enter text", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStrokeInDrawModeIsKeptAndDrawnWhite() throws Exception {
        StickerActivity editor = AppStart.openEditor(R.id.imageButtonWallpaper1);
        StickerView sticker = (StickerView) editor.findViewById(R.id.sticker);
        // Button 2 switches the view to drawing, so the stroke below becomes a path instead of
        // moving a sticker.
        bottomButton(editor, 2).performClick();
        sticker.dispatchTouchEvent(touch(0, MotionEvent.ACTION_DOWN, 50, 100));
        sticker.dispatchTouchEvent(touch(10, MotionEvent.ACTION_MOVE, 100, 150));
        sticker.dispatchTouchEvent(touch(20, MotionEvent.ACTION_UP, 150, 100));
        // Down, move and up make one path; its starting point is painted white with a stroke 10
        // wide.
        assertEquals(1, sticker.getDrawPathList().size());
        assertEquals(Color.WHITE, AppStart.screen(sticker).getPixel(50, 100));
        assertEquals(10, sticker.getDrawPathList().get(0).getPaint().getStrokeWidth(), 0);
    }

    @Test
    public void saveWritesTheFramedPictureAndOpensTheWallpaperScreen() throws Exception {
        StickerActivity editor = AppStart.openEditor(R.id.imageButtonWallpaper3);
        StickerView sticker = (StickerView) editor.findViewById(R.id.sticker);
        TextObject text = addText(editor, "Jai", 1);
        editor.findViewById(R.id.buttonSave).performClick();

        Intent started = shadowOf(editor).getNextStartedActivity();
        assertEquals(FullWallpaperActivity.class.getName(), started.getComponent().getClassName());
        File file = new File(started.getStringExtra(Constant.EXTRA_INPUT_PATH));
        assertEquals(new File(Constant.SHIVAJIMAHARAJ), file.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertEquals(sticker.getWidth(), saved.getWidth());
        assertEquals(sticker.getWidth(), saved.getHeight());
        // Frame 3 is gold outside its hole.
        AppStart.assertColour(0xFFFFD700, saved.getPixel(saved.getWidth() - 5, 5));
    }

    @Test
    public void imageHitTestFollowsRotationAndScaleStaysInBounds() {
        Image image = new Image(Bitmap.createBitmap(100, 20, Bitmap.Config.ARGB_8888), false);
        // Loaded into a 100 by 20 rectangle, the image's box spans x 0 to 100 and y 0 to 20, so
        // (90, 10) is inside and (50, 50) is not.
        image.load(RuntimeEnvironment.getApplication().getResources(), new android.graphics.RectF(0, 0, 100, 20));
        assertTrue(image.containsPoint(90, 10));
        assertFalse(image.containsPoint(50, 50));
        Image.PositionAndScale pos = new Image.PositionAndScale();
        // A quarter-turn about the centre (50, 10) makes the box 20 wide and 100 tall, spanning x
        // 40 to 60 and y -40 to 60, so the two test points swap.
        pos.set(50, 10, true, 1, false, 1, 1, true, (float) (Math.PI / 2));
        assertTrue(image.setPos(pos));
        assertFalse(image.containsPoint(90, 10));
        assertTrue(image.containsPoint(50, 50));

        pos.set(50, 10, true, 20, false, 1, 1, true, 0);
        // A fourth value of 20 or 0.05 is refused with false, and a refused call leaves the
        // earlier angle of π/2 in place.
        assertFalse(image.setPos(pos));
        pos.set(50, 10, true, 0.05f, false, 1, 1, true, 0);
        assertFalse(image.setPos(pos));
        assertEquals(Math.PI / 2, image.getAngle(), 0.001);
    }

    @Test
    public void stickerViewFitsTheFrameAndMapsItsPoints() {
        StickerView view = new StickerView(RuntimeEnvironment.getApplication());
        view.layout(0, 0, 1080, 1920);
        Bitmap wide = Bitmap.createBitmap(1000, 500, Bitmap.Config.ARGB_8888);
        view.setBitmap(wide, wide);
        AppStart.screen(view);
        // A 1000 by 500 bitmap fitted to the 1080 width is 540 tall, with top (1920 - 540) / 2 =
        // 690. Its centre (500, 250) maps to the view's centre (540, 960).
        assertEquals(690, view.gapRect.top, 0.01);
        PointF mapped = view.mapPoints(new Point(1080, 1920), 500, 250);
        assertEquals(540, mapped.x, 0.01);
        assertEquals(960, mapped.y, 0.01);

        Bitmap tall = Bitmap.createBitmap(500, 1000, Bitmap.Config.ARGB_8888);
        view.setBitmap(tall, tall);
        // gapRect is cleared so that the next draw works it out again for the new bitmap.
        view.gapRect = null;
        AppStart.screen(view);
        // A 500 by 1000 bitmap fitted to the 1920 height is 960 wide, so left = (1080 - 960) / 2 =
        // 60 and top = 0.
        assertEquals(60, view.gapRect.left, 0.01);
        assertEquals(0, view.gapRect.top, 0.01);
    }
}
