/*
 * Runs CollageActivity under Robolectric, with MediaImages serving the picked Uris. start fills
 * HomeActivity.list with chosen images and launches the screen with an "index" extra. The tests
 * then read the layer's images through Touch.images, keep that list, and check it again after
 * later actions. An image is known by its width, since image n of MediaImages is 40 + n pixels
 * wide.
 */
package com.syneno.Selfiecamera;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.syneno.MediaImages;
import com.syneno.R;
import com.syneno.activity.CollageActivity;
import com.syneno.activity.HomeActivity;
import com.syneno.adapter.ColorAdapter;
import com.syneno.model.CollageList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {
    private CollageActivity screen;
    private TopLayer collage;

    /** Starts the screen as HomeActivity does, with these images in its list. */
    private List<TopLayer.Img> start(int index, int... images) throws Exception {
        MediaImages.install();
        // HomeActivity.list is static, so picks from an earlier test would otherwise still be
        // counted.
        HomeActivity.list.clear();
        for (int n : images) {
            CollageList pick = new CollageList();
            pick.setImage(MediaImages.uri(n).toString());
            HomeActivity.list.add(pick);
        }
        // setup() takes the screen through create, start and resume, so onCreate has already
        // loaded the picks.
        screen = Robolectric.buildActivity(CollageActivity.class, new Intent().putExtra("index", index)).setup().get();
        collage = (TopLayer) screen.findViewById(R.id.collageLayer);
        return Touch.images(collage);
    }

    private static int width(TopLayer.Img img) {
        return ((BitmapDrawable) img.getDrawable()).getBitmap().getWidth();
    }

    private void tap(int list, int row) {
        // The first idle lets the list lay out and bind its rows so getChildAt(row) exists; the
        // second runs whatever the click posted.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) screen.findViewById(list)).getChildAt(row).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void placesExactlyTheJustPickedPhotos() throws Exception {
        // An index of 3 out of four picks takes images 2, 3 and 4, so the first is 42 wide and the
        // third 44.
        List<TopLayer.Img> images = start(3, 1, 2, 3, 4);
        assertEquals(3, images.size());
        assertEquals(42, width(images.get(0)));
        assertEquals(44, width(images.get(2)));
    }

    @Test
    public void frameShowsOneFramedPhoto() throws Exception {
        List<TopLayer.Img> images = start(1, 5);
        assertEquals(1, images.size());
        assertEquals(45, width(images.get(0)));
        Field frame = TopLayer.Img.class.getDeclaredField("frameColor");
        frame.setAccessible(true);
        // Picked photos are framed, so the frame colour, read by reflection, must be non-zero.
        assertNotEquals(0, frame.getInt(images.get(0)));
    }

    @Test
    public void eachToolRowHasItsEffect() throws Exception {
        List<TopLayer.Img> images = start(1, 1);
        tap(R.id.navList, 0);
        tap(R.id.toolList, 1);
        // Row 1 of the ratio tool is "4:3"; the 0.02 delta allows for the int truncation in
        // setRatio.
        assertEquals(4 / 3f, collage.getWidth() / (float) collage.getHeight(), 0.02);
        tap(R.id.navList, 1);
        // Row 2 of the colour tool is Color.RED.
        tap(R.id.toolList, 2);
        assertEquals(Color.RED, ((ColorDrawable) collage.getBackground()).getColor());
        tap(R.id.navList, 2);
        tap(R.id.toolList, 1);
        // Material row 1 is material2. The two bitmaps are different objects, so the test compares
        // one pixel of each.
        assertEquals(BitmapFactory.decodeResource(screen.getResources(), R.drawable.material2).getPixel(0, 0),
                ((BitmapDrawable) collage.getBackground()).getBitmap().getPixel(0, 0));
        tap(R.id.navList, 3);
        // Sticker row 0 adds a second image next to the one photo.
        tap(R.id.toolList, 0);
        assertEquals(2, images.size());
    }

    @Test
    public void removeTakesOffTheTopImageUntilNoneIsLeft() throws Exception {
        List<TopLayer.Img> images = start(2, 1, 2);
        // Invalidation is cleared first, so the check that follows sees only the redraw the
        // removal caused.
        shadowOf(collage).clearWasInvalidated();
        screen.findViewById(R.id.remove).performClick();
        assertTrue(shadowOf(collage).wasInvalidated());
        assertEquals(1, images.size());
        // Image 2, loaded last, is the one removed, leaving image 1, which is 41 wide.
        assertEquals(41, width(images.get(0)));
        assertEquals("item removed", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.remove).performClick();
        // The first of these clicks removes the last image, and the second finds none left.
        screen.findViewById(R.id.remove).performClick();
        assertEquals("No more item", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void colorRowBoundAfterARatioRowShowsItsColor() throws Exception {
        start(1, 1);
        CollageList ratio = new CollageList(), color = new CollageList();
        ratio.setImage(String.valueOf(R.drawable.ratio_4_3));
        ratio.setImgselector(105);
        ratio.setRatio("4:3");
        color.setColor(String.valueOf(Color.RED));
        // Binding one holder with a ratio row and then a colour row checks that the colour row
        // clears the image the ratio row set.
        ColorAdapter adapter = new ColorAdapter(screen, Arrays.asList(ratio, color));
        ColorAdapter.ViewHolder row = adapter.onCreateViewHolder((RecyclerView) screen.findViewById(R.id.toolList), 0);
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        ImageView swatch = (ImageView) row.itemView.findViewById(R.id.color);
        assertNull(swatch.getDrawable());
        assertEquals(Color.RED, ((ColorDrawable) swatch.getBackground()).getColor());
    }

    @Test
    public void trackballClickStopsTurningAndScalesAxesApart() throws Exception {
        TopLayer.Img photo = start(1, 1).get(0);
        Touch.place(photo, 150, 200);
        screen.onTrackballEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // The photo's centre is at (150, 200). These fingers turn a quarter turn about it, yet
        // after the trackball click the angle must stay 0.
        Touch.gesture(collage, new float[][]{{135, 185}, {165, 215}}, new float[][]{{165, 185}, {135, 215}});
        assertEquals(0, photo.getAngle(), 0.001);
        // The fingers lie on a horizontal line and spread from 30 to 60, so x scale must double
        // while y scale stays 1.
        Touch.gesture(collage, new float[][]{{135, 200}, {165, 200}}, new float[][]{{120, 200}, {180, 200}});
        assertEquals(2, photo.getScaleX(), 0.01);
        assertEquals(1, photo.getScaleY(), 0.01);
    }
}
