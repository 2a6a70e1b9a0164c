/*
 * Draws one string with a paint into a bitmap the width of a target rectangle, then hands that
 * bitmap to an Image marked as a sticker, which does all drawing, hit testing and moving. load
 * must run before any other method except the constructor, because the Image exists only after it.
 */
package com.solnonia.shivajimaharajphoto;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;

/**
 * One line of text in a typeface and a colour. It is drawn once into a bitmap, which an Image
 * places, so text moves, scales and turns as photos do.
 */
public class TextObject {
    private String text;
    /**
     * Anti-aliasing smooths the glyph edges baked into the bitmap.
     */
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Image image;

    public TextObject(String text, Typeface typeface, int color) {
        this.text = text;
        paint.setTypeface(typeface);
        paint.setColor(color);
    }

    /**
     * Sizes the text to the rect's width and centres it there.
     */
    public void load(Resources res, RectF rect) {
        // Measures at a known size of 100 and then scales in proportion; e.g. text measuring 250
        // px at size 100 in a 500-wide rect gets size 200.
        paint.setTextSize(100);
        paint.setTextSize(100 * rect.width() / paint.measureText(text));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Height runs from ascent to descent; each side is at least 1 px because createBitmap
        // rejects zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, (int) rect.width()),
                Math.max(1, (int) Math.ceil(fm.descent - fm.ascent)), Bitmap.Config.ARGB_8888);
        // Ascent is negative, so a baseline at -ascent puts the tallest glyphs at the top edge.
        new Canvas(bitmap).drawText(text, 0, -fm.ascent, paint);
        image = new Image(bitmap, true);
        // Scale 1 because the bitmap already has the rect's width; this also sets the zoom limits
        // to 0.1 and 10.
        image.place(rect.centerX(), rect.centerY(), 1);
    }

    public void unload() {
        image.unload();
    }

    public void draw(Canvas canvas) {
        image.draw(canvas);
    }

    public boolean containsPoint(float x, float y) {
        return image.containsPoint(x, y);
    }

    public float getCenterX() {
        return image.getCenterX();
    }

    public float getCenterY() {
        return image.getCenterY();
    }

    public float getScaleX() {
        return image.getScaleX();
    }

    public float getScaleY() {
        return image.getScaleY();
    }

    public float getAngle() {
        return image.getAngle();
    }

    public boolean setPos(Image.PositionAndScale pos) {
        return image.setPos(pos);
    }
}
