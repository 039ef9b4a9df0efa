package com.syneno.Selfiecamera;

import android.view.MotionEvent;

/**
 * Turns touch events into new placements for the objects of a canvas. One finger drags an
 * object's centre; two fingers also scale it by their spread and turn it by the change of the
 * angle between them. Each gesture is measured from where the object and the fingers were when
 * it started, so a refused placement leaves nothing behind.
 */
public class MultiTouchController<T> {

    /**
     * A spread shorter than this, in pixels, is too short to scale by or down to.
     */
    private static final float MIN_SPREAD = 20;

    private final MultiTouchObjectCanvas<T> canvas;
    private T dragged;
    private final PositionAndScale startPosAndScale = new PositionAndScale();
    private final PositionAndScale newPosAndScale = new PositionAndScale();
    private final PointInfo startPoint = new PointInfo();
    private final PointInfo currPoint = new PointInfo();

    public MultiTouchController(MultiTouchObjectCanvas<T> canvas) {
        this.canvas = canvas;
    }

    /**
     * @return true while an object is being dragged, so the rest of the gesture comes here too
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        boolean handled = dragged != null;
        if (action == MotionEvent.ACTION_POINTER_UP) {
            // The lifted finger no longer counts: the gesture starts again from the others.
            currPoint.set(event, event.getActionIndex());
        } else {
            currPoint.set(event, -1);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                dragged = canvas.getDraggableObjectAtPoint(currPoint);
                if (dragged != null) {
                    canvas.selectObject(dragged, currPoint);
                    restart();
                }
                handled = dragged != null;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
                if (dragged != null) restart();
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) move();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged != null) {
                    dragged = null;
                    canvas.selectObject(null, currPoint);
                }
                break;
            default:
                break;
        }
        return handled;
    }

    private void restart() {
        canvas.getPositionAndScale(dragged, startPosAndScale);
        startPoint.set(currPoint);
    }

    private void move() {
        PositionAndScale start = startPosAndScale;
        float scale = start.scale, scaleX = start.scaleX, scaleY = start.scaleY, angle = start.angle;
        if (startPoint.count == 2 && currPoint.count == 2) {
            if (start.updateScale) {
                scale *= stretch(startPoint.getSpread(), currPoint.getSpread());
            }
            if (start.updateScaleXY) {
                scaleX *= stretch(startPoint.spreadX, currPoint.spreadX);
                scaleY *= stretch(startPoint.spreadY, currPoint.spreadY);
            }
            if (start.updateAngle) {
                angle += currPoint.getAngle() - startPoint.getAngle();
            }
        }
        newPosAndScale.set(start.xOff + currPoint.x - startPoint.x, start.yOff + currPoint.y - startPoint.y,
                start.updateScale, scale, start.updateScaleXY, scaleX, scaleY, start.updateAngle, angle);
        canvas.setPositionAndScale(dragged, newPosAndScale, currPoint);
    }

    /**
     * How much a spread grew from start to now; 1 when it started too short to measure, and
     * never down to nothing.
     */
    private static float stretch(float start, float now) {
        start = Math.abs(start);
        return start < MIN_SPREAD ? 1 : Math.max(Math.abs(now), MIN_SPREAD) / start;
    }

    /**
     * What the controller asks of the canvas whose objects it moves.
     */
    public interface MultiTouchObjectCanvas<T> {

        /**
         * @return the object under the point, or null when there is none
         */
        T getDraggableObjectAtPoint(PointInfo touchPoint);

        /**
         * Fills objPosAndScaleOut with the object's placement and what a gesture may change.
         */
        void getPositionAndScale(T obj, PositionAndScale objPosAndScaleOut);

        /**
         * @return false when the placement is refused and the object stays where it was
         */
        boolean setPositionAndScale(T obj, PositionAndScale newObjPosAndScale, PointInfo touchPoint);

        /**
         * Called with the touched object when a drag starts, and with null when the fingers lift.
         */
        void selectObject(T obj, PointInfo touchPoint);
    }

    /**
     * The fingers of a touch: the first one, or the middle of the first two, and the second
     * one's offset from the first.
     */
    public static class PointInfo {
        private float x, y, spreadX, spreadY;
        private int count;

        public void set(PointInfo other) {
            x = other.x;
            y = other.y;
            spreadX = other.spreadX;
            spreadY = other.spreadY;
            count = other.count;
        }

        /**
         * Reads the first two pointers of the event, leaving out the one at index skip.
         */
        private void set(MotionEvent event, int skip) {
            int first = skip == 0 ? 1 : 0;
            int second = first + 1 == skip ? first + 2 : first + 1;
            x = event.getX(first);
            y = event.getY(first);
            count = second < event.getPointerCount() ? 2 : 1;
            spreadX = count == 2 ? event.getX(second) - x : 0;
            spreadY = count == 2 ? event.getY(second) - y : 0;
            x += spreadX / 2;
            y += spreadY / 2;
        }

        private float getSpread() {
            return (float) Math.hypot(spreadX, spreadY);
        }

        private float getAngle() {
            return (float) Math.atan2(spreadY, spreadX);
        }

        public float getX() {
            return x;
        }

        public float getY() {
            return y;
        }
    }

    /**
     * An object's placement: centre, uniform scale, scale in x and y, and angle in radians, with
     * which of the scales and the angle a gesture may change.
     */
    public static class PositionAndScale {
        private float xOff, yOff, scale = 1, scaleX = 1, scaleY = 1, angle;
        private boolean updateScale, updateScaleXY, updateAngle;

        public void set(float xOff, float yOff, boolean updateScale, float scale,
                        boolean updateScaleXY, float scaleX, float scaleY,
                        boolean updateAngle, float angle) {
            this.xOff = xOff;
            this.yOff = yOff;
            this.updateScale = updateScale;
            this.scale = scale;
            this.updateScaleXY = updateScaleXY;
            this.scaleX = scaleX;
            this.scaleY = scaleY;
            this.updateAngle = updateAngle;
            this.angle = angle;
        }

        public float getXOff() {
            return xOff;
        }

        public float getYOff() {
            return yOff;
        }

        public float getScale() {
            return scale;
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
    }
}
