package helpers;

import Helpers.CLog;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads picked files: their display name and extension, a local copy's path and its bitmap.
 * Anything that cannot be read gives null.
 */
public class FileHelper {

    public static String queryName(Context context, Uri uri) {
        if (uri == null) return null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) return cursor.getString(0);
        } catch (Exception e) {
            CLog.e("FileHelper", e.getMessage(), e);
        }
        return uri.getLastPathSegment();
    }

    /** The file's extension, from its mime type or else from its name ("jpg", "png", …). */
    public static String queryType(Context context, Uri uri) {
        if (uri == null) return null;
        String type = context.getContentResolver().getType(uri);
        String ext = type == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
        if (ext != null) return ext;
        String name = queryName(context, uri);
        return name == null || name.lastIndexOf('.') < 0 ? null : name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }

    /** Copies the content to the cache folder (a picked image has no path of its own). */
    public static String getImagePath(Context context, Uri uri) {
        if (uri == null) return null;
        if ("file".equals(uri.getScheme())) return uri.getPath();
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file.getAbsolutePath();
        } catch (Exception e) {
            CLog.e("FileHelper", e.getMessage(), e);
            return null;
        }
    }

    public static Bitmap getBitmapFromFilePath(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
