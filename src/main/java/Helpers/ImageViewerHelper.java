/*
 * Opens a full-screen StfalconImageViewer over one or more images given as strings, loading each
 * one with Picasso. The single-image overloads wrap their argument in a one-element list, and
 * return without showing anything when it is null.
 */
package Helpers;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.stfalcon.imageviewer.StfalconImageViewer;
import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;

public class ImageViewerHelper {

    private static final String TAG = "ImagesHelper";

    public static void displayImage(Context context, String url) {
        if (url == null)
            return;
        ArrayList<String> images = new ArrayList<>();
        images.add(url);
        displayImages(context, images);
    }

    public static void displayImage(Context context, Uri uri) {
        if (uri == null)
            return;
        // the viewer's loader works on strings, so the uri is passed as text
        ArrayList<String> images = new ArrayList<>();
        images.add(uri.toString());
        displayImages(context, images);
    }

    public static void displayImages(Context context, ArrayList<String> images) {
        // The viewer calls this loader for each image it displays, and Picasso loads that string
        // into the viewer's own ImageView.
        new StfalconImageViewer.Builder<>(context, images, new ImageLoader<String>() {
            @Override
            public void loadImage(ImageView imageView, String image) {
                Picasso.get()
                        .load(image)
                        .into(imageView);
            }
        }).show();
    }
}
