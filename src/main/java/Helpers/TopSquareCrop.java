package Helpers;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that crops the top-left square of the source, whose side is the shorter
 * dimension, e.g. 400x300 gives its left 300x300.
 */
public class TopSquareCrop implements Transformation {
    private static final String TAG = "TopSquareCrop";
    double key;

    public TopSquareCrop() {
        CLog.e(TAG, "CCCCCC");
        // Random per instance, so every new instance has its own cache key.
        key = Math.random();
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (source.getWidth() == 0 || source.getHeight() == 0) {
            throw new IllegalArgumentException("width or height should not be zero!");
        }

        if (source.getWidth() == source.getHeight()) {
            CLog.e(TAG, "AreEqual");
            // Returning the source unchanged is allowed only because it is not recycled on this
            // path.
            return source;
        }

        //Create a square pic
        int minSize = Math.min(source.getHeight(), source.getWidth());

        Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
        if (source.getConfig() != null) {
            // Keeps the source's pixel format when it has one, otherwise ARGB_8888.
            conf = source.getConfig();
        }

        Bitmap output = Bitmap.createBitmap(minSize, minSize, conf); // this creates a MUTABLE bitmap

        float xPos = 0;
        float yPos = 0;

        RectF targetRect = new RectF(xPos, yPos, xPos + minSize, yPos + minSize);

        Canvas canvas = new Canvas(output);
        canvas.drawBitmap(source, new Rect(0, 0, minSize, minSize), targetRect, null);
        CLog.e(TAG, output.getWidth() + " " + output.getHeight() + " "+ source.getWidth() + " "+ source.getHeight());

        // Picasso requires the source to be recycled when a new bitmap is returned.
        source.recycle();

        return output;
    }

    @Override
    public String key() {
        return TAG + "-" + key;
    }
}
