package school.lg.overseas.school.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 清除缓存: deletes the files in the app's internal and external cache folders.
 */
public class DataCleanManager {

    public static void cleanApplicationData(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    private static void deleteFilesByDirectory(File directory) {
        if (directory == null || !directory.isDirectory()) {
            return;
        }
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        for (File item : files) {
            if (item.isDirectory()) {
                deleteFilesByDirectory(item);
            }
            item.delete();
        }
    }
}
