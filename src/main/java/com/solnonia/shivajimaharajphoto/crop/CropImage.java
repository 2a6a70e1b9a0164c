/*
 * Lets the user crop a picture file. It decodes the file named by the "image-path" extra and shows
 * it in a CropImageView. On save it cuts the view's crop rectangle out of the decoded bitmap,
 * writes it as a JPEG and ends with RESULT_OK. Discard, a failed decode or a failed write end with
 * RESULT_CANCELED. The rectangle is in the decoded bitmap's pixels, so after sampling the saved
 * crop is at the reduced size.
 */
package com.solnonia.shivajimaharajphoto.crop;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.solnonia.shivajimaharajphoto.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Crops the picture at "image-path" and writes the crop to temp_tribal_img.jpg on the external
 * storage root, the file ChooseProfileImage reads back. With "scale" the picture is sampled down
 * so that no side exceeds the screen's larger side.
 */
public class CropImage extends Activity {
   private Bitmap mBitmap;
   private CropImageView mImageView;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setContentView(R.layout.cropimage);
      String path = getIntent().getStringExtra("image-path");
      BitmapFactory.Options options = new BitmapFactory.Options();
      if (getIntent().getBooleanExtra("scale", false)) {
         // Reads only the size first, without pixels.
         options.inJustDecodeBounds = true;
         BitmapFactory.decodeFile(path, options);
         DisplayMetrics dm = getResources().getDisplayMetrics();
         int maxSide = Math.max(dm.widthPixels, dm.heightPixels);
         int sample = 1;
         // Doubles until the larger side fits within maxSide times the sample; e.g. 5000 px on a
         // 1920 screen: 5000 > 1920, 5000 > 3840, 5000 <= 7680, so sample 4.
         while (Math.max(options.outWidth, options.outHeight) > maxSide * sample) {
            sample *= 2;
         }
         // New options, so inJustDecodeBounds is off for the real decode.
         options = new BitmapFactory.Options();
         options.inSampleSize = sample;
      }
      mBitmap = BitmapFactory.decodeFile(path, options);
      // An unreadable file ends the screen at once.
      if (mBitmap == null) {
         setResult(RESULT_CANCELED);
         finish();
         return;
      }
      mImageView = (CropImageView) findViewById(R.id.image);
      mImageView.setImageBitmap(mBitmap);
      findViewById(R.id.discard).setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            setResult(RESULT_CANCELED);
            finish();
         }
      });
      findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            onSaveClicked();
         }
      });
   }

   private void onSaveClicked() {
      Rect r = mImageView.getCropRect();
      // The rounded rect stays inside the bitmap because CropImageView keeps its rectangle within
      // the picture.
      Bitmap cropped = Bitmap.createBitmap(mBitmap, r.left, r.top, r.width(), r.height());
      // Always the same name, so each save replaces the last one.
      File file = new File(Environment.getExternalStorageDirectory(), "temp_tribal_img.jpg");
      OutputStream out = null;
      try {
         out = new FileOutputStream(file);
         cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
         // Reached only after compress returns; an exception skips it and cancels, and the screen
         // finishes either way.
         setResult(RESULT_OK);
      } catch (IOException e) {
         Log.e("CropImage", "Could not save the crop", e);
         setResult(RESULT_CANCELED);
      } finally {
         IOUtilities.closeStream(out);
      }
      finish();
   }
}
