/*
 * Shows CollageList rows as swatches in a RecyclerView. A row with an image value gets that
 * drawable, at a width taken from its imgselector. A row without one gets a solid background color
 * parsed from its color text. Rows whose imgselector is 105 also show their ratio text as a
 * caption. Every bind reads the row by position from the list handed to the constructor.
 */
package com.syneno.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.syneno.R;
import com.syneno.model.CollageList;

import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ViewHolder> {

    Context context;
    public ColorAdapter(Context context, List<CollageList> rowLists) {
        this.context = context;
        this.rowLists = rowLists;
    }

    List<CollageList> rowLists;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View view = LayoutInflater.from(context).inflate(R.layout.color_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // A recycled row's caption is cleared; only a 105 row sets it again below.
        holder.titel.setText(null);
        try {
            if (rowLists.get(position).getImage()!=null) {

                if (rowLists.get(position).getImgselector() == 105) {
                    // The cast needs the color view's parent in color_list to be a RelativeLayout;
                    // any other parent throws ClassCastException, which the catch here does not
                    // handle.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img.getLayoutParams();
                    // In this branch the width is always 105 px, the value just tested.
                    layoutParams.width = rowLists.get(position).getImgselector();
                    holder.titel.setText(rowLists.get(position).getRatio());
                    holder.img.setLayoutParams(layoutParams);
                    // If image is not numeric, parseInt throws after the new width is already
                    // applied, so the view keeps that width with its old drawable.
                    holder.img.setImageResource(Integer.parseInt(rowLists.get(position).getImage()));
                } else {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.img.getLayoutParams();
                    // imgselector becomes a raw pixel width, so 80 gives an image 80 px wide; the
                    // caption stays cleared for these rows.
                    layoutParams.width = rowLists.get(position).getImgselector();
                    holder.img.setLayoutParams(layoutParams);
                    holder.img.setImageResource(Integer.parseInt(rowLists.get(position).getImage()));
                }
            } else {
                // getColor must be a signed decimal ARGB int, since parseInt takes no "#" or hex
                // form. Any other text throws NumberFormatException, which is logged and leaves
                // the row's background as it was. A recycled row's drawable is cleared first, so
                // the color is not hidden.
                holder.img.setImageDrawable(null);
                holder.img.setBackgroundColor(Integer.parseInt(rowLists.get(position).getColor()));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return rowLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView titel;
        RelativeLayout relative;
        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.color);
            titel= view.findViewById(R.id.titel);
            relative= view.findViewById(R.id.relative);
        }
    }
}
