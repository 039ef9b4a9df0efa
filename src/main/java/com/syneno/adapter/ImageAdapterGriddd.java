package com.syneno.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Gallery adapter over one of the Constants arrays, chosen by the type passed in.
 */
public class ImageAdapterGriddd extends BaseAdapter {
    private Context context;
    private int[] ImageSrc;

    /**
     * The checks are independent ifs on the Constants tag values. A type that matches none of them
     * leaves ImageSrc null, so getCount and getView rely on a matched type.
     */
    public ImageAdapterGriddd(Context context, int type) {
        this.context = context;

        if (type == 11) {
            ImageSrc = Constants.eyebrow;
        }

        if (type == 12) {
            ImageSrc = Constants.eyeshedow;
        }

        if (type == 13) {
            ImageSrc = Constants.macara;
        }

        if (type == 14) {
            ImageSrc = Constants.eyelense;
        }

        if (type == 15) {
            ImageSrc = Constants.blusher;
        }

        if (type == 16) {
            ImageSrc = Constants.lipstic;
        }

        if (type == 17) {
            ImageSrc = Constants.dogface;
        }

        if (type == 18) {
            ImageSrc = Constants.rbtface;
        }

        if (type == 19) {
            ImageSrc = Constants.renbow;
        }

        if (type == 20) {
            ImageSrc = Constants.masckra;
        }

        if (type == 21) {
            ImageSrc = Constants.sticker;
        }

        if (type == 8) {
            ImageSrc = Constants.crown;
        }

        if (type == 10) {
            ImageSrc = Constants.girlhair;
        }

        if (type == 1) {
            ImageSrc = Constants.caps;
        }

        if (type == 7) {
            ImageSrc = Constants.sun;
        }
        if (type == 3) {
            ImageSrc = Constants.gold_ear;
        }
        if (type == 2) {
            ImageSrc = Constants.gold_har;
        }


    }

    public int getCount() {
        return ImageSrc.length;
    }

    /**
     * This always returns null, so callers read the item through the position.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView imageView;
        // Size and padding are set only on new views. A recycled convertView keeps what it already
        // has.
        if (convertView == null) {
            imageView = new ImageView(context);

            // size scaled from a 480x800 reference screen
            DisplayMetrics m;
            m = context.getResources().getDisplayMetrics();
            int screen_width = m.widthPixels;
            int screen_height = m.heightPixels;
            // Integer division truncates. For example, 1080x1920 gives 1080*100/480 = 225 wide and
            // 1920*100/800 = 240 high.
            int imgWidth = (screen_width * 100) / 480;
            int imgHeight = (screen_height * 100) / 800;

            imageView.setLayoutParams(new Gallery.LayoutParams(imgWidth, imgHeight));
            // setPadding takes raw pixels, so the inset does not scale with density.
            imageView.setPadding(8, 8, 8, 8);
        } else {
            imageView = (ImageView) convertView;
        }

        imageView.setImageResource(ImageSrc[position]);
        return imageView;
    }
}
