/*
 * Lets tests reach a TopLayer's private image list by reflection and set an image's pose directly.
 * It also feeds a view synthetic MotionEvents built from plain coordinate pairs, either one event
 * at a time or as a whole down, move, up sequence. In every event built here, finger k carries
 * pointer id k, so the same finger keeps its id from one event to the next.
 */
package com.syneno.Selfiecamera;

import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Gestures on a TopLayer, and the images it holds.
 */
class Touch {

    @SuppressWarnings("unchecked")
    static List<TopLayer.Img> images(TopLayer layer) throws Exception {
        // The field is looked up by name, so renaming mImages in TopLayer makes this throw
        // NoSuchFieldException. The list returned is the layer's own object, so changes to it act
        // on the layer.
        Field images = TopLayer.class.getDeclaredField("mImages");
        images.setAccessible(true);
        return (List<TopLayer.Img>) images.get(layer);
    }

    /** Places the image with its centre at x, y, both scales 1 and angle 0. */
    static void place(TopLayer.Img img, float x, float y) {
        MultiTouchController.PositionAndScale position = new MultiTouchController.PositionAndScale();
        position.set(x, y, true, 1, true, 1, 1, true, 0);
        img.setPos(position);
    }

    static MotionEvent event(int action, float[]... fingers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers.length];
        for (int i = 0; i < fingers.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = fingers[i][0];
            coords[i].y = fingers[i][1];
        }
        // Down and event times are 0 and precision is 1 on both axes. Meta state, buttons, device,
        // edge flags, source and flags are all 0.
        return MotionEvent.obtain(0, 0, action, fingers.length, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** One or two fingers go down at from, move to to, and lift. */
    static void gesture(View view, float[][] from, float[][] to) {
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        view.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, from[0]));
        if (from.length == 2) view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | second, from));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, to));
        if (to.length == 2) view.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | second, to));
        view.dispatchTouchEvent(event(MotionEvent.ACTION_UP, to[0]));
    }
}
