/*
 * Draws a bitmap fitted and centred in the view with a yellow crop rectangle over it, and edits
 * that rectangle by touch. Drawing and touch use the same fit scale and offsets, so each touch is
 * turned into bitmap pixels before any test. The rectangle is stored in bitmap pixels, which is
 * what getCropRect returns. A down picks a mode, either a corner of two edge bits or MOVE, and
 * each later move applies it using the previous event's point.
 */
package com.solnonia.shivajimaharajphoto.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows a picture fitted in the view with a crop rectangle, kept in the picture's own pixels. A
 * drag inside moves the rectangle, a drag at a corner resizes it; it never leaves the picture.
 */
public class CropImageView extends View {
   /**
    * Edge bits combine for corners, e.g. LEFT | TOP = 5; MOVE is never combined with them.
    */
   private static final int LEFT = 1, RIGHT = 2, TOP = 4, BOTTOM = 8, MOVE = 16;
   /**
    * CORNER_SLOP is in screen pixels and is divided by the scale for bitmap pixels; MIN_SIZE is
    * already in bitmap pixels.
    */
   private static final float CORNER_SLOP = 30, MIN_SIZE = 10;

   private Bitmap mBitmap;
   private final RectF mCrop = new RectF();
   private final Paint mPaint = new Paint();
   /**
    * 0 means the down hit neither a corner nor the inside, so moves change nothing.
    */
   private int mMode;
   private float mLastX, mLastY;

   public CropImageView(Context context, AttributeSet attrs) {
      super(context, attrs);
      mPaint.setStyle(Paint.Style.STROKE);
      mPaint.setColor(Color.YELLOW);
   }

   /**
    * The crop starts as the largest centred square.
    */
   public void setImageBitmap(Bitmap bitmap) {
      mBitmap = bitmap;
      int w = bitmap.getWidth(), h = bitmap.getHeight(), side = Math.min(w, h);
      // Integer division can trim half a pixel: 101x50 gives side 50 and the crop (25,0)-(75,50).
      mCrop.set((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
      invalidate();
   }

   public Rect getCropRect() {
      Rect r = new Rect();
      mCrop.round(r);
      return r;
   }

   /**
    * The smaller ratio keeps the whole bitmap visible; a bitmap must be set before any draw or
    * touch.
    */
   private float scale() {
      return Math.min(getWidth() / (float) mBitmap.getWidth(), getHeight() / (float) mBitmap.getHeight());
   }

   @Override
   protected void onDraw(Canvas canvas) {
      float s = scale();
      canvas.save();
      canvas.translate((getWidth() - mBitmap.getWidth() * s) / 2, (getHeight() - mBitmap.getHeight() * s) / 2);
      canvas.scale(s, s);
      canvas.drawBitmap(mBitmap, 0, 0, null);
      // Divided by the scale so the outline stays 3 screen pixels wide after canvas.scale.
      mPaint.setStrokeWidth(3 / s);
      canvas.drawRect(mCrop, mPaint);
      canvas.restore();
   }

   @Override
   public boolean onTouchEvent(MotionEvent event) {
      float s = scale();
      // Undoes onDraw's translate and scale; e.g. a 1000x1000 view and a 2000x1000 bitmap give s =
      // 0.5 and a top margin of 250, so a touch at (500,500) maps to (1000,500).
      float x = (event.getX() - (getWidth() - mBitmap.getWidth() * s) / 2) / s;
      float y = (event.getY() - (getHeight() - mBitmap.getHeight() * s) / 2) / s;
      float slop = CORNER_SLOP / s;
      switch (event.getAction()) {
         case MotionEvent.ACTION_DOWN:
            // Left is tested before right and top before bottom, so on a rectangle narrower than
            // the slop the left or top edge wins.
            int h = Math.abs(x - mCrop.left) < slop ? LEFT : Math.abs(x - mCrop.right) < slop ? RIGHT : 0;
            int v = Math.abs(y - mCrop.top) < slop ? TOP : Math.abs(y - mCrop.bottom) < slop ? BOTTOM : 0;
            // A corner needs both a horizontal and a vertical bit; near only one edge, a touch
            // inside counts as MOVE.
            mMode = h != 0 && v != 0 ? h | v : mCrop.contains(x, y) ? MOVE : 0;
            break;
         case MotionEvent.ACTION_MOVE:
            if (mMode == MOVE) {
               // The step is clamped so the rectangle stops at the bitmap's edges without changing
               // size; e.g. left at 5 and a step of -20 moves it by -5.
               mCrop.offset(Math.max(-mCrop.left, Math.min(x - mLastX, mBitmap.getWidth() - mCrop.right)),
                     Math.max(-mCrop.top, Math.min(y - mLastY, mBitmap.getHeight() - mCrop.bottom)));
            }
            // Each edge follows the finger but stays inside the bitmap and at least MIN_SIZE from
            // the opposite edge.
            if ((mMode & LEFT) != 0) mCrop.left = Math.max(0, Math.min(x, mCrop.right - MIN_SIZE));
            if ((mMode & RIGHT) != 0) mCrop.right = Math.min(mBitmap.getWidth(), Math.max(x, mCrop.left + MIN_SIZE));
            if ((mMode & TOP) != 0) mCrop.top = Math.max(0, Math.min(y, mCrop.bottom - MIN_SIZE));
            if ((mMode & BOTTOM) != 0) mCrop.bottom = Math.min(mBitmap.getHeight(), Math.max(y, mCrop.top + MIN_SIZE));
            invalidate();
            break;
      }
      // Stored after every event, the down included, so the first move's step starts at the down
      // point.
      mLastX = x;
      mLastY = y;
      return true;
   }
}
