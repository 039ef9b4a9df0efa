/*
 * Supplies a grid or gallery widget with ImageViews for one catalog from Constants, chosen once by
 * tag in the constructor. getCount reports the catalog's length, and getView shows the drawable at
 * the same index. getView reuses a passed-in view when there is one and otherwise builds a new one
 * sized to the screen.
 */
package com.syneno.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

public class ImageAdapterGriddd extends BaseAdapter {
    private Context context;
    private int[] ImageSrc;

    /**
     * The checks are separate ifs rather than else-ifs, but the tags are distinct, so at most one
     * matches. A type with no branch, such as tag_emoj or tag_background, leaves ImageSrc null.
     */
    public ImageAdapterGriddd(Context context, int type) {
        this.context = context;

        if (type == Constants.tag_eyebrow) {
            ImageSrc = Constants.eyebrow;
        }

        if (type == Constants.tag_eyeshedow) {
            ImageSrc = Constants.eyeshedow;
        }

        if (type == Constants.tag_macara) {
            ImageSrc = Constants.macara;
        }

        if (type == Constants.tag_eyelense) {
            ImageSrc = Constants.eyelense;
        }

        if (type == Constants.tag_blusher) {
            ImageSrc = Constants.blusher;
        }

        if (type == Constants.tag_lipstic) {
            ImageSrc = Constants.lipstic;
        }

        if (type == Constants.tag_dogface) {
            ImageSrc = Constants.dogface;
        }

        if (type == Constants.tag_rbtface) {
            ImageSrc = Constants.rbtface;
        }

        if (type == Constants.tag_renbow) {
            ImageSrc = Constants.renbow;
        }

        if (type == Constants.tag_masckra) {
            ImageSrc = Constants.masckra;
        }

        if (type == Constants.tag_sticker) {
            ImageSrc = Constants.sticker;
        }

        if (type == Constants.tag_crown) {
            ImageSrc = Constants.crown;
        }

        if (type == Constants.tag_girlhair) {
            ImageSrc = Constants.girlhair;
        }

        if (type == Constants.tag_caps) {
            ImageSrc = Constants.caps;
        }

        if (type == Constants.tag_sun) {
            ImageSrc = Constants.sun;
        }
        if (type == Constants.tag_gold_ear) {
            ImageSrc = Constants.gold_ear;
        }
        if (type == Constants.tag_gold_har) {
            ImageSrc = Constants.gold_har;
        }


    }

    public int getCount() {
        // The cell count is the catalog length, for example 4 for tag_renbow and 30 for
        // tag_lipstic.
        return ImageSrc.length;
    }

    public Object getItem(int position) {
        // No item object is exposed; a position's drawable is reached only through getView.
        return null;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        ImageView imageView;
        if (convertView == null) {
            imageView = new ImageView(context);

            // size scaled from a 480x800 reference screen
            DisplayMetrics m = context.getResources().getDisplayMetrics();
            int screen_width = m.widthPixels;
            int screen_height = m.heightPixels;
            // For a 1080 x 1920 screen this gives 1080*100/480 = 225 px wide and 1920*100/800 =
            // 240 px high; integer division drops any fraction.
            int imgWidth = (screen_width * 100) / 480;
            int imgHeight = (screen_height * 100) / 800;

            imageView.setLayoutParams(new Gallery.LayoutParams(imgWidth, imgHeight));
            imageView.setPadding(8, 8, 8, 8);
        } else {
            // A reused view keeps the size and padding set when it was first built, so only its
            // drawable changes.
            imageView = (ImageView) convertView;
        }

        imageView.setImageResource(ImageSrc[position]);
        return imageView;
    }
}
