package com.syneno.Selfiecamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;

import com.syneno.activity.makeup;

import java.io.ByteArrayOutputStream;

/**
 * Selfie camera: asks the device's camera for a photo and hands it to the makeup editor.
 */
public class MainActivity extends AppCompatActivity {
    static final int REQ_CODE_CAMERA = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQ_CODE_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera returns its photo as a Bitmap under "data"; it goes to makeup as JPEG bytes,
        // as the gallery pick does on the home screen. A cancelled capture only closes.
        if (requestCode == REQ_CODE_CAMERA && resultCode == RESULT_OK && data != null) {
            Bitmap bitmap = (Bitmap) data.getExtras().get("data");
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
            Intent inte = new Intent(MainActivity.this, makeup.class);
            inte.putExtra("image", stream.toByteArray());
            startActivity(inte);
        }
        finish();
    }
}
