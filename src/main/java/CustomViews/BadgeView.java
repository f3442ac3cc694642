/*
 * A single-line, centred text view on a solid oval, used as a count badge. It shows the number as
 * text and hides itself when the count is zero. Colours and the starting count come from XML
 * attributes, with red fill, white text and count 0 as defaults. A badge declared without a count
 * therefore starts hidden.
 */
package CustomViews;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.alvelor.global.R;

public class BadgeView extends AppCompatTextView {

    private static final String TAG = "BadgeView";
    int backgroundColor = Color.RED;
    int textColor = Color.WHITE;

    public BadgeView(Context context) {
        super(context);
        init(null);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context.obtainStyledAttributes(attrs, R.styleable.BadgeView));
    }

    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.BadgeView));
    }

    @TargetApi(21)
    public BadgeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr);
        init(context.obtainStyledAttributes(attrs, R.styleable.BadgeView, 0, defStyleRes));
    }

    /**
     * The oval and text colour are applied before setNumber, so the count decides visibility last.
     */
    private void init(TypedArray typedArray) {
        int count = 0;

        if (typedArray != null) {
            backgroundColor = typedArray.getColor(R.styleable.BadgeView_bv_backgroundColor, backgroundColor);
            textColor = typedArray.getColor(R.styleable.BadgeView_bv_textColor, textColor);
            count = typedArray.getInteger(R.styleable.BadgeView_bv_count, 0);

            typedArray.recycle();
        }

        setBackgroundShape(backgroundColor);
        setTextColor(textColor);

        setMaxLines(1);
        setSingleLine(true);
        setGravity(Gravity.CENTER);

        setNumber(count);
    }

    private void setBackgroundShape(int color) {
        GradientDrawable drawable = new GradientDrawable();
        // The oval stretches to the view's bounds, so it is a circle only when width and height
        // match.
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        setBackground(drawable);
    }

    /**
     * hide and show change only visibility; a later setNumber call sets visibility again from the
     * count.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Zero hides the badge with GONE, so it takes no layout space. Any other value, negatives
     * included, is shown. For example, 5 sets the text "5" and makes the badge visible.
     */
    public void setNumber(int number) {
        setText(number + "");
        setVisibility(number == 0 ? GONE : VISIBLE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }
}
