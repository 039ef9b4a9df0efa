/*
 * Feeds a list of CollageList rows to a RecyclerView, one collage_list row per entry. Each row's
 * single ImageView shows the drawable whose resource id is stored as decimal text in the row's
 * image field.
 */
package com.syneno.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.syneno.R;
import com.syneno.model.CollageList;

import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.MyViewHolder> {

    Context context;
    ViewGroup viewGroup;

    List<CollageList> rowLists;

    public Adapter(Context context, List<CollageList> rowLists) {
        this.context = context;
        this.rowLists = rowLists;
    }



    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params and leaves adding the row to RecyclerView itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.collage_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        try {
            // A null or non-numeric image makes parseInt throw NumberFormatException, which is
            // only logged, so a recycled holder keeps its earlier picture.
            holder.img_android.setImageResource(Integer.parseInt(rowLists.get(position).getImage()));

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return rowLists.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_android;

        public MyViewHolder(View view) {
            super(view);
            img_android=view.findViewById(R.id.avtar);

        }
    }
}
