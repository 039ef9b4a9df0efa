/*
 * Runs the makeup screen under Robolectric with a 200 by 150 JPEG as its "image" extra and with
 * external storage mounted. The category buttons are pressed by calling their public handlers by
 * name through reflection. Stickers picked in the gallery are read back from the StickerView
 * through Touch.images and moved with Touch.gesture. That way the tests drive TopLayer and
 * MultiTouchController through the screen's own views, then check saving to storage and closing.
 */
package com.syneno.Selfiecamera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Gallery;
import android.widget.ImageView;

import com.syneno.R;
import com.syneno.activity.makeup;
import com.syneno.activity.stickermakeup.StickerView;
import com.syneno.adapter.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MakeupTest {
    /**
     * HANDLERS[i] must show the array CATEGORIES[i]; both hold 17 entries in matching order, so
     * "ele" pairs with Constants.sticker and "twl" with Constants.crown.
     */
    private static final String[] HANDLERS = {"one", "two", "three", "four", "five", "six", "seven", "eight",
            "nine", "ten", "ele", "twl", "thirt", "fort", "fift", "sixt", "sevent"};
    private static final int[][] CATEGORIES = {Constants.eyebrow, Constants.eyeshedow, Constants.macara,
            Constants.eyelense, Constants.blusher, Constants.lipstic, Constants.dogface, Constants.rbtface,
            Constants.renbow, Constants.masckra, Constants.sticker, Constants.crown, Constants.girlhair,
            Constants.caps, Constants.sun, Constants.gold_ear, Constants.gold_har};
    private ActivityController<makeup> controller;
    private makeup screen;
    private Gallery gallery;
    private StickerView stickers;

    @Before
    public void setUp() {
        // This is set before the activity is built, so the screen finds storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        controller = Robolectric.buildActivity(makeup.class, new Intent().putExtra("image", jpeg.toByteArray())).setup();
        screen = controller.get();
        gallery = (Gallery) screen.findViewById(R.id.simpleGallery1);
        stickers = (StickerView) screen.findViewById(R.id.selectedImageView);
    }

    private void tap(String handler) throws Exception {
        // Each handler takes the clicked View; null is passed in its place.
        makeup.class.getMethod(handler, View.class).invoke(screen, (View) null);
    }

    private static int centre(TopLayer.Img img) {
        Bitmap bitmap = ((BitmapDrawable) img.getDrawable()).getBitmap();
        // The added bitmaps are new objects, so the test compares a single pixel of each instead.
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    private int centre(int drawable) {
        return BitmapFactory.decodeResource(screen.getResources(), drawable).getPixel(24, 24);
    }

    @Test
    public void opensWithThePhotoAndTheGalleryHidden() {
        Bitmap photo = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.mainImage)).getDrawable()).getBitmap();
        assertEquals(200, photo.getWidth());
        assertEquals(150, photo.getHeight());
        assertEquals(View.GONE, gallery.getVisibility());
    }

    @Test
    public void eachCategoryShowsItsOwnArrayAndASecondTapHidesIt() throws Exception {
        for (int i = 0; i < HANDLERS.length; i++) {
            tap(HANDLERS[i]);
            // The handler name is the assertion message, so a failure shows which category broke.
            assertEquals(HANDLERS[i], View.VISIBLE, gallery.getVisibility());
            assertEquals(HANDLERS[i], CATEGORIES[i].length, gallery.getAdapter().getCount());
            tap(HANDLERS[i]);
            assertEquals(View.GONE, gallery.getVisibility());
        }
    }

    @Test
    public void galleryTapsAddStickersThatStayAcrossCategories() throws Exception {
        // Gallery positions 2 and 5 under "ele", then 0 under "twl", add sticker[2], sticker[5]
        // and crown[0] in that order.
        tap("ele");
        gallery.performItemClick(null, 2, 2);
        gallery.performItemClick(null, 5, 5);
        tap("twl");
        gallery.performItemClick(null, 0, 0);
        List<TopLayer.Img> images = Touch.images(stickers);
        assertEquals(3, images.size());
        assertEquals(centre(Constants.sticker[2]), centre(images.get(0)));
        assertEquals(centre(Constants.sticker[5]), centre(images.get(1)));
        assertEquals(centre(Constants.crown[0]), centre(images.get(2)));
    }

    @Test
    public void stickersMoveScaleAndTurnUnderTheFingers() throws Exception {
        tap("ele");
        gallery.performItemClick(null, 0, 0);
        gallery.performItemClick(null, 1, 1);
        List<TopLayer.Img> images = Touch.images(stickers);
        TopLayer.Img first = images.get(0), second = images.get(1);
        // The two stickers are centred at (100, 100) and (200, 250), far enough apart that each
        // gesture below touches only one.
        Touch.place(first, 100, 100);
        Touch.place(second, 200, 250);

        // One finger moves from (100, 100) to (120, 130), dragging the first sticker by (20, 30).
        // Afterwards the test expects it last in the image list.
        Touch.gesture(stickers, new float[][]{{100, 100}}, new float[][]{{120, 130}});
        assertEquals(120, first.getCenterX(), 0.01);
        assertEquals(130, first.getCenterY(), 0.01);
        assertSame(first, images.get(1));

        // Two fingers 40 apart about x 200 spread to 80 apart, so both scales double and the
        // centre stays at x 200.
        Touch.gesture(stickers, new float[][]{{180, 250}, {220, 250}}, new float[][]{{160, 250}, {240, 250}});
        assertEquals(2, second.getScaleX(), 0.01);
        assertEquals(2, second.getScaleY(), 0.01);
        assertEquals(200, second.getCenterX(), 0.01);
        // The fingers go from vertical, atan2(60, 0) = pi/2, to horizontal, atan2(0, 60) = 0. The
        // spread stays 60, so only the angle changes, by -pi/2.
        Touch.gesture(stickers, new float[][]{{200, 220}, {200, 280}}, new float[][]{{170, 250}, {230, 250}});
        assertEquals(-Math.PI / 2, second.getAngle(), 0.01);

        // The first touch is away from both stickers and must move neither. The second drag would
        // put the first sticker's centre at x 1120 and is expected to be refused, leaving it at
        // 120.
        Touch.gesture(stickers, new float[][]{{300, 450}}, new float[][]{{250, 400}});
        Touch.gesture(stickers, new float[][]{{120, 130}}, new float[][]{{1120, 130}});
        assertEquals(120, first.getCenterX(), 0.01);
        assertEquals(200, second.getCenterX(), 0.01);
        assertEquals(250, second.getCenterY(), 0.01);
    }

    @Test
    public void nextSavesTheLaidOutPictureUnderACountedName() throws Exception {
        tap("ele");
        gallery.performItemClick(null, 0, 0);
        // The sticker's centre is placed at (100, 100), the pixel checked in the saved picture.
        Touch.place(Touch.images(stickers).get(0), 100, 100);
        View picture = screen.findViewById(R.id.mlayout);
        int width = picture.getWidth(), height = picture.getHeight();
        // Saving twice makes the counter reach 2, so the two files are named PhotoMirror1 and
        // PhotoMirror2.
        screen.next(null);
        screen.next(null);

        File folder = new File(Environment.getExternalStorageDirectory(), screen.getString(R.string.app_name));
        byte[] jpeg = Files.readAllBytes(new File(folder, "PhotoMirror1.JPEG").toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(width, saved.getWidth());
        assertEquals(height, saved.getHeight());
        int sticker = centre(Constants.sticker[0]), pixel = saved.getPixel(100, 100);
        // JPEG is lossy, so red and blue together are allowed to differ by under 40.
        assertTrue(Math.abs(Color.red(sticker) - Color.red(pixel)) + Math.abs(Color.blue(sticker) - Color.blue(pixel)) < 40);
        File second = new File(folder, "PhotoMirror2.JPEG");
        assertTrue(second.length() > 0);
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(screen).getInt("count", 0));
        assertEquals("Save to : " + second.getAbsolutePath(), ShadowToast.getTextOfLatestToast());

        // The temp file exists after saving and must be gone once the activity is destroyed.
        File temp = new File(folder, "temp/" + makeup.TEMP_PHOTO_FILE_NAME);
        assertTrue(temp.exists());
        controller.pause().stop().destroy();
        assertFalse(temp.exists());
    }

    @Test
    public void backControlAndBackKeyClose() {
        screen.back(null);
        assertTrue(screen.isFinishing());
        // The first screen is already finishing, so a second one, built from the same intent,
        // tests the back key.
        makeup other = Robolectric.buildActivity(makeup.class, screen.getIntent()).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }
}
