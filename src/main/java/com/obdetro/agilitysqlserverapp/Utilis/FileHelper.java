package com.obdetro.agilitysqlserverapp.Utilis;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Saves product photos as JPEG files in the app's folder on external storage.
 */
public class FileHelper {

    static final String DIRECTORY = "AgilitySQLServerApp";

    /**
     * Returns the saved file's path, or null when it could not be written.
     */
    public static String createDirectoryAndSaveFile(Bitmap bitmap, String fileName) {
        File directory = new File(Environment.getExternalStorageDirectory(), DIRECTORY);
        // mkdirs returns false when the folder already exists. If it cannot be created, opening
        // the file throws and null is returned.
        directory.mkdirs();
        File file = new File(directory, fileName);
        // try-with-resources closes the stream on success and on failure.
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the highest JPEG quality. A file with the same name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (Exception e) {
            Log.e("FileHelper", "createDirectoryAndSaveFile", e);
            return null;
        }
        return file.getAbsolutePath();
    }
}
