/*
 * Renders a layered photo-editing canvas: a base bitmap and a semi-transparent overlay photo
 * fitted to the view, plus a mixed list of images, stickers and text objects, and freehand strokes
 * on top. Touches go either to the freehand path builder, when draw mode is on, or to a
 * CustomTouch controller that calls back through CommonListener to hit-test, select, read and
 * write each object's position, scale and angle. The list mImages is shared by drawing,
 * hit-testing and loading, and its order sets draw and selection priority. Only the background
 * appears until setBitmap supplies both bitmaps, and the fit rectangle gapRect is computed lazily
 * on the first such draw.
 */
package com.solnonia.shivajimaharajphoto;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends View implements CustomTouch.CommonListener {
    /**
     * Bit flags tested against mUIMode; trackballClicked cycles the mode through 0, 1 and 2, so
     * value 1 enables rotation and value 2 enables separate X and Y scaling.
     */
    private static final int UI_MODE_ROTATE = 1;
    private static final int UI_MODE_ANISOTROPIC_SCALE = 2;
    /**
     * Paint for the overlay photo; init sets its alpha to 125 and setAlpha changes it later.
     */
    private Paint paint;

    private Bitmap mbitmap;

    /**
     * Drawn over mbitmap in the same rectangle, through the translucent paint.
     */
    private Bitmap userPhoto;
    private TapListener mListener;

    public void setOnTapListener(TapListener listener) {
        this.mListener = listener;
    }

    /**
     * Receives double taps forwarded by onDoubleTap, which calls it directly, so a listener must
     * be set before any double tap arrives.
     */
    public interface TapListener {
        void onDoubleTapListener(Object obj, CustomTouch.PointInfo touchPoint);
    }




    // All the stickers, text and images, worked upon
    private ArrayList<Object> mImages = new ArrayList<Object>();

    //Touchcontroller
    private CustomTouch multiTouchController = new CustomTouch(this);
    /**
     * Latest touch state, copied in by selectObject and setPositionAndScale and read by
     * printOnScreen to mark touches.
     */
    private CustomTouch.PointInfo currTouchPoint = new CustomTouch.PointInfo();

    // Show debugging info about touch events on screen?
    private boolean mShowDebugInfo = true;

    /**
     * Starts at rotate mode, so by default objects rotate and scale uniformly.
     */
    private int mUIMode = UI_MODE_ROTATE;

    private Paint mPaint = new Paint();
    /**
     * Live brush paint for the stroke being drawn; each finished stroke stores its own copy.
     */
    private Paint mDrawPaint = new Paint();

    /**
     * Offsets of the fitted bitmap inside the view; null means calculate runs on the next full
     * draw.
     */
    public RectF gapRect = null;
    /**
     * Size in view pixels of the fitted bitmap, set by calculate.
     */
    private float newHeight, newWidth;
    private boolean isButtonSet = false;
    private Bitmap bg_btn;
    private int layout;

    /**
     * Committed strokes, drawn in order each frame; the undo and redo lists below are only stored
     * and exposed here for callers to move entries between.
     */
    private ArrayList<DrawInfo> mDrawPathList = new ArrayList<>();
    private ArrayList<DrawInfo> mUndoList = new ArrayList<>();
    private ArrayList<DrawInfo> mRedoList = new ArrayList<>();
    private int brushColor = Color.WHITE;
    private int brushSize = 10;

    //draw path purpose
    private Path mPath;
    /**
     * Last touch position, used as the control point of the next quadratic segment.
     */
    private float mX, mY;
    /**
     * Raw points of the current stroke, copied into its DrawInfo on release.
     */
    private ArrayList<PointF> mPointList = new ArrayList<>();

    public StickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Chains through the two-argument constructor to the three-argument one, so init runs three
     * times; each run rebuilds the same paints, path and background, so the end state matches a
     * single run.
     */
    public StickerView(Context context) {
        this(context, null);
        init();
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    /**
     * Brush color and size go through their setters so mDrawPaint matches the stored fields.
     */
    public void init() {
        setBackgroundResource(R.mipmap.main_bg);

        //HAND DRAW
        mPath = new Path();
        mDrawPaint.setStrokeJoin(Paint.Join.ROUND);
        mDrawPaint.setStrokeCap(Paint.Cap.ROUND);
        mDrawPaint.setStyle(Paint.Style.STROKE);
        mDrawPaint.setAntiAlias(true);
        mDrawPaint.setDither(true);
        setBrushColor(brushColor);
        setBrushSize(brushSize);

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 125 of 255 leaves the overlay about half transparent so the base bitmap shows
        // through.
        paint.setAlpha(125);

    }

    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    /**
     * Appends to the top of the stack; loadImages must follow, since it loads only the last entry.
     */
    public void init(Object img) {
        mImages.add(img);
    }

    /**
     * Loads only the most recently added object. With a null rectangle only an Image is loaded and
     * a TextObject is skipped; with a rectangle any non-Image is cast to TextObject. The list must
     * not be empty, or index count - 1 is -1.
     */
    public void loadImages(Context context, RectF rectF) {
        Resources res = context.getResources();
        int count = mImages.size();
        if (rectF == null) {
            if (mImages.get(count - 1) instanceof Image) {
                ((Image) mImages.get(count - 1)).load(res);
            }
        } else {
            if (mImages.get(count - 1) instanceof Image) {
                ((Image) mImages.get(count - 1)).load(res, rectF);
            } else {
                ((TextObject) mImages.get(count - 1)).load(res, rectF);
            }
        }
    }

    /**
     * Unloads every object, casting anything that is not an Image to TextObject; the objects stay
     * in the list.
     */
    public void unloadImages() {
        int n = mImages.size();
        for (int i = 0; i < n; i++) {
            if (mImages.get(i) instanceof Image) {
                ((Image) mImages.get(i)).unload();
            } else {
                ((TextObject) mImages.get(i)).unload();
            }
        }
    }

    /**
     * Removes the last-added object without unloading it, and does nothing on an empty list.
     */
    public void unloadImage() {
        int n = mImages.size();
        if (n > 0)
            mImages.remove(n - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {




        super.onDraw(canvas);
        // Both bitmaps are needed for the fit and the frame; until then only the background is
        // drawn.
        if (mbitmap == null || userPhoto == null) {
            return;
        }
        // Layer order: non-sticker images, debug touch marks, base bitmap, overlay, stickers,
        // text, stored strokes, then the stroke in progress.
        int n = mImages.size();
        // Draw all the non-sticker images.
        for (int i = 0; i < n; i++) {
            if (mImages.get(i) instanceof Image) {
                if (!((Image) mImages.get(i)).isSticker()) {
                    ((Image) mImages.get(i)).draw(canvas);
                }
            }
        }
        // Show debug info?
        if (mShowDebugInfo) printOnScreen(canvas);

        // Computed once; later view size changes do not refit unless gapRect is set back to null.
        if (gapRect == null) {
            calculate();
        }
        // Only left and top of gapRect act as offsets; right and bottom hold the mirrored gaps and
        // are not read here.
        Rect dst = new Rect((int) gapRect.left, (int) gapRect.top,
                (int) (newWidth + gapRect.left),
                (int) (gapRect.top + newHeight));

        canvas.drawBitmap(mbitmap, null, dst, null);
        // Drawn into the same rectangle as the base, so the overlay is stretched to it whatever
        // its own size.
        canvas.drawBitmap(userPhoto, null, dst, paint);

        // Draw all the stickers.
        for (int i = 0; i < n; i++) {
            if (mImages.get(i) instanceof Image) {
                if (((Image) mImages.get(i)).isSticker()) {
                    ((Image) mImages.get(i)).draw(canvas);
                }
            }
        }


        for (int i = 0; i < n; i++) {
            if (mImages.get(i) instanceof TextObject) {
                ((TextObject) mImages.get(i)).draw(canvas);
            }
        }

        for (DrawInfo pathPaint : mDrawPathList) {
            canvas.drawPath(pathPaint.getPath(), pathPaint.getPaint());
        }
        canvas.drawPath(mPath, mDrawPaint);
    }


    /**
     * Fits mbitmap inside the view keeping its aspect ratio, fitting width first and falling back
     * to height if that overflows. A 1000x500 bitmap in a 1080x1920 view gives 1080x540 with top
     * gap 690 and left gap 0; a 500x1000 bitmap first gives height 2160, over 1920, so it becomes
     * 960x1920 with left gap 60.
     */
    private void calculate() {
        gapRect = new RectF();
        if (mbitmap != null) {
            float imgViewW = getWidth() * 1f;
            float imgViewH = getHeight() * 1f;
            float aspectRatio = (mbitmap.getWidth() * 1f) / (mbitmap.getHeight() *
                    1f);
            newHeight = imgViewW / aspectRatio;
            newWidth = imgViewW;
            gapRect.top = (imgViewH - newHeight) / 2f;
            gapRect.bottom = (imgViewH - newHeight) / 2f;

            if (newHeight > getHeight() * 1f) {
                newHeight = imgViewH;
                newWidth = imgViewH * aspectRatio;
                gapRect.left = (imgViewW - newWidth) / 2f;
                gapRect.right = (imgViewW - newWidth) / 2f;
                gapRect.top = 0;
                gapRect.bottom = 0;
                Log.e("View", getHeight() + " height : newHeight" +
                        newHeight);
            }
        }
    }

    public void trackballClicked() {
        // Cycles 1, 2, 0, 1; in mode 0 neither flag bit is set, so objects scale uniformly without
        // rotating.
        mUIMode = (mUIMode + 1) % 3;
        invalidate();
    }

    private void printOnScreen(Canvas canvas) {
        if (currTouchPoint.isDown()) {
            mPaint.setColor(Color.GREEN);
            mPaint.setStrokeWidth(1);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setAntiAlias(true);

            final float xVals[] = currTouchPoint.getXs();
            final float yVals[] = currTouchPoint.getYs();
            final float pressures[] = currTouchPoint.getPressures();
            // At most two touches are marked, each as a circle of radius pressure times 40, joined
            // by a line when there are two.
            final int nPts = Math.min(currTouchPoint.getNumTouchPoints(), 2);
            for (int i = 0; i < nPts; i++) {
                canvas.drawCircle(xVals[i], yVals[i], pressures[i] * 20 * 2, mPaint);
            }
            if (nPts == 2) {
                mPaint.setStrokeWidth(2);
                canvas.drawLine(xVals[0], yVals[0], xVals[1], yVals[1], mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // In draw mode every touch builds a stroke and the event is always consumed; otherwise the
        // multi-touch controller decides.
        if (isDrawHandMode()) {
            float x = ev.getX(), y = ev.getY();
            // Secondary-pointer actions carry other values and match no case, so only the first
            // pointer shapes the stroke.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mPath.reset();
                    invalidate();
                    mPointList.clear();
                    mPointList.add(new PointF(x, y));
                    touchStart(x, y);
                    invalidate();
                    break;

                case MotionEvent.ACTION_MOVE:
                    mPointList.add(new PointF(x, y));
                    touchMove(x, y);
                    invalidate();
                    break;

                case MotionEvent.ACTION_UP:
                    touchUp(mPointList);
                    invalidate();
                    break;
            }
            return true;
        } else {
            return multiTouchController.onTouchEvent(ev);
        }
    }

    private void touchMove(float x, float y) {
        // Curves to the midpoint of the previous and current points, with the previous point as
        // control, which smooths the line; from (0,0) to (10,4) the segment ends at (5,2).
        mPath.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);
        mX = x;
        mY = y;
    }

    private void touchStart(float x, float y) {
        mPath.reset();
        mPath.moveTo(x, y);
        mX = x;
        mY = y;
    }

    private void touchUp(ArrayList<PointF> pointList) {
        // Adds the final half-segment to the last touch point, which the midpoint curves leave
        // open.
        mPath.lineTo(mX, mY);
        List<PointF> mList = new ArrayList<>();
        for (PointF point : pointList) {
            mList.add(point);
        }
        // Copies path, paint and points so the stored stroke keeps its look after mPath is
        // replaced and brush settings change.
        DrawInfo drawPath = new DrawInfo(new Path(mPath), getBrushColor(), getBrushSize(), new Paint(mDrawPaint), mList);
        mDrawPathList.add(drawPath);
        mPath = new Path();
        invalidate();
    }

    private Point point;

    private ClickListener mCLickListener;

    public interface ClickListener {
        void onClickListener(int displacementX, int displacementY);
    }

    public void setOnButtonClickListener(ClickListener listener) {
        this.mCLickListener = listener;
    }

    // Returns the topmost object at the touch point, or null if there is none.
    // Text is preferred over stickers, stickers over images.
    @Override
    public Object getDraggableObjectAtPoint(CustomTouch.PointInfo touchPoint) {
        float x = touchPoint.getX();
        float y = touchPoint.getY();
        int n = mImages.size();
        // Search for text
        for (int i = n - 1; i >= 0; i--) {
            Object obj = mImages.get(i);
            if (obj instanceof TextObject) {
                if (((TextObject) obj).containsPoint(x, y)) return obj;
            }
        }
        // Search for sticker
        for (int i = n - 1; i >= 0; i--) {
            Object obj = mImages.get(i);
            if (obj instanceof Image) {
                if (((Image) obj).isSticker()) {
                    if (((Image) obj).containsPoint(x, y)) {
                        return obj;
                    }
                }
            }
        }
        // Search for images
        for (int i = n - 1; i >= 0; i--) {
            Object obj = mImages.get(i);
            if (obj instanceof Image) {
                if (((Image) obj).containsPoint(x, y)) return obj;
            }
        }
        return null;
    }

    // Select an object from the list
    @Override
    public void selectObject(Object img, CustomTouch.PointInfo touchPoint) {
        currTouchPoint.set(touchPoint);
        // With null, only the touch markers are updated.
        if (img != null) {
            // Move image to the top of the stack when selected
            mImages.remove(img);
            mImages.add(img);
        }
        invalidate();
    }

    @Override
    public void getPositionAndScale(Object img,
                                    Image.PositionAndScale objPosAndScaleOut) {
        // Reports uniform scale as the mean of the X and Y scales and enables uniform, per-axis
        // and rotation updates from the mode bits; scales 1.0 and 2.0 report 1.5, and mode 1
        // enables uniform scale and rotation.
        if (img instanceof TextObject) {
            TextObject obj = ((TextObject) img);
            objPosAndScaleOut.set(obj.getCenterX(), obj.getCenterY(), (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0, (obj.getScaleX() + obj.getScaleY()) / 2, (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0, obj.getScaleX(), obj.getScaleY(), (mUIMode & UI_MODE_ROTATE) != 0, obj.getAngle());
        } else {
            Image obj = ((Image) img);
            objPosAndScaleOut.set(obj.getCenterX(), obj.getCenterY(), (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0, (obj.getScaleX() + obj.getScaleY()) / 2, (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0, obj.getScaleX(), obj.getScaleY(), (mUIMode & UI_MODE_ROTATE) != 0, obj.getAngle());
        }
    }

    @Override
    public boolean setPositionAndScale(Object img, Image.PositionAndScale newImgPosAndScale, CustomTouch.PointInfo touchPoint) {
        currTouchPoint.set(touchPoint);
        boolean ok;
        // Any non-Image is treated as TextObject; a redraw is requested only when setPos returns
        // true, and that result goes back to the controller.
        if (img instanceof Image) ok = ((Image) img).setPos(newImgPosAndScale);
        else ok = ((TextObject) img).setPos(newImgPosAndScale);
        if (ok) {
            invalidate();
        }
        return ok;
    }

    public Bitmap getBitmap() {
        return mbitmap;
    }


    /**
     * Sets base and overlay together and always returns 0; gapRect keeps its earlier value, so the
     * fit is not redone for a new base unless gapRect is set to null.
     */
    public int setBitmap(Bitmap bitmap, Bitmap overlayBitmap) {
        this.mbitmap = bitmap;
        this.userPhoto = overlayBitmap;
        invalidate();
        return 0;
    }

    /**
     * Only stores its arguments.
     */
    public void addButtons(int layout, Bitmap res, Point point) {
        this.layout = layout;
        this.bg_btn = res;
        this.point = point;
    }

    /**
     * Maps a point in bitmap pixels to view coordinates, where point holds the view size. gapRect
     * must already be set by a draw. For a 1080x1920 view, a 1000x500 bitmap and a top gap of 690,
     * both ratios are 1.08, so (500,250) maps to (540,960).
     */
    public PointF mapPoints(Point point, float x, float y) {
        PointF pointF = new PointF();
        Bitmap currentBitmap = getBitmap();
        float Xc = point.x;
        float Yc = point.y;
        int originalImageHeight = currentBitmap.getHeight();
        int originalImageWidth = currentBitmap.getWidth();
        // Subtracting twice each gap relies on calculate making the gaps equal on both sides.
        int displayedImageSizeHeight = (int) (Yc - (gapRect.top * 2));
        int displayedImageSizeWidth = (int) (Xc - (gapRect.left * 2));
        float ratioHeight =
                (displayedImageSizeHeight * 1f) / originalImageHeight * 1f;
        float ratioWidth =
                (displayedImageSizeWidth * 1f) / originalImageWidth * 1f;
        float originalOffsetX = x;
        float originalOffsetY = y;
        float offsetX = ((originalOffsetX * ratioWidth) + gapRect.left);
        float offsetY = (originalOffsetY * ratioHeight) + gapRect.top;
        pointF.x = offsetX;
        pointF.y = offsetY;
        return pointF;
    }

    /**
     * Returns the live list, so caller changes affect drawing and hit-testing directly and need an
     * invalidate to show.
     */
    public ArrayList<Object> getImages() {
        return mImages;
    }

    @Override
    public void onDoubleTap(Object obj, CustomTouch.PointInfo touchPoint) {
        mListener.onDoubleTapListener(obj, touchPoint);
    }

    /**
     * Removes without unloading; an object not in the list only triggers a redraw.
     */
    public void delete(Object currentObject) {
        mImages.remove(currentObject);
        invalidate();
    }

    /**
     * FOR PAINT CONFIG
     */

    public boolean isDrawHandMode() {
        return drawMode;
    }

    /**
     * Checked on every touch event, so switching mid-gesture splits that gesture between stroke
     * drawing and the touch controller.
     */
    public void setDrawHandMode(boolean drawMode) {
        this.drawMode = drawMode;
    }

    private boolean drawMode;

    public int getBrushColor() {
        return brushColor;
    }

    public void setBrushColor(int brushColor) {
        this.brushColor = brushColor;
        mDrawPaint.setColor(brushColor);
    }

    public int getBrushSize() {
        return brushSize;
    }

    /**
     * Also sets the stroke width of mDrawPaint, affecting the stroke in progress and later ones,
     * since finished strokes hold their own paint copy.
     */
    public void setBrushSize(int brushSize) {
        this.brushSize = brushSize;
        mDrawPaint.setStrokeWidth(brushSize);
    }

    public ArrayList<DrawInfo> getUndoList() {
        return mUndoList;
    }

    /**
     * Replaces the list reference; the caller's list is used directly.
     */
    public void setUndoList(ArrayList<DrawInfo> mUndoList) {
        this.mUndoList = mUndoList;
    }

    public ArrayList<DrawInfo> getRedoList() {
        return mRedoList;
    }

    public void setRedoList(ArrayList<DrawInfo> mRedoList) {
        this.mRedoList = mRedoList;
    }

    public ArrayList<DrawInfo> getDrawPathList() {
        return mDrawPathList;
    }

    /**
     * Builds a new list of item.clone() for each stroke, in the same order; a failing clone
     * propagates CloneNotSupportedException.
     */
    public List<DrawInfo> getClonableDrawPathList() throws CloneNotSupportedException {
        List<DrawInfo> clone = new ArrayList<>(mDrawPathList.size());
        for (DrawInfo item : mDrawPathList)
            clone.add(item.clone());
        return clone;
    }

    /**
     * Replaces the drawn strokes by reference; call invalidate to show them.
     */
    public void setDrawPathList(ArrayList<DrawInfo> mDrawPathList) {
        this.mDrawPathList = mDrawPathList;
    }
}
