/*
 * Reads and writes files for the app. getRootPath picks the external app files folder, or the
 * internal one when that is missing, and getDir makes subfolders under it. The write, bitmap,
 * delete and picked-image helpers build on those paths. writeFile takes any folder path, not only
 * folders under the root. The instance from getInstance has no state, and every method is static.
 */
package com.cybevia.android.lib_common.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.cybevia.android.lib_common.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具: everything lives under the app's own files folder (getRootPath).
 */
public class FileUtils {
    private static final FileUtils INSTANCE = new FileUtils();

    private FileUtils() {
    }

    public static FileUtils getInstance() {
        return INSTANCE;
    }

    /** The app's files folder, ending in "/". */
    public static String getRootPath() {
        // Relies on BaseApplication.getInstance for its Context.
        Context context = BaseApplication.getInstance();
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable, and the internal
        // files folder is used instead.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + "/";
    }

    public static String getRootDir() {
        return getRootPath();
    }

    /** The folder name under the root, created if missing. */
    public static File getDir(String name) {
        File dir = new File(getRootPath(), name);
        // The mkdirs result is ignored, so the File comes back even if creating the folder failed.
        dir.mkdirs();
        return dir;
    }

    public static File toFile(Object path) {
        return path == null ? null : new File(path.toString());
    }

    /** Writes bytes to dir/name (dir created); append adds to an existing file. */
    public static boolean writeFile(byte[] data, String dir, String name, boolean append, boolean sync) {
        if (data == null) {
            return false;
        }
        File folder = new File(dir);
        folder.mkdirs();
        // With append false, an existing file is truncated and replaced.
        try (FileOutputStream out = new FileOutputStream(new File(folder, name), append)) {
            out.write(data);
            if (sync) {
                // sync flushes the file's data to the storage device before true is returned.
                out.getFD().sync();
            }
            return true;
        } catch (IOException e) {
            LogUtils.log("FileUtils", "writeFile " + e);
            return false;
        }
    }

    public static boolean saveFile(byte[] data, String dir, String name, boolean append, boolean sync) {
        return writeFile(data, dir, name, append, sync);
    }

    public static boolean writeBytes(byte[] data, String dir, String name, boolean append, boolean sync) {
        return writeFile(data, dir, name, append, sync);
    }

    /** Saves the bitmap as root/photo/name.png. */
    public static boolean saveBitmap(Bitmap bitmap, String name) {
        File dir = getDir("photo");
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect; an existing name.png is
            // overwritten.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes a file, or a folder with everything in it. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return false;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are deleted first because File.delete fails on a folder that still has
                // entries. Their results are ignored, so only the final delete is reported.
                deleteDir(child);
            }
        }
        return dir.delete();
    }

    public static boolean deleteDir(String path) {
        return path != null && deleteDir(new File(path));
    }

    public static boolean deleteFile(String path) {
        return deleteDir(path);
    }

    /** A picked image's file path: the file itself, or a copy under root/photo. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The DATA column gives the media store's path; a null value or a missing row falls
        // through to copying.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return cursor.getString(0);
            }
        } catch (RuntimeException e) {
            // not a media store uri: copied below
        }
        // The copy's name is fixed, so each pick overwrites the previous copy, and a path returned
        // earlier then points at the new image.
        File copy = new File(getDir("photo"), "picked");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            // read returns -1 at the end of the stream, which ends the loop; a null stream leaves
            // an empty file whose path is still returned.
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return copy.getAbsolutePath();
        } catch (IOException e) {
            return null;
        }
    }
}
