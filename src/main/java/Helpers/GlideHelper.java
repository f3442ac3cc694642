/*
 * Loads an image into an ImageView with Glide, from either a URL string or a resource id, with a
 * placeholder shown while loading and an error image on failure. Both loadImage overloads first
 * check the context with isValidContextForGlide and silently do nothing when it fails. An empty
 * source skips Glide and shows the placeholder directly.
 */
package Helpers;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class GlideHelper {
    private static String TAG = "GlideHelper";

    /**
     * Rejects a null context and an Activity that is destroyed or finishing. Any other non-null
     * Context, such as an application context, passes.
     */
    private static boolean isValidContextForGlide(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                Activity a = (Activity) context;
                if (a.isDestroyed() || a.isFinishing()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static void loadImage(Context context, String url, ImageView imageView, int placeHolderResource, int errorResource) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        if (url != null && !url.isEmpty()) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(url)
                    .placeholder(placeHolderResource))
                    .error(errorResource))
                    .into(imageView);
        } else {
            imageView.setImageResource(placeHolderResource);
        }
    }

    public static void loadImage(Context context, Integer resourceId, ImageView imageView, int placeHolderResource, int errorResource) {
        if (!isValidContextForGlide(context)) {
            return;
        }
        // A null or zero id counts as no image, so only the placeholder is set.
        if (resourceId != null && resourceId != 0) {
            ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                    .load(resourceId)
                    .placeholder(placeHolderResource))
                    .error(errorResource))
                    .into(imageView);
        } else {
            imageView.setImageResource(placeHolderResource);
        }
    }
}
