/*
 * Runs the editor screen. It finds the frame resource named in the intent, shows it in a
 * StickerView, and lets the user add a photo from the camera or gallery, text in a chosen font,
 * and freehand strokes. New photos and texts go into the frame's hole, a rectangle from
 * Constant.cordinates mapped to view coordinates, so frameIndex must match the frame's place in
 * Constant.items. Save renders the view, cuts out the frame's area, writes a JPEG and opens
 * FullWallpaperActivity with its path. A double tap on any object deletes it.
 */
package com.solnonia.shivajimaharajphoto;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.solnonia.shivajimaharajphoto.crop.IOUtilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The editor: the frame chosen in WallpaperGallery, with a photo in its hole, texts and freehand
 * strokes; Save writes the framed picture and opens FullWallpaperActivity with it.
 */
public class StickerActivity extends Activity {
    private StickerView stickerView;
    private ChooseProfileImage chooseProfileImage;
    private View layoutAddText;
    private EditText editTextInput;
    private ListView listFonts;
    private String[] fontPaths;
    private Bitmap frame;
    /**
     * Position of the frame's id in Constant.items; it also picks the matching row of
     * Constant.cordinates.
     */
    private int frameIndex;
    /**
     * The current photo; a new pick deletes it before adding its replacement.
     */
    private Image photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);
        // frame_1 is used when the intent carries no frame.
        int frameId = getIntent().getIntExtra(Constant.FRAME, R.drawable.frame_1);
        // Linear search from frameIndex's default of 0 up to the frame's id.
        while (Constant.items[frameIndex] != frameId) {
            frameIndex++;
        }
        frame = BitmapFactory.decodeResource(getResources(), frameId);
        stickerView = (StickerView) findViewById(R.id.sticker);
        stickerView.setBitmap(frame, frame);
        // Deleting on double tap is safe for the gesture because CustomTouch drops its selection
        // after reporting the tap, so the removed object is not dragged.
        stickerView.setOnTapListener(new StickerView.TapListener() {
            public void onDoubleTapListener(Object obj, CustomTouch.PointInfo touchPoint) {
                stickerView.delete(obj);
            }
        });
        // Kept in a field because onActivityResult hands each returned result back to it.
        chooseProfileImage = new ChooseProfileImage(this);
        AdView adView = (AdView) findViewById(R.id.adViewStickerView);
        adView.loadAd(new AdRequest.Builder().build());

        layoutAddText = findViewById(R.id.includeaddtext);
        editTextInput = (EditText) findViewById(R.id.editTextInput);
        listFonts = (ListView) findViewById(R.id.listFonts);
        fontPaths = getResources().getStringArray(R.array.font_path);
        // Each row is drawn in its own font; font_names and font_path are read by the same
        // position, so the two arrays must be kept in the same order.
        listFonts.setAdapter(new ArrayAdapter<String>(this, R.layout.spinner_row, getResources().getStringArray(R.array.font_names)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView row = (TextView) super.getView(position, convertView, parent);
                FontUtils.setTypeface(getContext(), row, fontPaths[position]);
                return row;
            }
        });
        // addText reads the checked row, and this makes row 0 the starting choice.
        listFonts.setItemChecked(0, true);
        findViewById(R.id.buttonAddText).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                layoutAddText.setVisibility(View.VISIBLE);
            }
        });
        findViewById(R.id.imageButtonAddTextBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                layoutAddText.setVisibility(View.GONE);
            }
        });
        findViewById(R.id.imageButtonAddTextDone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addText();
            }
        });
        findViewById(R.id.buttonSave).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * Item 0 of R.array.ChooseImage opens the camera and any other item the gallery; either result
     * comes back through onActivityResult.
     */
    public void onClickPhoto(View view) {
        new AlertDialog.Builder(this).setTitle(R.string.title_dialog)
                .setItems(R.array.ChooseImage, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            chooseProfileImage.onClickCatureBtn();
                        } else {
                            chooseProfileImage.onClickGallaryBtn();
                        }
                    }
                }).show();
    }

    /**
     * Switches between drawing strokes and moving objects on each press.
     */
    public void onClickDraw(View view) {
        stickerView.setDrawHandMode(!stickerView.isDrawHandMode());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick changes nothing, leaving the current photo in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        // ChooseProfileImage gets the request code and the returned URI, null when the intent had
        // none; only a non-null bitmap replaces the photo.
        Bitmap bitmap = chooseProfileImage.onActivityResult(requestCode, data == null ? null : data.getData());
        if (bitmap != null) {
            // Removing the old photo first means repeated picks don't stack photos.
            stickerView.delete(photo);
            photo = new Image(bitmap, false);
            stickerView.init(photo);
            stickerView.loadImages(this, hole());
        }
    }

    private void addText() {
        String text = editTextInput.getText().toString();
        // Empty input shows a hint and keeps the text panel open.
        if (TextUtils.isEmpty(text)) {
            Toast.makeText(this, R.string.hint_enter_text, Toast.LENGTH_SHORT).show();
            return;
        }
        String fontPath = fontPaths[listFonts.getCheckedItemPosition()];
        // Texts are white and placed in the same hole as the photo.
        stickerView.init(new TextObject(text, FontUtils.getTypeface(this, fontPath), Color.WHITE));
        stickerView.loadImages(this, hole());
        layoutAddText.setVisibility(View.GONE);
        // Cleared so the next text starts empty.
        editTextInput.setText("");
    }

    /**
     * The frame's hole (its Constant.cordinates row) in view coordinates.
     */
    private RectF hole() {
        // Each row holds left, top, width and height; e.g. {100, 200, 300, 400} gives the rect
        // (100,200)-(400,600) before mapping.
        float[] c = Constant.cordinates[frameIndex];
        return area(c[0], c[1], c[0] + c[2], c[1] + c[3]);
    }

    /**
     * Each corner is mapped on its own by stickerView.mapPoints with the view's current size, and
     * the two results are read as a rectangle in view coordinates.
     */
    private RectF area(float left, float top, float right, float bottom) {
        Point size = new Point(stickerView.getWidth(), stickerView.getHeight());
        PointF topLeft = stickerView.mapPoints(size, left, top);
        PointF bottomRight = stickerView.mapPoints(size, right, bottom);
        return new RectF(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y);
    }

    /**
     * Writes the frame's area of the editor as a JPEG into Constant.SHIVAJIMAHARAJ.
     */
    private void save() {
        // Renders the whole view into an off-screen bitmap of the view's size.
        Bitmap screen = Bitmap.createBitmap(stickerView.getWidth(), stickerView.getHeight(), Bitmap.Config.ARGB_8888);
        stickerView.draw(new Canvas(screen));
        // The frame's full extent in view coordinates; cutting it out drops whatever lies around
        // the frame.
        RectF r = area(0, 0, frame.getWidth(), frame.getHeight());
        // The float bounds are truncated to ints, and the rect must lie inside the rendered bitmap
        // or createBitmap throws.
        Bitmap picture = Bitmap.createBitmap(screen, (int) r.left, (int) r.top, (int) r.width(), (int) r.height());
        File dir = new File(Constant.SHIVAJIMAHARAJ);
        dir.mkdirs();
        // The current time in milliseconds gives each save its own file name.
        File file = new File(dir, "frame_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            Log.e("StickerActivity", "Could not save", e);
            return;
        } finally {
            IOUtilities.closeStream(out);
        }
        Intent intent = new Intent(this, FullWallpaperActivity.class);
        // The next screen gets the saved file's path rather than the bitmap.
        intent.putExtra(Constant.EXTRA_INPUT_PATH, file.getPath());
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stickerView.unloadImages();
    }
}
