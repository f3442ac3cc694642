/*
 * A compound view with a single label that shows the localized error word, then "! ", then a
 * message, with the message part drawn in its own color. init inflates the layout into this view,
 * binds the label, and draws the label from the stored text.
 */
package CustomViews;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseCompoundView;
import com.alvelor.therapist.R;

import helpers.StringHelper;

public class ErrorView extends BaseCompoundView {

    @BindView(R.id.errorLabel)
    TextView errorLabel;

    /**
     * The last value passed to setText, which may be null.
     */
    String text;

    public ErrorView(Context context) {
        super(context);
        init(context);
    }

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.layout_error_view, this));
        // During construction, text is still null, so the label shows only the prefix.
        setText(text);
    }

    public void setText(String text){
        this.text = text;
        // Null is treated as empty for display only; the field keeps the null.
        if (text == null)
            text = "";

        String string = StringHelper.getString(R.string.error) + "! " + text;

        SpannableString spannableString = new SpannableString(string);

        // Only a non-empty message gets a color span. For the message "Timeout", the span starts
        // where the message is found in the built string and runs for 7 characters to the end.
        if (!text.isEmpty())
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                    com.alvelor.global.R.color.colorSchema8)), string.indexOf(text), string.indexOf(text) + text.length(), 0);

        errorLabel.setText(spannableString);
    }
}
