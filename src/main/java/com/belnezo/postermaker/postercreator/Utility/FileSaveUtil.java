package com.belnezo.postermaker.postercreator.Utility;

import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The folder on external storage where the posters are saved, and the saving itself.
 */
public class FileSaveUtil {
    private static final String FOLDER_NAME = "PosterMaker";

    public static File getFolderPath() {
        return new File(Environment.getExternalStorageDirectory(), FOLDER_NAME);
    }

    public static void createFolders() {
        getFolderPath().mkdirs();
    }

    /**
     * Writes the bitmap as a JPEG named fileName into the folder, creating the folder if needed.
     */
    public static void saveBitmap(String fileName, Bitmap bitmap) {
        createFolders();
        try (FileOutputStream out = new FileOutputStream(new File(getFolderPath(), fileName))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            Log.e("FileSaveUtil", "could not save " + fileName, e);
        }
    }
}
