package com.syneno.activity.stickermakeup;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import com.syneno.Selfiecamera.TopLayer;

/**
 * The makeup screen's sticker canvas: a TopLayer whose stickers are placed without a frame.
 */
public class StickerView extends TopLayer {

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addSticker(Bitmap bitmap) {
        loadOne(new BitmapDrawable(getResources(), bitmap), getContext(), 0);
    }
}
