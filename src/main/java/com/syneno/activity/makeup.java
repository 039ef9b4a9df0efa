/*
 * Shows a photo passed in the launching intent and lets the user place decorative images on it as
 * stickers, then saves the result as a JPEG. Each category button toggles one shared gallery strip
 * and refills it through showTemplateDialog. A click on an item decodes that item's drawable, adds
 * it to the StickerView and shows an interstitial ad. next() renders the whole layout into a
 * temporary file through saveImage, copies it to a numbered output file and asks the media scanner
 * to index it. onCreate must run onCrt and createAppDir before any save, because saveImage and
 * onDestroy both use the temporary-file path that createAppDir sets.
 */
package com.syneno.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syneno.R;
import com.syneno.activity.stickermakeup.StickerView;
import com.syneno.adapter.Constants;
import com.syneno.adapter.ImageAdapterGriddd;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class makeup extends AppCompatActivity {


    /**
     * simpleGallery1 is the single strip shared by every category; each button press replaces its
     * adapter and click listener, so only the last chosen category is live.
     */
    Gallery simpleGallery,simpleGallery1;
    private Gallery templateGallery;
    Gallery gallery;
    private int galleryId;
    /**
     * frameBitmap holds the most recently decoded sticker image and keeps it between clicks; the
     * bitmap field is never assigned in this class, since onCrt decodes into a local of the same
     * name.
     */
    Bitmap bitmap,frameBitmap;
    private Uri imageFileUri;
    /**
     * Path of the temporary JPEG chosen by createAppDir; saveImage writes it and then copies it,
     * and onDestroy deletes it.
     */
    File mFileTemp1;


    private Display display;

    private Dialog dialog;

    /* temporary photo file name*/
    public static final String TEMP_PHOTO_FILE_NAME = "PicStain.jpg";
    /**
     * Reassigned to "PhotoMirror" at the start of every save and used as the base of the output
     * file name.
     */
    public static  String TEMP_PHOTO_FILE_NAME1;

    // Request code for selecting a photo from gallery or taking photo using camera
    public static final int REQUEST_CODE_GALLERY = 0x1;
    public static final int REQUEST_CODE_TAKE_PICTURE = 0x2;

    private static ImageButton buy;
    private static ImageButton lovee;
    private static ImageButton war;
    private static ImageButton warbuy;

    InterstitialAd iad;


    Button done;

    private Matrix savedMatrix = new Matrix();
    private Matrix matrix = new Matrix();

    public File imageFile;
    public File imageSaveFile = null;
    private boolean issaved;
    private Button one;
    private Button two;
    private Button three;
    private Button four;
    private Button five;
    private Button six;
    private Button seven;
    private Button eight;
    private Button nine;
    private Button ten;

    private boolean isTextMode = true;

    private ImageView mainImage;
    Button cancel;
    private TextView textDynamic;
    private RelativeLayout title;

    StickerView selectedImageView;

    String name;
    AdView adView;
    /**
     * One request is built when the activity is constructed and reused for the banner and for
     * every interstitial load.
     */
    AdRequest adRequest = new AdRequest.Builder().build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before onCrt, because onCrt looks up its views and would get null
        // otherwise.
        setContentView(R.layout.activity_makeup);
        onCrt();
        // mlayout is the container whose drawing cache becomes the saved image, so whatever it
        // holds (photo plus stickers) is what gets written.
        mlayout=findViewById(R.id.mlayout);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        simpleGallery1=findViewById(R.id.simpleGallery1);
        simpleGallery1.setSpacing(15);
        adView=findViewById(R.id.adView);
        adView.loadAd(adRequest);
        // The interstitial is loaded here once and reloaded before each show in the sticker click
        // handler and in next().
        iad = new InterstitialAd(this);
        iad.setAdUnitId(getString(R.string.ad_unit_id));
        iad.loadAd(adRequest);
        // Runs last in onCreate but must complete before any save or destroy, since both
        // dereference mFileTemp1.
        createAppDir();
    }

    /**
     * Binds the views and shows the incoming photo; the launching intent must carry extras with a
     * byte array under "image", otherwise reading it fails on null.
     */
    public void onCrt(){

        mainImage = findViewById(R.id.mainImage);
        one=findViewById(R.id.one);
        two=findViewById(R.id.two);
        three=findViewById(R.id.three);
        four=findViewById(R.id.four);
        five=findViewById(R.id.five);
        six=findViewById(R.id.six);
        seven=findViewById(R.id.seven);
        eight=findViewById(R.id.eight);
        nine=findViewById(R.id.nine);
        ten=findViewById(R.id.ten);
        ImageView save=findViewById(R.id.save);
        Bundle pdata = this.getIntent().getExtras();
        byte[] data = pdata.getByteArray("image");
        // decodeByteArray returns null for bytes it cannot decode, in which case mainImage simply
        // shows no bitmap.
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        mainImage .setImageBitmap(bitmap);
        selectedImageView = findViewById(R.id.selectedImageView);

    }
    /**
     * Each category handler flips the strip between VISIBLE and GONE and then reloads it with its
     * own category whatever the new visibility. For example, with the strip showing eyebrows,
     * pressing two hides it while loading eyeshadows, and a second press of two shows them.
     */
    public void one(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_eyebrow);

    }
    public void two(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_eyeshedow);

    }
    public void three(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_macara);

    }
    public void four(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_eyelense);

    }
    public void five(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_blusher);

    }
    public void six(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_lipstic);

    }
    public void seven(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_dogface);

    }
    public void eight(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_rbtface);

    }
    public void nine(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_renbow);

    }
    public void ten(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_masckra);

    }
    /**
     * ele through sevent repeat the same toggle-and-load pattern for the remaining sticker
     * categories; each passes a different Constants tag.
     */
    public void ele(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_sticker);

    }
    public void twl(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_crown);

    }
    public void thirt(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_girlhair);

    }
    public void fort(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_caps);

    }
    public void fift(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_sun);

    }
    public void sixt(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_gold_ear);

    }
    public void sevent(View v){
        if (simpleGallery1.getVisibility() == View.VISIBLE) {
            simpleGallery1.setVisibility(View.GONE);
        }
        else{
            simpleGallery1.setVisibility(View.VISIBLE);
        }
        showTemplateDialog(Constants.tag_gold_har);

    }

    private RelativeLayout mlayout;

    private int Dwidth;
    private int Dheight;
    private Point size;

    /**
     * Tries to create <external storage>/<app_name>/temp and ignores the mkdirs result. The
     * temporary file goes there only when external storage is mounted; otherwise it goes in the
     * app's internal files directory.
     */
    private void createAppDir() {
        String dirPath = Environment.getExternalStorageDirectory().toString();
        File file = new File(dirPath + "/" + getString(R.string.app_name)+"/temp");
        file.mkdirs();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp1 = new File(dirPath + "/" + getString(R.string.app_name)+"/temp/", TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp1 = new File(this.getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
    }

    /**
     * Fills the gallery with the items of the given category; a clicked item
     * is added as a sticker on the photo.
     */
    private void showTemplateDialog(final int pos) {

        // A new adapter is built for each category; the listener captures pos, so the item index
        // is read from the matching Constants array for that same category.
        simpleGallery1.setAdapter(new ImageAdapterGriddd(makeup.this, pos));

        simpleGallery1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // The pos values handled here must match the tags passed by the button
                // handlers. For an unmatched pos, frameBitmap keeps the previous choice, or null
                // on the first click.
                if (pos == Constants.tag_eyebrow) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.eyebrow[ position]);
                }else if (pos == Constants.tag_eyeshedow) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.eyeshedow[ position]);
                }else if (pos == Constants.tag_macara) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.macara[ position]);
                }else if (pos == Constants.tag_eyelense) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.eyelense[ position]);
                }else if (pos == Constants.tag_blusher) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.blusher[ position]);
                }else if (pos == Constants.tag_lipstic) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.lipstic[ position]);
                }else if (pos == Constants.tag_dogface) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.dogface[ position]);
                }else if (pos == Constants.tag_rbtface) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.rbtface[ position]);
                }else if (pos == Constants.tag_renbow) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.renbow[ position]);
                }else if (pos == Constants.tag_masckra) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.masckra[ position]);
                }else if (pos == Constants.tag_sticker) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.sticker[ position]);
                }else if (pos == Constants.tag_crown) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.crown[ position]);
                }
                else if (pos == Constants.tag_girlhair) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.girlhair[ position]);
                }
                else if (pos == Constants.tag_caps) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.caps[ position]);
                }else if (pos == Constants.tag_sun) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.sun[ position]);
                }else if (pos == Constants.tag_gold_ear) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.gold_ear[ position]);
                }else if (pos == Constants.tag_gold_har) {
                    frameBitmap = BitmapFactory.decodeResource(getResources(),
                            Constants.gold_har[ position]);
                }

                // Every click stacks another sticker; nothing replaces or removes an earlier one
                // here.
                selectedImageView.addSticker(frameBitmap);
                // An interstitial load and show are requested on every sticker pick, using the
                // shared adRequest.
                iad.loadAd(adRequest);
                iad.show();

            }
        });


    }

    /**
     * Requests an ad and then saves; the save does not wait for the ad.
     */
    public void next(View v){
        iad.loadAd(adRequest);
        iad.show();
        saveImage();
    }

    /**
     * Renders the layout into the temporary file and copies it to a numbered
     * file in the app directory.
     */
    protected void saveImage() {
        TEMP_PHOTO_FILE_NAME1="PhotoMirror";
        // The cache must be enabled before getDrawingCache, and laying the container out at its
        // measured size makes the snapshot match its current dimensions.
        mlayout.setDrawingCacheEnabled(true);
        final int measuredWidth = mlayout.getMeasuredWidth();
        final int measuredHeight = mlayout.getMeasuredHeight();
        mlayout.layout(0, 0, measuredWidth, measuredHeight);
        Bitmap final_bitmap_draw = mlayout.getDrawingCache(true);
        try {
            // The snapshot is written at JPEG quality 90 to the temporary file; if the write
            // fails, the cache is released and the method returns before the save counter changes.
            FileOutputStream fos = new FileOutputStream(mFileTemp1);
            final_bitmap_draw.compress(Bitmap.CompressFormat.JPEG, 90,
                    fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            mlayout.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // A persistent counter in default preferences numbers the outputs. It is pre-incremented
        // and committed before use: a stored 0 yields file number 1 and stores 1, and the next
        // save yields 2.
        int saveCount = prefs.getInt("count", 0);

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("count", ++saveCount);
        editor.commit();

        String dirPath = Environment.getExternalStorageDirectory().toString();
        // Tries to create a directory <app_name>/<app_name>; the output file built below sits
        // directly in <app_name>, so its parent comes from the temp-folder creation in
        // createAppDir.
        File file = new File(dirPath + "/" + getString(R.string.app_name)+"/"+getString(R.string.app_name));
        file.mkdirs();
        if (Environment.MEDIA_MOUNTED.equals(Environment
                .getExternalStorageState())) {
            // With a count of 3 this yields <external storage>/<app_name>/PhotoMirror3.JPEG.
            imageSaveFile = new File(dirPath + "/" + getString(R.string.app_name)+"/"+TEMP_PHOTO_FILE_NAME1
                    + saveCount + ".JPEG");
            try {
                // Opening and closing a stream creates the file empty so it exists before the
                // copy; a failure here is only logged, and the copy then gets its own chance to
                // fail.
                new FileOutputStream(imageSaveFile).close();

            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // The internal-storage fallback uses the bare name "PhotoMirror" with no count or
            // extension, so each such save overwrites the previous one.
            imageSaveFile = new File(this.getFilesDir(),
                    TEMP_PHOTO_FILE_NAME1);
        }
        try {
            // The output is copied from the temporary file, which the JPEG write above has just
            // filled; a failed copy is reported and nothing is announced or scanned.
            copyFile(mFileTemp1, imageSaveFile);
        } catch (IOException e) {
            e.printStackTrace();
            mlayout.setDrawingCacheEnabled(false);
            Toast.makeText(this, "Could not save the image", Toast.LENGTH_SHORT).show();
            return;
        }



        // Resets the container to the photo's current size, below the title view, with margins
        // scaled from an 800-pixel reference height. On a 1600-pixel-high screen, top =
        // 1600*10/800 = 20 and bottom = 1600*117/800 = 234; integer division truncates.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                mainImage.getWidth(), mainImage.getHeight());
        int screenHeight= getResources().getDisplayMetrics().heightPixels;
        int topMargin= screenHeight * 10 / 800;

        int bottomMargin= screenHeight * 117/ 800;

        layoutParams.addRule(RelativeLayout.BELOW, R.id.title);
        layoutParams.setMargins(0, topMargin, 0, bottomMargin);
        mlayout.setLayoutParams(layoutParams);
        // Disabling the cache releases the snapshot bitmap now that the file has been written and
        // copied.
        mlayout.setDrawingCacheEnabled(false);


        Toast.makeText(this, "Save to : " + imageSaveFile.getAbsolutePath(),
                Toast.LENGTH_SHORT).show();
        try {
            // Asks the media scanner to index the new file so it appears in media listings; the
            // completion callback does nothing.
            MediaScannerConnection.scanFile(
                    getApplicationContext(),
                    new String[]{imageSaveFile.getAbsolutePath()}, null,
                    new MediaScannerConnection.OnScanCompletedListener() {
                        @Override
                        public void onScanCompleted(String path, Uri uri) {
                        }
                    });

            // Also broadcasts a mounted event for the external storage root; any exception from
            // either call is swallowed, so a save never fails at this step.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri
                    .parse("file://"
                            + Environment.getExternalStorageDirectory())));
        } catch (Exception e) {

        }
    }

    /*
     * Copies a file from one path to another.
     * src and dst are file descriptors to any file.
     */
    public void copyFile(File src, File dst) throws IOException {
        // Streams src into dst in 1 KB chunks, truncating any existing dst content; an exception
        // from open, read or write propagates to the caller.
        InputStream in = new FileInputStream(src);
        OutputStream out = new FileOutputStream(dst);

        // Transfer bytes from in to out
        byte[] buf = new byte[1024];
        int len;
        // read returns -1 at end of stream, which ends the loop; it returns 0 only for an empty
        // buffer, which never happens with this 1024-byte one.
        while ((len = in.read(buf)) > 0) {
            out.write(buf, 0, len);
        }
        in.close();
        out.close();
    }

    public void back(View v){
        // Calls the superclass back handling directly rather than this class's override, so the
        // back button's effect follows AppCompatActivity's default.
        super.onBackPressed();
    }

    @Override
    public void onBackPressed(){

        // Closing the activity here triggers onDestroy, which removes the temporary file.
        finish();
    }

    @Override
    public void onResume(){
        super.onResume();
    }


    @Override
    public void onPause(){
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy(){
        // Code to delete Image saved in temp folder:
        if (mFileTemp1.exists()) {
            mFileTemp1.delete();
        }
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
