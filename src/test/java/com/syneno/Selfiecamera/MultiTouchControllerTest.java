/*
 * Checks under Robolectric that an image dragged with two fingers on a TopLayer keeps following
 * the remaining finger once the other lifts. The image is loaded, reached and centred through
 * Touch, then driven by raw MotionEvents.
 */
package com.syneno.Selfiecamera;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class MultiTouchControllerTest {

    @Test
    public void liftingOneOfTwoFingersGoesOnWithTheOtherWithoutAJump() throws Exception {
        TopLayer layer = new TopLayer(RuntimeEnvironment.getApplication());
        layer.loadOne(new BitmapDrawable(Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)), layer.getContext(), 0);
        TopLayer.Img img = Touch.images(layer).get(0);
        Touch.place(img, 150, 200);
        float[] first = {140, 200}, second = {160, 200};
        // Pointer index 1 shifted into the action bits makes the POINTER_DOWN and POINTER_UP below
        // refer to the second finger.
        int secondFinger = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        layer.dispatchTouchEvent(Touch.event(MotionEvent.ACTION_DOWN, first));
        layer.dispatchTouchEvent(Touch.event(MotionEvent.ACTION_POINTER_DOWN | secondFinger, first, second));
        layer.dispatchTouchEvent(Touch.event(MotionEvent.ACTION_POINTER_UP | secondFinger, first, second));
        layer.dispatchTouchEvent(Touch.event(MotionEvent.ACTION_MOVE, new float[]{150, 210}));
        // The remaining finger moved from (140, 200) to (150, 210), a shift of (+10, +10), so the
        // centre placed at (150, 200) must end at (160, 210).
        assertEquals(160, img.getCenterX(), 0.01);
        assertEquals(210, img.getCenterY(), 0.01);
    }
}
