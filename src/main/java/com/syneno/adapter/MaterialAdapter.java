/*
 * Feeds CollageList rows to a RecyclerView as material_grid_item cells, each showing the drawable
 * whose resource id is kept as decimal text in the row's image field.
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

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.ViewHolder> {

    Context context;
    ViewGroup viewGroup;
    List<CollageList> rowLists;

    public MaterialAdapter(Context context, List<CollageList> rowLists) {
        this.context = context;
        this.rowLists = rowLists;
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so RecyclerView rather than the inflater adds the cell, while the
        // cell still gets the parent's layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.material_grid_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        try {
            // A null or non-numeric image is only logged, so a recycled cell keeps the previous
            // row's picture.
            holder.img.setImageResource(Integer.parseInt(rowLists.get(position).getImage()));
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

        public ViewHolder(View view) {
            super(view);
            img=view.findViewById(R.id.img);
        }
    }
}
