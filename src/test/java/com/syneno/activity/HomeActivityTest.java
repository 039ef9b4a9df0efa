/*
 * Robolectric tests for the home screen: the launcher entry, the toolbar and permission request,
 * the options menu, the exit dialog, the single-image path to makeup and the multi-image picker
 * path to CollageActivity. Each test builds a fresh HomeActivity after MediaImages.install and
 * clears the started activities, so getNextStartedActivity reports only what the test itself
 * triggered. Picker runs go through pick, which acts on whichever TedBottomPicker dialog is
 * showing. Their outcome is read both from the started Intent and from HomeActivity's static list.
 */
package com.syneno.activity;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.syneno.MediaImages;
import com.syneno.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() {
        MediaImages.install();
        // setup() takes the activity through create, start and resume, so its views and its
        // permission request exist before any test body runs.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        shadowOf(home).clearNextStartedActivities();
    }

    /** Ticks images first..last in the picker that is showing, then presses Done. */
    private void pick(int first, int last) {
        // Idling runs pending main-thread work, such as a queued fragment transaction, so
        // findFragmentByTag can find the picker under its tag.
        ShadowLooper.idleMainLooper();
        DialogFragment picker = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("TedBottomPicker");
        AlertDialog dialog = (AlertDialog) picker.getDialog();
        ListView images = dialog.getListView();
        // Image numbers are 1-based and list positions are 0-based: pick(2, 4) clicks positions 1,
        // 2 and 3.
        for (int n = first; n <= last; n++) images.performItemClick(null, n - 1, n - 1);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles again so that anything posted from the Done handler has run before the caller
        // checks toasts or started activities.
        ShadowLooper.idleMainLooper();
    }

    private Intent nextCollage() {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CollageActivity.class.getName(), started.getComponent().getClassName());
        return started;
    }

    @Test
    public void startsFromLauncherWithToolbarAndAsksForPermissions() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.syneno");
        String activity = home.getPackageManager().queryIntentActivities(launcher, 0).get(0).activityInfo.name;
        assertEquals(HomeActivity.class.getName(), activity);
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar2);
        assertNotNull(home.getSupportActionBar());
        assertEquals("Amazing Collage", toolbar.getTitle().toString().trim());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertTrue(Arrays.asList(request.requestedPermissions).containsAll(Arrays.asList(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)));
        System.out.println(activity + " came up from the launcher, titled '" + toolbar.getTitle() + "'");
    }

    @Test
    public void settingsItemIsConsumed() {
        ShadowLooper.idleMainLooper();
        Toolbar toolbar = (Toolbar) home.findViewById(R.id.toolbar2);
        assertTrue(home.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_settings)));
    }

    @Test
    public void backDialogExitsOrOpensTheMarketPage() {
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent market = shadowOf(home).getNextStartedActivity();
        // The positive button of the exit dialog opens the market details page for this package;
        // the negative one below finishes the activity.
        assertEquals(Uri.parse("market://details?id=com.syneno"), market.getData());
        home.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(home.isFinishing());
    }

    @Test
    public void pickedImageGoesToMakeupAsJpeg() throws Exception {
        home.findViewById(R.id.magazin).performClick();
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());
        shadowOf(home).clearNextStartedActivities();
        // A cancelled result must start nothing; the same chooser Intent is reused below for the
        // successful result.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        File image = MediaImages.file(2);
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Intent makeupIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(makeup.class.getName(), makeupIntent.getComponent().getClassName());
        byte[] jpeg = makeupIntent.getByteArrayExtra("image");
        // 0xFF 0xD8 is the JPEG start-of-image marker, so the extra holds encoded JPEG bytes, not
        // raw pixels.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(jpeg, 2));
        assertEquals(42, BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length).getWidth());
        File temp = new File(home.getFilesDir(), HomeActivity.TEMP_PHOTO_FILE_NAME);
        // The chosen image is also written to the files directory under TEMP_PHOTO_FILE_NAME, at
        // the picked file's full length.
        assertEquals(image.length(), temp.length());
    }

    @Test
    public void collagePickOfOneToFourStartsCollageAndFiveAsksAgain() {
        home.findViewById(R.id.collage).performClick();
        pick(1, 5);
        // Five picks exceed the collage limit of four, so a toast appears and nothing starts. The
        // following pick acts on the picker that is showing after that.
        assertEquals("please select four pics and wait for next update ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        pick(2, 4);
        Intent collage = nextCollage();
        // Three picked images give index 3 and three entries in the static list, the first being
        // image 2's Uri.
        assertEquals(3, collage.getIntExtra("index", 0));
        assertEquals(3, HomeActivity.list.size());
        assertEquals(MediaImages.uri(2).toString(), HomeActivity.list.get(0).getImage());
    }

    @Test
    public void framePickOfOneStartsCollageAndTwoAsksAgain() {
        home.findViewById(R.id.frame).performClick();
        pick(1, 2);
        // The frame path rejects two images with a toast and no start, and accepts a single image
        // with index 1.
        assertEquals("please select one pic ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
        pick(3, 3);
        assertEquals(1, nextCollage().getIntExtra("index", 0));
        assertEquals(1, HomeActivity.list.size());
        assertEquals(MediaImages.uri(3).toString(), HomeActivity.list.get(0).getImage());
    }

    @Test
    public void returningHomeClearsThePicks() {
        home.findViewById(R.id.collage).performClick();
        pick(1, 2);
        nextCollage();
        // Pausing and resuming, as on coming back from the collage screen, must empty the static
        // list so that the next pick starts fresh.
        controller.pause().resume();
        assertTrue(HomeActivity.list.isEmpty());
        home.findViewById(R.id.collage).performClick();
        // A second collage tap with nothing picked must open the picker again rather than start
        // CollageActivity.
        assertNull(shadowOf(home).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("TedBottomPicker"));
    }
}
