/*
 * Home screen that sets up ads and storage permissions and offers entry tiles that start other
 * activities. The share tile opens MainActivity. The magazin tile opens the system chooser for one
 * image, and onActivityResult copies that image into a temp file, then sends it as JPEG bytes to
 * the makeup activity. The collage and frame tiles open a multi-image bottom picker; showUriList
 * appends each picked URI to the public static list, counts it in countIndex, and starts
 * CollageActivity when the count fits the mode in singlePick. onResume clears the list and the
 * count, so each visit starts a fresh selection.
 */
package com.syneno.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.syneno.R;
import com.syneno.Selfiecamera.MainActivity;
import com.syneno.bottombar.AnimationBottomBar;
import com.syneno.customwidgets.TextViewRegularSophiaFont;
import com.syneno.model.CollageList;

import gun0912.tedbottompicker.TedBottomPicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {
    private Toolbar toolbar2;
    private LinearLayout title;
    private TextViewRegularSophiaFont collagetext;
    private CardView card_view;
    private LinearLayout bottombar;

    /**
     * Copies until read returns -1, writing only bytesRead bytes of each chunk so a short final
     * read adds no stale data; neither stream is closed here, which is left to the caller.
     */
    public static void copyStream(InputStream input, OutputStream output)
            throws IOException {

        byte[] buffer = new byte[1024]; // Adjust if you want
        int bytesRead;
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }
    AnimationBottomBar mAnimationBottomBar;

    AdView adView;
    AdRequest adRequestBanner;
    /**
     * Plain request used for every interstitial load; the banner uses its own request built in
     * onCreate.
     */
    AdRequest adRequest = new AdRequest.Builder().build();
    LinearLayout collage, magazin, frame,ly_shareapp,ly_pixel,ly_collage,ly_mansuits,ly_fairtext;
    public Intent galleryPickerIntent;
    InterstitialAd iad;
    CollageActivity collageActivity;
    /**
     * Public and static, so it outlives this activity instance and is reachable from other
     * classes; onResume and the rejection paths in showUriList clear it.
     */
    public static List<CollageList> list = new ArrayList<CollageList>();
    ArrayList<Uri> selectedUriList;
    private static final String SHOWCASE_ID = "sequence example";
    /**
     * Number of URIs added to list since the last reset; picks accumulate across showUriList calls
     * until something resets it.
     */
    int countIndex = 0;
    /**
     * 1 when the frame tile started the pick, so exactly one image is accepted; 0 for the collage
     * tile, which accepts one to four.
     */
    int singlePick = 0;
    private File mFileTemp;
    private Uri mSelectedImageUri;
    public static Uri uri;
    public static final String TEMP_PHOTO_FILE_NAME = "Double Exposure";
    static final int REQ_CODE_GALLERY_PICKER = 20;
    private LinearLayout otherapp,rateapp,shareapp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_);
        initView();

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        HomeActivity.this.setTitle("Amazing Collage");

        // The temp folder is created under external storage before the mounted check; the temp
        // file falls back to app-private internal storage when external storage is not mounted.
        File direct = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/temp");
        direct.mkdirs();
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory() + "/" + getString(R.string.app_name) + "/temp/" + TEMP_PHOTO_FILE_NAME);
        } else {
            mFileTemp = new File(this.getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }

        Toolbar toolbar = findViewById(R.id.toolbar2);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Amazing Collage ");


        // The banner request registers test devices through addTestDevice; the interstitial uses
        // the plain adRequest.
        adRequestBanner = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID_1")
                .addTestDevice("YOUR_TEST_DEVICE_ID_2")
                .build();

        adView = findViewById(R.id.adView);
        adView.loadAd(adRequestBanner);

        // The interstitial is loaded here, then loaded again before each show in the click
        // handlers and after an OK activity result.
        iad = new InterstitialAd(this);
        iad.setAdUnitId(getString(R.string.ad_unit_id));
        iad.loadAd(adRequest);

        countIndex = 0;
        runTimePermission();

        collage = findViewById(R.id.collage);
        magazin = findViewById(R.id.magazin);
        frame = findViewById(R.id.frame);

        ly_shareapp = findViewById(R.id.ly_shareapp);
        ly_shareapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent inte = new Intent(HomeActivity.this, MainActivity.class);
                startActivity(inte);
            }
        });







        magazin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_GET_CONTENT with an image MIME type, wrapped in a chooser; the pick comes
                // back to onActivityResult under REQ_CODE_GALLERY_PICKER.
                galleryPickerIntent = new Intent();
                galleryPickerIntent.setType("image/*");
                galleryPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(galleryPickerIntent, "Select an Image"), REQ_CODE_GALLERY_PICKER);
                iad.loadAd(adRequest);
                iad.show();


            }
        });

        frame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Branches on images already counted: 0 opens the picker; more than 4 warns,
                // reopens the picker and resets the count while leaving list as it is; 1 to 4
                // opens CollageActivity at once, without the index extra that showUriList adds.
                singlePick = 1;
                if (countIndex == 0) {
                    loadImage();
                } else if (countIndex > 4) {
                    Toast.makeText(HomeActivity.this, "please select four pics and wait for next update ", Toast.LENGTH_SHORT).show();
                    loadImage();
                    countIndex = 0;
                } else {
                    Intent inte = new Intent(HomeActivity.this, CollageActivity.class);
                    startActivity(inte);
                }
            }
        });


        collage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same branching as the frame tile, but the interstitial is shown first, and
                // singlePick 0 lets showUriList accept up to four images.
                iad.loadAd(adRequest);
                iad.show();
                singlePick = 0;
                if (countIndex == 0) {
                    loadImage();
                } else if (countIndex > 4) {
                    Toast.makeText(HomeActivity.this, "please select four pics and wait for next update ", Toast.LENGTH_SHORT).show();
                    loadImage();
                    countIndex = 0;
                } else {
                    Intent inte = new Intent(HomeActivity.this, CollageActivity.class);
                    startActivity(inte);
                }
            }
        });


    }

    /**
     * Binds layout views to fields; it runs right after setContentView, which must come first for
     * findViewById to find them.
     */
    private void initView() {
        toolbar2 = findViewById(R.id.toolbar2);
        title = findViewById(R.id.title);
        collagetext = findViewById(R.id.collagetext);
        card_view = findViewById(R.id.card_view);
        bottombar = findViewById(R.id.bottombar);
    }

    /**
     * Runs only on API 23 and later; if either storage permission is missing, it asks for all five
     * listed permissions at once under request code 1000.
     */
    private void runTimePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(HomeActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(HomeActivity.this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                ActivityCompat.requestPermissions(HomeActivity.this,
                        new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }, 1000);

            }
        }
    }

    private void loadImage() {
        // The picker returns its selection through the multi-image listener; the URIs are also
        // kept in selectedUriList.
        TedBottomPicker tedBottomPicker = new TedBottomPicker.Builder(HomeActivity.this)
                .setOnMultiImageSelectedListener(new TedBottomPicker.OnMultiImageSelectedListener() {
                    @Override
                    public void onImagesSelected(ArrayList<Uri> uriList) {
                        //here is selected image uri list
                        selectedUriList = uriList;
                        showUriList(uriList);
                    }
                })
                .create();
        tedBottomPicker.show(getSupportFragmentManager());
    }

    private void showUriList(ArrayList<Uri> uriList) {
        // Each URI is appended to the static list and counted; a rejected pick is cleared from
        // both before the picker opens again.
        for (Uri uri : uriList) {
            CollageList collageImage = new CollageList();
            collageImage.setImage(uri.toString());
            list.add(collageImage);
            countIndex++;
        }

        // Frame mode: exactly one counted image starts CollageActivity with index 1. Picking three
        // gives a countIndex of 3, so the warning shows, the picker reopens, and both the count
        // and the list are reset.
        if (singlePick == 1) {

            if (countIndex == 0) {

            }
            else if (countIndex > 1) {
                Toast.makeText(HomeActivity.this, "please select one pic ", Toast.LENGTH_SHORT).show();
                loadImage();
                countIndex = 0;
                list.clear();

            } else {
                Intent inte = new Intent(HomeActivity.this, CollageActivity.class);
                inte.putExtra("index", countIndex);
                startActivity(inte);
            }

        } else {

            // Collage mode accepts one to four images: picking three starts CollageActivity with
            // index 3, while picking five triggers the reset. A count of 0 does nothing in either
            // mode.
            if (countIndex == 0) {

            }
            else if (countIndex > 4) {

                Toast.makeText(HomeActivity.this, "please select four pics and wait for next update ", Toast.LENGTH_SHORT).show();
                loadImage();
                countIndex = 0;
                list.clear();

            } else {
                Intent inte = new Intent(HomeActivity.this, CollageActivity.class);
                inte.putExtra("index", countIndex);
                startActivity(inte);
            }

        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {

        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        try {
            // The returned content is copied into mFileTemp first, for any request code and before
            // resultCode is checked; any failure here, including a missing intent or URI, is only
            // logged.
            InputStream in = getContentResolver().openInputStream(imageReturnedIntent.getData());
            try {
                // Transfer bytes from in to out
                OutputStream out = new FileOutputStream(mFileTemp);
                try {
                    copyStream(in, out);
                } finally {
                    out.close();
                }
            } finally {
                in.close();
            }


        } catch (Exception e) {
            Log.e("TAG", "Error while creating temp file", e);
        }
        // A cancelled or failed result stops here, so neither the makeup screen nor the closing
        // interstitial is reached.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {

            case REQ_CODE_GALLERY_PICKER:


                // The URI is read a second time, decoded to a Bitmap and re-encoded as JPEG at
                // quality 70; the bytes go to the makeup activity as the "image" extra.
                mSelectedImageUri = imageReturnedIntent.getData();
                if(imageReturnedIntent.getData()==null){
                    Log.e("null", "onActivityResult: nulll" );
                }
                else {
                    try {
                        InputStream imageStream = getApplicationContext().getContentResolver().openInputStream(mSelectedImageUri);
                        Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
                        imageStream.close();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                        byte[] byteArray = stream.toByteArray();
                        Intent inte = new Intent(HomeActivity.this, makeup.class);
                        inte.putExtra("image", byteArray);
                        startActivity(inte);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
                break;
            default:
                break;
        }

        // Runs after every OK result, whatever the request code.
        iad.loadAd(adRequest);
        iad.show();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Discards any earlier selection each time the screen returns to the foreground, so the
        // count checks in the tile handlers and in showUriList start from 0.
        list.clear();
        countIndex = 0;
    }


    @Override
    public void onBackPressed() {

        // Back does not leave directly: the dialog either opens the market details link for this
        // package or, through Exit, finishes the activity.
        new AlertDialog.Builder(HomeActivity.this)
                .setTitle(getString(R.string.app_name))
                .setMessage("Development and Improvement of This App Needs Feedback! Help us To Improve by Giving Us Feedback and Reviews! ")
                .setPositiveButton("Rate This App!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
                    }
                })
                .setNegativeButton("Exit!", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setIcon(R.drawable.appicone).show();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no further action; any other item goes to the
            // default handling.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }






}
