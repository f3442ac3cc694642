// Stand-in for com.stfalcon.imageviewer.StfalconImageViewer (not served by any registry): a plain
// full-screen dialog showing the images one under the other; a tap closes it.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.List;

/**
 * Unlike the library, which pages through the images one at a time with zoom and swipe-to-dismiss,
 * this stub stacks them all in a vertical scroll list and closes on a tap.
 */
public class StfalconImageViewer<T> {

    private final Dialog dialog;

    private StfalconImageViewer(Builder<T> builder) {
        dialog = new Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout list = new LinearLayout(builder.context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (T image : builder.images) {
            ImageView imageView = new ImageView(builder.context);
            imageView.setAdjustViewBounds(true);
            imageView.setOnClickListener(v -> dialog.dismiss());
            list.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            builder.imageLoader.loadImage(imageView, image);
        }
        ScrollView scrollView = new ScrollView(builder.context);
        scrollView.addView(list);
        dialog.setContentView(scrollView);
    }

    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public StfalconImageViewer<T> show() {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(this);
            viewer.dialog.show();
            return viewer;
        }
    }
}
