/*
 * Drives the editor's photo flow end to end under Robolectric. choose presses the first bottom-bar
 * button and picks a dialog item, 0 for the camera and 1 for the gallery. crop takes the next
 * for-result request, runs a real CropImage on its intent, presses one of its buttons and hands
 * the result code back. holeCentre then samples the rendered view at the first frame's hole. The
 * remaining tests drive CropImage and ChooseProfileImage on their own.
 */
package com.solnonia.shivajimaharajphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;

import com.solnonia.shivajimaharajphoto.crop.CropImage;
import com.solnonia.shivajimaharajphoto.crop.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;

@RunWith(RobolectricTestRunner.class)
public class PhotoFlowTest {

    /** A gallery app's provider: its DATA column names the picked file. */
    public static class Picker extends ContentProvider {
        static String path;

        public boolean onCreate() {
            return true;
        }

        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor has exactly the requested columns and one row holding a single value, so
            // a projection of more or fewer than one column makes MatrixCursor.addRow throw.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{path});
            return cursor;
        }

        public String getType(Uri uri) {
            return "image/jpeg";
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * getNextStartedActivityForResult removes the request from the shadow's queue, so choose and
     * crop must be called in the order the editor starts activities.
     */
    static ShadowActivity.IntentForResult choose(StickerActivity editor, int item) {
        StickerActivityTest.bottomButton(editor, 0).performClick();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        return shadowOf(editor).getNextStartedActivityForResult();
    }

    /** Runs the crop screen that the editor started, presses a button, and hands its result back. */
    static void crop(StickerActivity editor, int requestCode, String path, int button) {
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        assertEquals(path, request.intent.getStringExtra("image-path"));
        CropImage crop = Robolectric.buildActivity(CropImage.class, request.intent).setup().get();
        crop.findViewById(button).performClick();
        // The data intent is null, so only CropImage's result code reaches the editor, and the
        // editor must find the cropped picture in a file.
        shadowOf(editor).receiveResult(request.intent, shadowOf(crop).getResultCode(), null);
    }

    static int holeCentre(StickerActivity editor) {
        // The entry is read as x, y, width and height, and its centre is mapped through mapPoints
        // to view pixels. Only entry 0 is used, so this fits an editor opened on the first frame.
        float[] c = Constant.cordinates[0];
        View sticker = editor.findViewById(R.id.sticker);
        PointF centre = ((StickerView) sticker).mapPoints(new Point(sticker.getWidth(), sticker.getHeight()), c[0] + c[2] / 2, c[1] + c[3] / 2);
        return AppStart.screen(sticker).getPixel((int) centre.x, (int) centre.y);
    }

    @Test
    public void cameraThenGalleryPhotoIsCroppedIntoTheHole() throws Exception {
        StickerActivity editor = AppStart.openEditor(R.id.imageButtonWallpaper1);
        String capturePath = new File(Environment.getExternalStorageDirectory(), "temp_tribal_img.jpg").getPath();
        AppStart.jpeg(new File(capturePath), 400, 300, Color.GREEN);
        // Nothing is written to the camera output here, so the crop is asked for the green file
        // written just above; discard must leave the sticker with no image.
        shadowOf(editor).receiveResult(choose(editor, 0).intent, Activity.RESULT_OK, null);
        crop(editor, ChooseProfileImage.CROP_REQUEST, capturePath, R.id.discard);
        assertTrue(((StickerView) editor.findViewById(R.id.sticker)).getImages().isEmpty());

        ShadowActivity.IntentForResult capture = choose(editor, 0);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // Writing to EXTRA_OUTPUT through the resolver plays the camera app's part. The crop
        // request that follows must name capturePath, so this URI has to resolve to that file.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap blue = Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (OutputStream out = editor.getContentResolver().openOutputStream(output)) {
            blue.compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        shadowOf(editor).receiveResult(capture.intent, Activity.RESULT_OK, null);
        crop(editor, ChooseProfileImage.CROP_REQUEST, capturePath, R.id.save);
        AppStart.assertColour(Color.BLUE, holeCentre(editor));
        assertEquals(1, ((StickerView) editor.findViewById(R.id.sticker)).getImages().size());

        Picker.path = AppStart.jpeg(new File(Environment.getExternalStorageDirectory(), "red.jpg"), 1600, 1200, Color.RED).getPath();
        Robolectric.setupContentProvider(Picker.class, "picker");
        ShadowActivity.IntentForResult pick = choose(editor, 1);
        assertEquals(ChooseProfileImage.REQUEST_SELECT_SINGLE_IMAGE, pick.requestCode);
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://picker/1")));
        // The gallery crop comes with request code 4 and the path that Picker's cursor returned.
        crop(editor, 4, Picker.path, R.id.save);
        AppStart.assertColour(Color.RED, holeCentre(editor));
        // Still one image: the red photo replaces the blue one rather than adding a second.
        assertEquals(1, ((StickerView) editor.findViewById(R.id.sticker)).getImages().size());
    }

    @Test
    public void anUnreadablePictureCancelsTheCrop() {
        // A path with no file behind it makes CropImage finish during setup with RESULT_CANCELED,
        // before any button is pressed.
        Intent unreadable = new Intent().putExtra("image-path", "/nowhere.jpg").putExtra("scale", true);
        CropImage crop = Robolectric.buildActivity(CropImage.class, unreadable).setup().get();
        assertTrue(crop.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
    }

    @Test
    public void cropRectangleMovesResizesStaysInsideAndIsSaved() throws Exception {
        File picture = AppStart.jpeg(new File(Environment.getExternalStorageDirectory(), "wide.jpg"), 400, 300, Color.GREEN);
        Intent intent = new Intent().putExtra("image-path", picture.getPath()).putExtra("scale", true);
        CropImage crop = Robolectric.buildActivity(CropImage.class, intent).setup().get();
        CropImageView view = (CropImageView) crop.findViewById(R.id.image);
        // The first rectangle is the largest centred square: side min(400, 300) = 300, and left =
        // (400 - 300) / 2 = 50.
        assertEquals(new Rect(50, 0, 350, 300), view.getCropRect());

        // Assumes the picture is shown fitted and centred in the view; s, left and top turn
        // picture coordinates into touch coordinates.
        float s = Math.min(view.getWidth() / 400f, view.getHeight() / 300f);
        float left = (view.getWidth() - 400 * s) / 2, top = (view.getHeight() - 300 * s) / 2;
        view.dispatchTouchEvent(StickerActivityTest.touch(0, MotionEvent.ACTION_DOWN, left + 200 * s, top + 150 * s));
        // A press at the picture's centre, inside the rectangle, moves it. The drag of 700 right
        // and 100 up is clamped: the 300-wide rectangle stops at the right edge with left 100 and
        // stays at the top.
        view.dispatchTouchEvent(StickerActivityTest.touch(10, MotionEvent.ACTION_MOVE, left + 900 * s, top + 50 * s));
        assertEquals(new Rect(100, 0, 400, 300), view.getCropRect());
        // A press on the rectangle's top-left corner at (100, 0) resizes it instead; dragging that
        // corner to (200, 100) leaves a 200 by 200 rectangle.
        view.dispatchTouchEvent(StickerActivityTest.touch(20, MotionEvent.ACTION_DOWN, left + 100 * s, top));
        view.dispatchTouchEvent(StickerActivityTest.touch(30, MotionEvent.ACTION_MOVE, left + 200 * s, top + 100 * s));
        assertEquals(new Rect(200, 100, 400, 300), view.getCropRect());

        crop.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        Bitmap saved = BitmapFactory.decodeFile(new File(Environment.getExternalStorageDirectory(), "temp_tribal_img.jpg").getPath());
        assertEquals(200, saved.getWidth());
        assertEquals(200, saved.getHeight());
    }

    @Test
    public void aCropOver1000PixelsComesBackHalved() throws Exception {
        File temp = new File(Environment.getExternalStorageDirectory(), "temp_tribal_img.jpg");
        // A bare Activity is enough here. With CROP_REQUEST and a null intent, the chooser reads
        // temp_tribal_img.jpg, which each AppStart.jpeg call below overwrites.
        ChooseProfileImage chooser = new ChooseProfileImage(Robolectric.buildActivity(Activity.class).get());
        AppStart.jpeg(temp, 2000, 600, Color.BLUE);
        // A 2000 by 600 picture comes back halved to 1000 by 300, while a width of exactly 1000 is
        // kept.
        Bitmap halved = chooser.onActivityResult(ChooseProfileImage.CROP_REQUEST, null);
        assertEquals(1000, halved.getWidth());
        assertEquals(300, halved.getHeight());
        AppStart.jpeg(temp, 1000, 1000, Color.BLUE);
        assertEquals(1000, chooser.onActivityResult(ChooseProfileImage.CROP_REQUEST, null).getWidth());
    }
}
