/*
 * Answers queries on MediaStore's authority under Robolectric so that image Uris open to real PNG
 * data. install registers the provider, and uri(n) builds the Uri for image n. openFile parses n
 * back from the Uri and writes a new PNG for it, so the size of a decoded image shows which n was
 * opened. query returns the same COUNT rows whatever it is asked.
 */
package com.syneno;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The device's MediaStore for tests: COUNT PNG images, image n being (40 + n) x (30 + n) pixels.
 */
public class MediaImages extends ContentProvider {
    /**
     * COUNT bounds only the rows of query; file and openFile accept any n.
     */
    public static final int COUNT = 6;

    public static void install() {
        Robolectric.setupContentProvider(MediaImages.class, MediaStore.AUTHORITY);
    }

    public static Uri uri(int n) {
        return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, n);
    }

    /** Writes image n as a PNG file and returns it. */
    public static File file(int n) throws IOException {
        // Each call writes a new temp file, deleted when the JVM exits; n = 2 gives a 42 by 32
        // picture.
        File file = File.createTempFile("image" + n, ".png");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40 + n, 30 + n, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(projection);
        // Every row has two values, an id then a name, so the projection passed in must name
        // exactly two columns, or addRow throws.
        for (int n = 1; n <= COUNT; n++) cursor.addRow(new Object[]{n, "image" + n + ".png"});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) {
        try {
            // The Uri's id picks the image. The IOException is wrapped in an unchecked exception
            // because this override declares no checked one.
            return ParcelFileDescriptor.open(file((int) ContentUris.parseId(uri)), ParcelFileDescriptor.MODE_READ_ONLY);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    /**
     * Writes change nothing: insert returns null, and delete and update report 0 rows.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
