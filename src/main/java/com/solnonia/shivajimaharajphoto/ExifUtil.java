package com.solnonia.shivajimaharajphoto;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

/**
 * Fixes a decoded bitmap's turn from its file's EXIF orientation tag, making a new rotated bitmap
 * only for the three pure rotations.
 */
public class ExifUtil {

	/**
	 * Turns the bitmap by the file's EXIF orientation; the same bitmap when there is none or the
	 * file can't be read.
	 */
	public static Bitmap rotateBitmap(String src, Bitmap bitmap) {
		int orientation;
		try {
			// A missing tag reads as ORIENTATION_NORMAL, which ends in the unchanged return below.
			orientation = new ExifInterface(src).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		} catch (IOException e) {
			Log.v("ExifUtil", e.toString());
			return bitmap;
		}
		Matrix matrix = new Matrix();
		// Mirrored orientations and any other value also return the bitmap unchanged.
		if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
			matrix.setRotate(90);
		else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
			matrix.setRotate(180);
		else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
			matrix.setRotate(270);
		else
			return bitmap;
		// With 90 or 270 the new bitmap has width and height swapped; true asks for filtered
		// resampling.
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
}
