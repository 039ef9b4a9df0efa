package com.syneno.customwidgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that draws its text in the Sophia font from assets.
 */
public class TextViewRegularSophiaFont extends TextView {

    public TextViewRegularSophiaFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/Sophia.ttf"));
    }
}
