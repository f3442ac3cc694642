package helpers;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Scales an image down and encodes it for upload. A null bitmap gives null.
 */
public class ImageCompressor {

    public static final int DEFAULT_MAX_SIDE = 1280;

    /**
     * maxSide null means DEFAULT_MAX_SIDE; lossless picks PNG, otherwise JPEG at 80%.
     */
    public static String compressAndGetBase64(Bitmap bitmap, Integer maxSide, boolean lossless) {
        if (bitmap == null) return null;
        int max = maxSide == null ? DEFAULT_MAX_SIDE : maxSide;
        float scale = Math.min(1f, (float) max / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        Bitmap scaled = scale < 1f ? Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true) : bitmap;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        scaled.compress(lossless ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 80, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
