// Stand-in for AndroidTagView's TagView (co.lujun:androidtagview, not served by any registry),
// written from this app's calls: one rounded tag label; selected tags take the selected background.
package co.lujun.androidtagview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);

        void onTagLongClick(int position, String text);

        void onSelectedTagDrag(int position, String text);

        void onTagCrossClick(int position);
    }

    private static final int BACKGROUND = 0xFFEEEEEE;
    private int selectedBackgroundColor = 0xFF9E9E9E;

    public TagView(Context context, String text) {
        super(context);
        setText(text);
        setGravity(Gravity.CENTER);
        float d = getResources().getDisplayMetrics().density;
        setPadding((int) (12 * d), (int) (6 * d), (int) (12 * d), (int) (6 * d));
        refresh();
    }

    public void setTagSelectedBackgroundColor(int color) {
        selectedBackgroundColor = color;
        refresh();
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        refresh();
    }

    private void refresh() {
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(100 * getResources().getDisplayMetrics().density);
        int color = isSelected() ? selectedBackgroundColor : BACKGROUND;
        bg.setColor(color);
        setBackground(bg);
        // Dark text on light backgrounds, white on dark ones.
        setTextColor(Color.red(color) * 0.299 + Color.green(color) * 0.587 + Color.blue(color) * 0.114 > 150 ? 0xFF212121 : Color.WHITE);
    }
}
