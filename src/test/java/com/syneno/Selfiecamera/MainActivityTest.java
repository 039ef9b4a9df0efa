/*
 * Follows the camera path from the home screen. setUp clicks ly_shareapp on HomeActivity, starts
 * the activity that click asked for, and keeps the intent MainActivity sent for a result. Each
 * test answers that request with receiveResult, as a camera app would, then checks what
 * MainActivity starts next and that it finishes.
 */
package com.syneno.Selfiecamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

import com.syneno.R;
import com.syneno.activity.HomeActivity;
import com.syneno.activity.makeup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity camera;
    private Intent capture;

    /** Opens the camera from the home screen's ly_shareapp. */
    @Before
    public void setUp() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Clearing first means the next started activity read here is the one the click started.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.ly_shareapp).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // setup() runs onCreate with no saved state, which is when the capture request is sent.
        camera = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        capture = shadowOf(camera).getNextStartedActivityForResult().intent;
    }

    @Test
    public void homeOpensTheCameraWhichAsksForACapture() {
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
    }

    @Test
    public void capturedPhotoGoesToMakeupAsJpeg() {
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The photo goes in under "data", the extra MainActivity reads.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Intent started = shadowOf(camera).getNextStartedActivity();
        assertEquals(makeup.class.getName(), started.getComponent().getClassName());
        byte[] jpeg = started.getByteArrayExtra("image");
        Bitmap decoded = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // JPEG keeps the pixel size: 64 by 48 in gives 64 by 48 out.
        assertEquals(64, decoded.getWidth());
        assertEquals(48, decoded.getHeight());
        assertTrue(camera.isFinishing());
    }

    @Test
    public void cancelledCaptureStartsNothingAndCloses() {
        // Clearing first means nothing started before the result can be mistaken for a start after
        // it.
        shadowOf(camera).clearNextStartedActivities();
        // A cancelled result with a null data intent must start nothing and still close the
        // screen.
        shadowOf(camera).receiveResult(capture, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(camera).getNextStartedActivity());
        assertTrue(camera.isFinishing());
    }
}
