/*
 * Decodes image files in two passes: bounds first, then pixels with a power-of-two sample size
 * chosen from the picture's ratio to the maxWidth by maxHeight box, optionally followed by an
 * exact downscale.
 */
package com.solnonia.shivajimaharajphoto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes pictures no larger than needed for a bound.
 */
public class ThumbnailLoader {

	private int maxWidth;
	private int maxHeight;

	public ThumbnailLoader(Context context, int maxWidth, int maxHeight) {
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
	}

	/**
	 * Samples by the largest power of two that still leaves the picture at least its fitted size;
	 * with scale the result is also scaled down to fit the bound, keeping its aspect. Returns null
	 * for a file that can't be decoded.
	 */
	public Bitmap getBitmap(String path, boolean scale) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// Non-positive sizes mean the bounds pass could not read the file.
		if (options.outWidth <= 0 || options.outHeight <= 0)
			return null;
		float fit = Math.min((float) maxWidth / options.outWidth, (float) maxHeight / options.outHeight);
		options = new BitmapFactory.Options();
		options.inSampleSize = 1;
		// Doubles while the doubled sample still leaves the picture at or above the box; e.g.
		// 4000x3000 in a 1000x1000 box gives fit 0.25, then 1 to 2 to 4, and 4*2*0.25 = 2 stops
		// it, decoding 1000x750.
		while (options.inSampleSize * 2 * fit <= 1)
			options.inSampleSize *= 2;
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		if (bitmap == null || !scale)
			return bitmap;
		fit = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
		// Already inside the box, so it is never scaled up.
		if (fit >= 1)
			return bitmap;
		return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * fit), Math.round(bitmap.getHeight() * fit), true);
	}
}
