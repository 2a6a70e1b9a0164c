/*
 * Holds one bitmap with a centre, per-axis scale and angle, draws it with them and tests points
 * against its turned rectangle. Both load methods go through place(), which records the starting
 * scale as loadScale. setPos(PositionAndScale) later accepts or rejects moves against limits
 * relative to that scale, so the zoom range depends on how the image was first fitted. The
 * bitmap's pixel size is read once at construction and used by both drawing and hit tests.
 */
package com.solnonia.shivajimaharajphoto;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.DisplayMetrics;

/**
 * A photo or sticker bitmap placed by its centre, scale and angle (in radians).
 */
public class Image {
    /**
     * setPos refuses a scale below MIN_ZOOM or above MAX_ZOOM times the scale it was loaded at.
     */
    private static final float MIN_ZOOM = 0.1f, MAX_ZOOM = 10;

    private Bitmap bitmap;
    private boolean isSticker;
    /**
     * Pixel size of the bitmap, fixed at construction; loadScale is the scale set by the last
     * place().
     */
    private float width, height, loadScale = 1;
    /**
     * The centre is in canvas coordinates; the angle is kept in radians and turned into degrees
     * only when drawing.
     */
    private float centerX, centerY, scaleX = 1, scaleY = 1, angle;

    public Image(Bitmap bitmap, boolean isSticker) {
        this.bitmap = bitmap;
        this.isSticker = isSticker;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
    }

    /**
     * Natural size, in the middle of the display.
     */
    public void load(Resources res) {
        DisplayMetrics dm = res.getDisplayMetrics();
        place(dm.widthPixels / 2f, dm.heightPixels / 2f, 1);
    }

    /**
     * Scaled to cover the rect, centred on it.
     */
    public void load(Resources res, RectF rect) {
        // Cover, not fit: the larger ratio wins; e.g. a 200x100 bitmap in a 300x300 rect gets
        // max(1.5, 3) = 3, so 600x300, overflowing sideways.
        float scale = Math.max(rect.width() / width, rect.height() / height);
        place(rect.centerX(), rect.centerY(), scale);
    }

    /**
     * Resets the angle to 0 and both scales to one value, and makes that value the base of the
     * zoom limits.
     */
    void place(float cx, float cy, float scale) {
        loadScale = scale;
        setPos(cx, cy, scale, scale, 0);
    }

    private void setPos(float cx, float cy, float sx, float sy, float angle) {
        centerX = cx;
        centerY = cy;
        scaleX = sx;
        scaleY = sy;
        this.angle = angle;
    }

    public void unload() {
        bitmap = null;
    }

    public boolean isSticker() {
        return isSticker;
    }

    public void draw(Canvas canvas) {
        canvas.save();
        // Translate, rotate, scale, then draw centred on the origin, so the bitmap turns and
        // scales about its centre; save and restore keep these transforms off later draws.
        canvas.translate(centerX, centerY);
        canvas.rotate((float) Math.toDegrees(angle));
        canvas.scale(scaleX, scaleY);
        canvas.drawBitmap(bitmap, -width / 2, -height / 2, null);
        canvas.restore();
    }

    /**
     * The point is turned back by the angle around the centre, then tested against the scaled size.
     */
    public boolean containsPoint(float x, float y) {
        // Turning by -angle undoes the draw's rotation. Example: angle 0, centre (100,100), a
        // 50x20 bitmap at scale 2 and the point (140,115) give |40| <= 50 and |15| <= 20, so it is
        // inside.
        double cos = Math.cos(-angle), sin = Math.sin(-angle);
        double dx = x - centerX, dy = y - centerY;
        return Math.abs(dx * cos - dy * sin) <= width * scaleX / 2
                && Math.abs(dx * sin + dy * cos) <= height * scaleY / 2;
    }

    public float getCenterX() {
        return centerX;
    }

    public float getCenterY() {
        return centerY;
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public float getAngle() {
        return angle;
    }

    /**
     * Returns false, changing nothing, when the new scale leaves the sane bounds.
     */
    public boolean setPos(PositionAndScale pos) {
        // With updateScaleXY off the single scale goes to both axes; e.g. scale 2 gives sx = sy =
        // 2.
        float sx = pos.updateScaleXY ? pos.scaleX : pos.scale;
        float sy = pos.updateScaleXY ? pos.scaleY : pos.scale;
        // Limits scale with loadScale: loaded at 3, scales from 0.3 to 30 pass. A refused move
        // also keeps the old centre and angle, so the caller's whole step is dropped.
        if (Math.min(sx, sy) < MIN_ZOOM * loadScale || Math.max(sx, sy) > MAX_ZOOM * loadScale) {
            return false;
        }
        setPos(pos.centerX, pos.centerY, sx, sy, pos.angle);
        return true;
    }

    /**
     * A proposed pose plus flags saying which parts may change; CustomTouch reads the flags left
     * by the listener's getPositionAndScale and only changes the allowed parts.
     */
    public static class PositionAndScale {
        float centerX, centerY, scale, scaleX, scaleY, angle;
        boolean updateScale, updateScaleXY, updateAngle;

        public void set(float centerX, float centerY, boolean updateScale, float scale, boolean updateScaleXY,
                        float scaleX, float scaleY, boolean updateAngle, float angle) {
            this.centerX = centerX;
            this.centerY = centerY;
            this.updateScale = updateScale;
            this.scale = scale;
            this.updateScaleXY = updateScaleXY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.updateAngle = updateAngle;
            this.angle = angle;
        }
    }
}
