/*
 * Builds a collage screen from the photos picked last on the home screen. onCreate reads the last
 * "index" entries of HomeActivity.list through the content resolver and loads each one as a framed
 * drawable on the TopLayer. It then sets up two horizontal lists. A tap on the tool bar (navList)
 * goes through onRowTapped to showTool, which rebuilds rows and gives toolList a new adapter. A
 * tap on a toolList row indexes that same rows list by position and acts by the current tool, so a
 * row tap always reads the list built by the latest showTool.
 */
package com.syneno.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.syneno.R;
import com.syneno.Selfiecamera.TopLayer;
import com.syneno.adapter.Adapter;
import com.syneno.adapter.ColorAdapter;
import com.syneno.adapter.Constants;
import com.syneno.adapter.MaterialAdapter;
import com.syneno.adapter.NavRecyclerAdapter;
import com.syneno.model.CollageList;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Collage of the photos just picked on the home screen, arranged by touch on a TopLayer, with a
 * tool bar for its ratio, background colour, background material and stickers.
 */
public class CollageActivity extends AppCompatActivity {
    /**
     * These are the positions of the four tool bar rows added in onCreate, in that order; showTool
     * and onRowTapped compare tool with them, and any other value falls into the sticker branch.
     */
    static final int TOOL_RATIO = 0;
    static final int TOOL_COLOR = 1;
    static final int TOOL_MATERIAL = 2;
    static final int TOOL_STICKER = 3;
    /**
     * Picked photos get this frame; stickers get none.
     */
    static final int FRAME_COLOR = Color.DKGRAY;
    /**
     * RATIOS and RATIO_IMAGES are parallel arrays, entry i of one going with entry i of the other,
     * so both must keep the same length and order.
     */
    static final String[] RATIOS = {"1:1", "4:3", "3:4", "16:9"};
    static final int[] RATIO_IMAGES = {R.drawable.ratio_1_1, R.drawable.ratio_4_3, R.drawable.ratio_3_4, R.drawable.ratio_16_9};
    /**
     * Rows store these as decimal text and parse them back with Integer.parseInt; opaque colours
     * are negative ints (white is -1), which round-trip as "-1" and the like.
     */
    static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
    static final int[] MATERIALS = {R.drawable.material1, R.drawable.material2, R.drawable.material3, R.drawable.material4};

    TopLayer collageLayer;
    RecyclerView navList, toolList;
    /**
     * These are the rows shown in toolList. showTool replaces the list rather than clearing it,
     * and onRowTapped reads it by position; it is empty until the first tool bar tap.
     */
    List<CollageList> rows = new ArrayList<CollageList>();
    /**
     * This is the position of the last tapped tool bar row; it starts at 0, which is TOOL_RATIO.
     */
    int tool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage);
        collageLayer = findViewById(R.id.collageLayer);

        // The last "index" entries of the list are this pick.
        List<CollageList> picks = HomeActivity.list;
        // With no "index" extra, every entry is used. For example, 4 picks with index 3 give
        // subList(1, 4), the last three, in list order. index must lie between 0 and the list
        // size, or subList throws IndexOutOfBoundsException.
        int index = getIntent().getIntExtra("index", picks.size());
        for (CollageList pick : picks.subList(picks.size() - index, picks.size())) {
            try {
                // Each pick holds a Uri as text. An IOException on one pick is logged and only
                // that pick is skipped; the others still load.
                InputStream in = getContentResolver().openInputStream(Uri.parse(pick.getImage()));
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                collageLayer.loadOne(new BitmapDrawable(getResources(), bitmap), this, FRAME_COLOR);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        findViewById(R.id.remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                collageLayer.unloadOne();
            }
        });

        // The tool bar rows keep a drawable resource id as text in image, like the other rows;
        // their order fixes the positions TOOL_RATIO to TOOL_STICKER.
        List<CollageList> tools = new ArrayList<CollageList>();
        tools.add(row(R.drawable.ic_ratio, "Ratio"));
        tools.add(row(R.drawable.ic_color, "Color"));
        tools.add(row(R.drawable.ic_material, "Material"));
        tools.add(row(R.drawable.ic_sticker, "Sticker"));
        navList = list(R.id.navList);
        navList.setAdapter(new NavRecyclerAdapter(this, tools));
        // toolList has no adapter until the first tool bar row is tapped.
        toolList = list(R.id.toolList);
    }

    /**
     * The image field gets a resource id as decimal text, which onRowTapped reads back with
     * Integer.parseInt.
     */
    private static CollageList row(int image, String name) {
        CollageList row = new CollageList();
        row.setImage(String.valueOf(image));
        row.setName(name);
        return row;
    }

    /**
     * A horizontal list whose row taps come to onRowTapped.
     */
    private RecyclerView list(int id) {
        // recycler is final so the click listener can pass it on; onRowTapped compares it by
        // identity with navList to tell the two lists apart.
        final RecyclerView recycler = findViewById(id);
        recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // A listener is set on each child as it attaches, so every row forwards its taps.
                // The position is read at click time, so it follows the row's current binding.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRowTapped(recycler, recycler.getChildAdapterPosition(v));
                    }
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        });
        return recycler;
    }

    void onRowTapped(RecyclerView recycler, int position) {
        if (recycler == navList) {
            showTool(position);
            return;
        }
        // position indexes rows, the list the last showTool built and gave to the current adapter.
        CollageList row = rows.get(position);
        if (tool == TOOL_RATIO) {
            // For example, "4:3" splits into "4" and "3" and leads to setRatio(4, 3).
            String[] ratio = row.getRatio().split(":");
            setRatio(Integer.parseInt(ratio[0]), Integer.parseInt(ratio[1]));
        } else if (tool == TOOL_COLOR) {
            // Colour rows hold an ARGB int as decimal text, as written by showTool.
            collageLayer.setBackgroundColor(Integer.parseInt(row.getColor()));
        } else if (tool == TOOL_MATERIAL) {
            // Material and sticker rows hold a drawable resource id as decimal text.
            collageLayer.setBackgroundResource(Integer.parseInt(row.getImage()));
        } else {
            // Stickers are loaded with frame colour 0, while picked photos get FRAME_COLOR.
            collageLayer.loadOne(ContextCompat.getDrawable(this, Integer.parseInt(row.getImage())), this, 0);
        }
    }

    /**
     * Fills the tool list with the rows of the tool at that position of the tool bar.
     */
    void showTool(int position) {
        // tool is set before the rows are built, so later toolList taps act with this tool.
        tool = position;
        rows = new ArrayList<CollageList>();
        if (tool == TOOL_RATIO) {
            for (int i = 0; i < RATIOS.length; i++) {
                CollageList row = row(RATIO_IMAGES[i], null);
                row.setImgselector(105);
                row.setRatio(RATIOS[i]);
                rows.add(row);
            }
            // Ratio rows go to ColorAdapter just as colour rows do, so one adapter binds both
            // kinds.
            toolList.setAdapter(new ColorAdapter(this, rows));
        } else if (tool == TOOL_COLOR) {
            for (int color : COLORS) {
                CollageList row = new CollageList();
                row.setColor(String.valueOf(color));
                rows.add(row);
            }
            toolList.setAdapter(new ColorAdapter(this, rows));
        } else if (tool == TOOL_MATERIAL) {
            for (int material : MATERIALS) {
                rows.add(row(material, null));
            }
            toolList.setAdapter(new MaterialAdapter(this, rows));
        } else {
            // Each sticker row takes its resource id from Constants.sticker, in array order.
            for (int sticker : Constants.sticker) {
                rows.add(row(sticker, null));
            }
            toolList.setAdapter(new Adapter(this, rows));
        }
    }

    /**
     * Gives the collage the largest size of that width-to-height ratio that fits its frame.
     */
    void setRatio(int width, int height) {
        // The parent's current size bounds the collage, so this needs a laid-out parent; if its
        // width or height is still 0, the scale is 0 and the layer gets size 0.
        View frame = (View) collageLayer.getParent();
        // The smaller scale picks the tighter side. For example, a 1000 by 600 frame with 4:3
        // gives min(250, 200) = 200, which makes the collage 800 by 600.
        float scale = Math.min(frame.getWidth() / (float) width, frame.getHeight() / (float) height);
        ViewGroup.LayoutParams params = collageLayer.getLayoutParams();
        // The int casts truncate, so a side can end up a pixel short of the exact ratio.
        params.width = (int) (width * scale);
        params.height = (int) (height * scale);
        collageLayer.setLayoutParams(params);
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        // A trackball click switches the collage's touch mode.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            collageLayer.trackballClicked();
            // Returning true consumes the press so it goes no further.
            return true;
        }
        return super.onTrackballEvent(event);
    }
}
