/*
 * Turns a view's touch events into moves of whatever object the listener reports under the first
 * finger. Each event is cut down to at most two finger positions in mCurrPt. Whenever the finger
 * count changes, anchor() records the object's pose and the fingers' midpoint, span and angle.
 * Each later move sends the listener that start pose shifted by the midpoint's travel, scaled by
 * the span ratio and turned by the angle change. A quick second down near the first, on an object,
 * is reported as a double tap instead of starting a drag; the listener owns the objects and this
 * class holds only the selection between down and up.
 */
package com.solnonia.shivajimaharajphoto;

import android.view.MotionEvent;

/**
 * Turns touch events into drags, pinch scaling and two-finger rotation of the object under the
 * first finger, and reports a double tap on an object.
 */
public class CustomTouch {
    /**
     * Milliseconds, compared against differences of MotionEvent.getEventTime() between two downs.
     */
    private static final long DOUBLE_TAP_TIME = 300;
    /**
     * Pixel distance in view coordinates between the points of the two downs.
     */
    private static final float DOUBLE_TAP_SLOP = 40;

    /**
     * The objects are found, read and changed only through these callbacks; this class keeps no
     * list of them, and getPositionAndScale fills the holder it is given so mStartPos is reused
     * across gestures.
     */
    public interface CommonListener {
        Object getDraggableObjectAtPoint(PointInfo touchPoint);

        void getPositionAndScale(Object obj, Image.PositionAndScale objPosAndScaleOut);

        boolean setPositionAndScale(Object obj, Image.PositionAndScale newObjPosAndScale, PointInfo touchPoint);

        void selectObject(Object obj, PointInfo touchPoint);

        void onDoubleTap(Object obj, PointInfo touchPoint);
    }

    private CommonListener listener;
    /**
     * Overwritten by every event and handed to the listener, so a listener that wants to keep it
     * must copy it with PointInfo.set(PointInfo).
     */
    private PointInfo mCurrPt = new PointInfo();
    /**
     * Null when the gesture began off every object or after a double tap; moves are then ignored
     * until the next down.
     */
    private Object selectedObject;
    // Where the object and the fingers stood when the number of fingers last changed.
    private Image.PositionAndScale mStartPos = new Image.PositionAndScale();
    private Image.PositionAndScale mNewPos = new Image.PositionAndScale();
    /**
     * Span and angle (radians, from atan2) are 0 when anchored with one finger.
     */
    private float mStartX, mStartY, mStartSpan, mStartAngle;
    /**
     * Set to 0 after a double tap, so a third quick tap is not taken as another double tap.
     */
    private long mLastTapTime;
    private float mLastTapX, mLastTapY;

    public CustomTouch(CommonListener listener) {
        this.listener = listener;
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        // False only for the final up or cancel; a pointer-up still leaves other fingers down.
        boolean down = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        // A lifted finger no longer counts.
        int skip = action == MotionEvent.ACTION_POINTER_UP ? event.getActionIndex() : -1;
        // New arrays for each event, because PointInfo keeps the arrays it is given rather than
        // copying them.
        float[] xs = new float[2], ys = new float[2], ps = new float[2];
        int k = 0;
        // Only the first two remaining pointers are used and a third finger is ignored; e.g. with
        // three fingers and index 0 lifting, pointers 1 and 2 are kept.
        for (int i = 0; i < event.getPointerCount() && k < 2; i++) {
            if (i != skip) {
                xs[k] = event.getX(i);
                ys[k] = event.getY(i);
                ps[k++] = event.getPressure(i);
            }
        }
        mCurrPt.set(k, xs, ys, ps, down);
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                selectedObject = listener.getDraggableObjectAtPoint(mCurrPt);
                // The listener is told the selection even when it is null, so it can clear the
                // previous one.
                listener.selectObject(selectedObject, mCurrPt);
                // Needs this down to hit an object within 300 ms and 40 px of the previous down;
                // e.g. downs at 1000 ms and 1250 ms, 30 px apart, qualify.
                if (selectedObject != null && event.getEventTime() - mLastTapTime < DOUBLE_TAP_TIME
                        && Math.hypot(mCurrPt.getX() - mLastTapX, mCurrPt.getY() - mLastTapY) < DOUBLE_TAP_SLOP) {
                    listener.onDoubleTap(selectedObject, mCurrPt);
                    // With no selection the rest of this gesture does nothing, so an object the
                    // listener may have just removed is not dragged.
                    selectedObject = null;
                    mLastTapTime = 0;
                    return true;
                }
                mLastTapTime = event.getEventTime();
                mLastTapX = mCurrPt.getX();
                mLastTapY = mCurrPt.getY();
                // Anchoring at every change in finger count keeps the object from jumping, since
                // the midpoint and span change at once when a finger lands or lifts.
                anchor();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                // On a pointer-up mCurrPt already leaves out the lifting finger, so the new anchor
                // is the fingers that stay.
                anchor();
                break;
            case MotionEvent.ACTION_MOVE:
                if (selectedObject != null) {
                    // Ratio of the current span to the anchored span; e.g. 100 px apart at the
                    // anchor and 150 px now gives 1.5. A zero start span gives 1 instead of a
                    // division by zero.
                    float ratio = mCurrPt.isMultiTouch() && mStartSpan > 0 ? mCurrPt.getSpan() / mStartSpan : 1;
                    float turn = mCurrPt.isMultiTouch() ? mCurrPt.getAngle() - mStartAngle : 0;
                    // Uniform scale, per-axis scale and angle each change only when the object's
                    // own flag allows it, so the listener decides what a pinch or twist may do.
                    mNewPos.set(mStartPos.centerX + mCurrPt.getX() - mStartX, mStartPos.centerY + mCurrPt.getY() - mStartY,
                            mStartPos.updateScale, mStartPos.scale * (mStartPos.updateScale ? ratio : 1),
                            mStartPos.updateScaleXY, mStartPos.scaleX * (mStartPos.updateScaleXY ? ratio : 1),
                            mStartPos.scaleY * (mStartPos.updateScaleXY ? ratio : 1),
                            mStartPos.updateAngle, mStartPos.angle + (mStartPos.updateAngle ? turn : 0));
                    listener.setPositionAndScale(selectedObject, mNewPos, mCurrPt);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                selectedObject = null;
                listener.selectObject(null, mCurrPt);
                break;
        }
        return true;
    }

    /**
     * Does nothing without a selection; the old start values then stay but are not read, because
     * moves also need a selection.
     */
    private void anchor() {
        if (selectedObject != null) {
            listener.getPositionAndScale(selectedObject, mStartPos);
            mStartX = mCurrPt.getX();
            mStartY = mCurrPt.getY();
            mStartSpan = mCurrPt.getSpan();
            mStartAngle = mCurrPt.getAngle();
        }
    }

    /**
     * Up to two touch points. getX and getY give their middle.
     */
    public static class PointInfo {
        private int numPoints;
        private float[] xs = new float[2], ys = new float[2], pressures = new float[2];
        private boolean isDown;

        private void set(int numPoints, float[] xs, float[] ys, float[] pressures, boolean isDown) {
            this.numPoints = numPoints;
            this.xs = xs;
            this.ys = ys;
            this.pressures = pressures;
            this.isDown = isDown;
        }

        /**
         * Clones the arrays so the copy survives later events, unlike the private set, which
         * shares them.
         */
        public void set(PointInfo other) {
            set(other.numPoints, other.xs.clone(), other.ys.clone(), other.pressures.clone(), other.isDown);
        }

        private boolean isMultiTouch() {
            return numPoints > 1;
        }

        public float getX() {
            // With two fingers this is their midpoint, so a two-finger drag moves the object by
            // the midpoint's travel.
            return isMultiTouch() ? (xs[0] + xs[1]) / 2 : xs[0];
        }

        public float getY() {
            return isMultiTouch() ? (ys[0] + ys[1]) / 2 : ys[0];
        }

        private float getSpan() {
            return isMultiTouch() ? (float) Math.hypot(xs[1] - xs[0], ys[1] - ys[0]) : 0;
        }

        private float getAngle() {
            return isMultiTouch() ? (float) Math.atan2(ys[1] - ys[0], xs[1] - xs[0]) : 0;
        }

        /**
         * Returns the live two-slot array; only the first getNumTouchPoints() entries belong to
         * this event.
         */
        public float[] getXs() {
            return xs;
        }

        public float[] getYs() {
            return ys;
        }

        public float[] getPressures() {
            return pressures;
        }

        public int getNumTouchPoints() {
            return numPoints;
        }

        public boolean isDown() {
            return isDown;
        }
    }
}
