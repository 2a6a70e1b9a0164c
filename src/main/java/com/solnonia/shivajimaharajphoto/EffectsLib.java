package com.solnonia.shivajimaharajphoto;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * Lays a photo over a background into a new ARGB bitmap of the background's size, leaving both
 * inputs unchanged.
 */
public class EffectsLib {

	/**
	 * A new bitmap of the background's size: the background, with the photo scaled to the
	 * background's width (keeping its aspect) drawn at (left, top).
	 */
	public static Bitmap overLapBitmap(Bitmap background, Bitmap photo, int left, int top) {
		Bitmap result = Bitmap.createBitmap(background.getWidth(), background.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(background, 0, 0, null);
		// Height that keeps the photo's aspect at the background's width; e.g. a 400x300 photo on
		// a 1000-wide background is drawn 1000x750, and whatever falls outside the result is
		// clipped.
		float height = photo.getHeight() * (float) background.getWidth() / photo.getWidth();
		canvas.drawBitmap(photo, null, new RectF(left, top, left + background.getWidth(), top + height), null);
		return result;
	}
}
