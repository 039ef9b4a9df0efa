/*
 * Lists MediaStore images by name in a plain multi-choice AlertDialog, in the query's row order,
 * unlike the library's picker, which shows a bottom sheet grid of thumbnails. Done passes the
 * ticked Uris in that same order.
 */
package gun0912.tedbottompicker;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;

/**
 * Stand-in for the multi-image picker (not served): a dialog that lists the images of the
 * device's MediaStore; the user ticks several, and Done hands their Uris to the listener.
 */
public class TedBottomPicker extends DialogFragment {
    public static final String TAG = "TedBottomPicker";

    public interface OnMultiImageSelectedListener {
        void onImagesSelected(ArrayList<Uri> uriList);
    }

    private OnMultiImageSelectedListener onMultiImageSelectedListener;

    public static class Builder {
        private OnMultiImageSelectedListener onMultiImageSelectedListener;

        /**
         * The context is dropped here; the dialog is built on the hosting activity instead.
         */
        public Builder(Context context) {
        }

        public Builder setOnMultiImageSelectedListener(OnMultiImageSelectedListener listener) {
            onMultiImageSelectedListener = listener;
            return this;
        }

        public TedBottomPicker create() {
            TedBottomPicker picker = new TedBottomPicker();
            picker.onMultiImageSelectedListener = onMultiImageSelectedListener;
            return picker;
        }
    }

    public void show(FragmentManager manager) {
        show(manager, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final ArrayList<Uri> images = new ArrayList<Uri>();
        ArrayList<String> names = new ArrayList<String>();
        Uri media = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = getActivity().getContentResolver().query(media,
                new String[]{MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                images.add(ContentUris.withAppendedId(media, cursor.getLong(0)));
                names.add(cursor.getString(1));
            }
            cursor.close();
        }
        final boolean[] ticked = new boolean[images.size()];
        return new AlertDialog.Builder(getActivity())
                .setTitle("Select images")
                .setMultiChoiceItems(names.toArray(new String[0]), ticked, new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                        ticked[which] = isChecked;
                    }
                })
                .setPositiveButton("Done", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ArrayList<Uri> selected = new ArrayList<Uri>();
                        for (int i = 0; i < ticked.length; i++) {
                            if (ticked[i]) selected.add(images.get(i));
                        }
                        onMultiImageSelectedListener.onImagesSelected(selected);
                    }
                })
                .create();
    }
}
