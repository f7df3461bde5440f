/*
 * Chooses and clears cache locations. The root is the external cache directory when external
 * storage is mounted and that directory is available, otherwise the internal one. The ad directory
 * is an "ad" folder under that root, and both are created on demand. Cleaning walks a directory
 * and deletes the files beneath it, and the size helpers report total bytes and format them as
 * megabytes.
 */
package net.zalneno.debugcode.frame.util.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存目录与清理
 */
public class DataCache {

    /**
     * 应用磁盘缓存根目录: 有外部存储时用外部缓存目录, 否则用内部缓存目录
     */
    public static String getAppDiskCacheRoot(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        // getExternalCacheDir can return null even while storage is mounted, so the internal
        // directory is the fallback in both cases.
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 广告图片的缓存目录
     */
    public static String getAdCacheDir(Context context) {
        File dir = new File(getAppDiskCacheRoot(context), "ad");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    public static void cleanExternalCache(Context context) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteFilesByDirectory(context.getExternalCacheDir());
        }
    }

    public static void cleanDatabaseByName(Context context, String dbName) {
        context.deleteDatabase(dbName);
    }

    /**
     * 删除文件, 或目录下的文件
     */
    public static void deleteFilesByDirectory(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        if (file.isDirectory()) {
            // Only files are deleted; the directories themselves, including nested ones, stay in
            // place.
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFilesByDirectory(child);
                }
            }
        } else {
            file.delete();
        }
    }

    /**
     * 文件或目录的总字节数
     */
    public static long getFileSizes(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        // listFiles returns null on an I/O error, and such a directory counts as zero bytes here.
        if (children != null) {
            for (File child : children) {
                size += getFileSizes(child);
            }
        }
        return size;
    }

    /**
     * 字节数换算成M, 保留scale位小数
     */
    public static String formetFileSize(long size, int scale) {
        // e.g. 1572864 bytes is 1.5 M, which gives "1.50" at scale 2; halves round up.
        return new BigDecimal(size / 1024.0 / 1024.0).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
