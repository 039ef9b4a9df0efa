/*
 * Draws a stack of drawables on a transparent view and lets the user drag, scale and rotate them
 * by touch. Each Img keeps its center, scales, angle and the axis-aligned bounds derived from
 * them. The view keeps the images in drawing order, with the last entry on top. Touch events go to
 * a MultiTouchController built with this view, which works through the four callback methods at
 * the bottom: hit-testing, selecting, reading the current transform and writing a new one. A new
 * transform is stored only when setPos accepts it, and the view redraws after each accepted
 * change.
 */
package com.syneno.Selfiecamera;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.syneno.Selfiecamera.MultiTouchController.MultiTouchObjectCanvas;
import com.syneno.Selfiecamera.MultiTouchController.PointInfo;
import com.syneno.Selfiecamera.MultiTouchController.PositionAndScale;

import java.util.ArrayList;

public class TopLayer extends View
        implements MultiTouchObjectCanvas<TopLayer.Img> {
    /**
     * Holds one drawable and its transform; as an inner class it reads the view's mUIMode, STW and
     * PADDING. The bounds fields mean something only after load has run setPos at least once.
     */
    class Img {
        private Drawable mDrawable;
        private float mScaleY;
        private float mMaxY;
        private float mScaleX;
        private float mMinY;
        private float mAngle;
        private float mCenterY;
        /**
         * True until the first load, which places the image at random; later loads start from the
         * stored center and scale.
         */
        private boolean mFirstLoad = true;
        private float mMinX;
        private float mCenterX;
        /**
         * Display size in pixels as filled in by getMetrics, not the measured size of this view.
         */
        private int view_width;
        private int view_height;
        /**
         * A value of 0 turns the frame off in draw; any other ARGB color is used for the frame
         * stroke and its shadow.
         */
        private int frameColor = 0;
        private float mMaxX;

        /**
         * setPos keeps some part of the image inside the screen shrunk by this many pixels on each
         * side; load also uses it as the minimum distance from the edges.
         */
        private static final float SCREEN_MARGIN = 100;

        /* Parameters from the drawable */
        private int width;
        private int height;

        /**
         * Picks the larger display dimension as the width in landscape and the smaller one in
         * portrait, whichever of widthPixels or heightPixels holds it: a 1080x1920 display gives
         * 1080 by 1920 in portrait and 1920 by 1080 in landscape.
         */
        private void getMetrics(Resources res) {
            DisplayMetrics metrics = res.getDisplayMetrics();
            view_width  = (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ?
                    Math.max(metrics.widthPixels, metrics.heightPixels) : Math.min(metrics.widthPixels, metrics.heightPixels);
            view_height = (res.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ?
                    Math.min(metrics.widthPixels, metrics.heightPixels) : Math.max(metrics.widthPixels, metrics.heightPixels);
        }

        public Img(Drawable drawable, Resources res,int _frameColor) {
            mDrawable = drawable;
            mFirstLoad = true;
            frameColor = _frameColor;
            getMetrics(res);
        }

        /**
         * Re-reads the screen size and the drawable's intrinsic size, then places the image
         * through setPos; rotation is reset to 0 on every load. If setPos rejects the start
         * values, the earlier transform fields stay as they were.
         */
        public void load(Resources res) {
            getMetrics(res);
            width = mDrawable.getIntrinsicWidth();
            height = mDrawable.getIntrinsicHeight();

            float iniX, iniY, iniS, iniSY, iniR;

            if (mFirstLoad) {
                // Random center at least SCREEN_MARGIN from each edge, e.g. a view_width of 1080
                // gives x in [100, 980).
                iniX = (float) (Math.random() * (view_width - 2 * SCREEN_MARGIN) + SCREEN_MARGIN);
                iniY = (float) (Math.random() * (view_height - 2 * SCREEN_MARGIN) + SCREEN_MARGIN);
                // Ratio of the larger screen side to the larger drawable side, times a random
                // factor in [0, 0.3), plus 0.2: a 1920 screen, a 960 drawable and a random 0.5
                // give 2 * 0.5 * 0.3 + 0.2 = 0.5.
                iniS = (float) (Math.max(view_width, view_height) / (float) Math.max(width, height) * Math.random() * 0.3 + 0.2);
                iniSY = iniS;
                iniR = 0;
                mFirstLoad = false;
            } else {
                // Reuses the last accepted center and scales; the checks below move the center
                // onto the margin line only when the old bounds, measured against the new screen
                // size, lie entirely past it.
                iniX = mCenterX;
                iniY = mCenterY;
                iniS = mScaleX;
                iniSY = mScaleY;
                iniR = 0;

                /* Make sure old bounds are on screen. */
                if (mMaxX < SCREEN_MARGIN) iniX = SCREEN_MARGIN;
                else if (mMinX > view_width - SCREEN_MARGIN) iniX = view_width - SCREEN_MARGIN;
                if (mMaxY < SCREEN_MARGIN) iniY = SCREEN_MARGIN;
                else if (mMinY > view_height - SCREEN_MARGIN) iniY = view_height - SCREEN_MARGIN;
            }
            setPos(iniX, iniY, iniS, iniSY, iniR);
        }

        /**
         * Drops only the drawable; the entry keeps its bounds, and draw skips it while mDrawable
         * is null.
         */
        public void unload() {
            // Just reset the imageView's parameter
            mDrawable = null;
        }

        /**
         * @param newPosAndScale
         * @return true if the PosAndScale was reasonable and was successfully set, else false
         */
        public boolean setPos(PositionAndScale newPosAndScale) {
            // Anisotropic mode takes separate X and Y scales; otherwise the single uniform scale
            // goes to both axes, which keeps the aspect ratio.
            return setPos(newPosAndScale.getXOff(), newPosAndScale.getYOff(),
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0 ? newPosAndScale.getScaleX() : newPosAndScale.getScale(),
                    (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0 ? newPosAndScale.getScaleY() : newPosAndScale.getScale(),
                    newPosAndScale.getAngle());
        }

        /**
         * Half sizes use integer division before scaling, so a 201-pixel-wide drawable at scale 2
         * gives ws = 200. On a 1080 screen with width 400 and scale 0.5, ws is 100: center 50
         * gives bounds -50..150 and is accepted because maxX 150 >= 100, while center -10 gives
         * maxX 90 and is rejected, leaving every field unchanged.
         */
        private boolean setPos(float centerX, float centerY, float scaleX, float scaleY, float angle) {
            float ws = (width / 2) * scaleX, hs = (height / 2) * scaleY;
            float newMinX = centerX - ws, newMinY = centerY - hs, newMaxX = centerX + ws, newMaxY = centerY + hs;

            /* If the image is too small or off screen, reject the new PosAndScale. */
            if (newMinX > view_width - SCREEN_MARGIN || newMaxX < SCREEN_MARGIN
                    || newMinY > view_height - SCREEN_MARGIN || newMaxY < SCREEN_MARGIN) {
                return false;
            }

            /* The new PosAndScale is reasonable: make the changes. */
            this.mCenterX = centerX;
            this.mCenterY = centerY;
            this.mScaleX = scaleX;
            this.mScaleY = scaleY;
            this.mAngle = angle;
            // Bounds are stored so containsPoint and draw need not recompute them; they do not
            // take mAngle into account.
            this.mMinX = newMinX;
            this.mMinY = newMinY;
            this.mMaxX = newMaxX;
            this.mMaxY = newMaxY;

            return true;
        }

        /**
         * Hit test on the stored unrotated bounds with inclusive edges, so a rotated image is hit
         * anywhere in its unrotated box.
         */
        public boolean containsPoint(float touchX, float touchY) {
            return (touchX >= mMinX && touchX <= mMaxX) && (touchY >= mMinY && touchY <= mMaxY);
        }

        public void draw(Canvas canvas) {
            // The save and the matching restore keep this image's rotation from carrying over to
            // the next image drawn on the same canvas.
            canvas.save();

            // Midpoint of the bounds, used as the rotation pivot; it equals the stored center up
            // to float rounding.
            float cx = (mMaxX + mMinX) / 2;
            float cy = (mMaxY + mMinY) / 2;

            if (mDrawable != null) {

                mDrawable.setBounds((int) mMinX, (int) mMinY, (int) mMaxX, (int) mMaxY);

                canvas.translate(cx, cy);
                // mAngle is in radians, and Canvas.rotate takes degrees.
                canvas.rotate(mAngle * 180 / (float) Math.PI);
                canvas.translate(-cx, -cy);
                mDrawable.draw(canvas);



                if (frameColor != 0) {
                    Paint paints =new Paint();

                    paints.setColor(frameColor);
                    // Stroke width follows the horizontal scale: 20 at scale 1, 10 at scale 0.5.
                    paints.setStrokeWidth(STW*mScaleX);
                    paints.setStyle(Paint.Style.STROKE);
                    paints.setShadowLayer(8, 5, 5, frameColor);
                    // With STW 20 and PADDING 16, each edge moves outward by 4 pixels, so the
                    // frame rectangle lies 4 pixels outside the drawable bounds, with the stroke
                    // centred on it.
                    canvas.drawRect((int) mMinX - STW+PADDING, (int) mMinY - STW+PADDING, (int) mMaxX + STW-PADDING, (int) mMaxY + STW-PADDING, paints);
                }
            }
            canvas.restore();
        }

        public Drawable getDrawable() { return mDrawable; }

        public int getWidth() { return width; }

        public int getHeight() { return height; }

        public float getCenterX() { return mCenterX; }

        public float getCenterY() { return mCenterY; }

        public float getScaleX() { return mScaleX; }

        public float getScaleY() { return mScaleY; }

        public float getAngle() { return mAngle; }

        public float getMinX() { return mMinX; }

        public float getMaxX() { return mMaxX; }

        public float getMinY() { return mMinY; }

        public float getMaxY() { return mMaxY; }

    }

    /**
     * Base frame stroke width in pixels, multiplied by each image's X scale in draw.
     */
    private static int STW = 20;
    /**
     * Bit flags combined in mUIMode: bit value 1 enables rotation, and bit value 2 switches to
     * separate X and Y scales.
     */
    private static final int UI_MODE_ROTATE = 1;
    private static final int UI_MODE_ANISOTROPIC_SCALE = 2;
    /**
     * Computed once at class initialization from STW, giving 16.
     */
    private static int PADDING = STW - 4;

    /**
     * Index 0 is drawn first and lies at the bottom; the last index is drawn on top.
     */
    private ArrayList<Img> mImages = new ArrayList<Img>();
    private MultiTouchController<Img> multiTouchController = new MultiTouchController<Img>(this);
    private PointInfo currTouchPoint = new PointInfo();


    private int mUIMode = UI_MODE_ROTATE;

    public TopLayer(Context context) {
        this(context, null);
    }

    public TopLayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopLayer(Context context,AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // Transparent background, so whatever lies beneath this view shows through between the
        // images.
        setBackgroundColor(0);
    }

    /**
     * Places every image again through Img.load; it does not call invalidate itself.
     */
    public void loadImages(Context context) {
        Resources res = context.getResources();
        int count = mImages.size();
        for (int i = 0; i < count; i++) {
            Img img = mImages.get(i);
            img.load(res);
        }
    }

    /**
     * Appends the image on top and places it at random through its first load; any exception is
     * only logged, and the view redraws either way.
     */
    public  void  loadOne(Drawable res, Context context,int frameColor){
        try {
            mImages.add(new Img(res, context.getResources(),frameColor));
            Img img = mImages.get(mImages.size() - 1);
            img.load(context.getResources());
        }catch (Exception e){
            Log.e("photo sort view","null loadOne()");
        }
        invalidate();
    }

    /**
     * Removes the topmost image. On an empty list get(-1) throws, which lands in the catch and
     * shows the no-more-items toast instead.
     */
    public  void  unloadOne(){
        try {
            Img img = mImages.get(mImages.size() - 1);
            img.unload();
            mImages.remove(mImages.size() - 1);
            invalidate();
            Toast.makeText(getContext(), "item removed",Toast.LENGTH_SHORT).show();
        }catch (Exception e){
            Toast.makeText(getContext(), "No more item",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Clears each image's drawable but leaves the entries in mImages, so onDraw skips them while
     * they keep their bounds.
     */
    public void unloadImages() {
        int count = mImages.size();
        for (int i = 0; i < count; i++) {
            Img photo = mImages.get(i);
            photo.unload();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = mImages.size();
        for (int i = 0; i < count; i++) {
            Img img = mImages.get(i);
            img.draw(canvas);
        }
    }

    /**
     * Pass touch events to the MT controller
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The controller calls back into the four MultiTouchObjectCanvas methods below to pick,
        // read and update the touched image.
        return multiTouchController.onTouchEvent(event);
    }

    public void trackballClicked() {
        // Because the modulus is 3, the mode cycles rotate (1), then anisotropic (2), then neither
        // (0), then rotate again; the value 3, with both flags set, never occurs.
        mUIMode = (mUIMode + 1) % (UI_MODE_ROTATE | UI_MODE_ANISOTROPIC_SCALE);
        invalidate();
    }

    /**
     * Get the object (rectangle in this case)
     * to drag given the screen coords
     * @return the rectangle, or null if the point was not in any rectangle
     */
    @Override
    public Img getDraggableObjectAtPoint(PointInfo touchPoint) {
        float x = touchPoint.getX(), y = touchPoint.getY();
        // Returns the first hit counting from the top, so images lying under that one are never
        // returned for this point.
        int n = mImages.size();
        for (int i = n - 1; i >= 0; i--) { // Topmost images have priority
            Img im = mImages.get(i);
            if (im.containsPoint(x, y)) return im;
        }
        return null;
    }

    @Override
    public void selectObject(Img obj, PointInfo touchPoint) {
        // obj is null when the touch hit nothing; the touch point is still recorded and the view
        // redraws.
        currTouchPoint.set(touchPoint);
        if (obj != null) {
            // Remove then add moves the image to the end of the list, so onDraw draws it last and
            // the next hit test finds it first.
            mImages.remove(obj);
            mImages.add(obj); // Move obj to top of the Z-order
        }
        invalidate();
    }

    /**
     * Get the current position and scale of the selected image.
     * Called whenever a drag starts or is reset.
     */
    @Override
    public void getPositionAndScale(Img img, PositionAndScale objPosAndScaleOut) {
        // Each boolean marks whether the value after it is active in the current mode: the uniform
        // scale, as the mean of the two scales (0.4 and 0.6 give 0.5), only when anisotropic mode
        // is off, the per-axis scales only when it is on, and the angle only when the rotate flag
        // is set.
        objPosAndScaleOut.set(img.getCenterX(), img.getCenterY(),
                (mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0, (img.getScaleX() + img.getScaleY()) / 2,
                (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0, img.getScaleX(), img.getScaleY(),
                (mUIMode & UI_MODE_ROTATE) != 0, img.getAngle());
    }


    /**
     * Set the position and scale of the dragged/stretched image.
     *
     * @param img            the image to set the info for
     * @param newImgPosAndScale the position and scale to set
     * @param touchPoint     the point currently touching the image
     * @return true if the position and scale were set or false if they were rejected
     */
    @Override
    public boolean setPositionAndScale(Img img, PositionAndScale newImgPosAndScale, PointInfo touchPoint) {
        currTouchPoint.set(touchPoint);
        // A rejected position leaves the image where it was and skips the redraw; the result is
        // passed back to the controller.
        boolean ok = img.setPos(newImgPosAndScale);
        if (ok) invalidate();
        return ok;
    }
}
