/*
 * Binds CollageList rows to nav_list entries in a RecyclerView. Each entry shows the row's name as
 * text, and its image field, parsed as a drawable resource id, as an icon.
 */
package com.syneno.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syneno.R;
import com.syneno.model.CollageList;

import java.util.List;

public class NavRecyclerAdapter extends RecyclerView.Adapter<NavRecyclerAdapter.ViewHolder> {

    Context context;
    List<CollageList> rowLists;

    public NavRecyclerAdapter(Context context, List<CollageList> rowLists) {
        this.context = context;
        this.rowLists = rowLists;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated against the RecyclerView without attaching, because the adapter
        // contract leaves attaching to RecyclerView.
        View itemView = LayoutInflater.from(context).inflate(R.layout.nav_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holderViewHolder, int position) {

        try {
            // The label is set before the image id is parsed; if it fails to parse, the row shows
            // no icon rather than a recycled row's old one.
            holderViewHolder.txt.setText(rowLists.get(position).getName());
            // Integer.parseInt also throws NumberFormatException for a null image, so a null image
            // reaches the same catch.
            holderViewHolder.img.setImageResource(Integer.parseInt(rowLists.get(position).getImage()));
        } catch (NumberFormatException e) {
            holderViewHolder.img.setImageDrawable(null);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The size is read live from the list passed in, so changes to that list show only after
        // the caller notifies the adapter.
        return rowLists.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;
        TextView txt;

        public ViewHolder(View view) {
            super(view);
            img=view.findViewById(R.id.img);
            txt=view.findViewById(R.id.txt);

        }
    }

}
