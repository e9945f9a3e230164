package ru.jalnorix.MedSPDiscountApp.utils.app;

import android.content.Context;

import java.io.File;

public class AppUtil {

    /**
     * Deletes everything in the app's cache directory, the directory itself included; the system
     * makes it again on the next getCacheDir call.
     */
    public static void deleteCache(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }
}
