/*
 * An overlay that switches between three states: a loading spinner, a retry panel with an optional
 * message, and hidden. startProgress shows the spinner. finishProgress either hides everything on
 * success or shows the retry panel on failure, with the message text shown only by the overload
 * that takes one. Tapping retry calls the optional listener and then returns to the spinner by
 * itself, so callers only need to call finishProgress again. XML attributes can set the message
 * colour, the button colours and the spinner colour.
 */
package CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alvelor.global.R;

public class LoadManager extends FrameLayout {
    final String TAG = "LoadManager";
    private LinearLayout loadLayout;
    private ProgressBar progressBar;
    private ShadowButton retryBtn;
    private TextView messageTextView;
    private LinearLayout responseLayout;
    /**
     * Optional; the retry button still switches back to the spinner when this is null.
     */
    private View.OnClickListener onRetryClickListener;

    public LoadManager(Context context) {
        super(context);
        init(context, null);
    }

    public LoadManager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LoadManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Resolves colorAccent from the theme and falls back to 0 when no value is found.
     */
    private int getColorAccent(Context context)
    {
        TypedValue typedValue = new TypedValue();
        int colorAttr = android.R.attr.colorAccent;
        int[] attribute = new int[] { colorAttr };
        TypedArray array = context.obtainStyledAttributes(typedValue.data, attribute);
        int color = array.getColor(0, 0);
        array.recycle();
        return color;
    }
    private void init(Context context, AttributeSet attrs)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.load_layout, this);
        loadLayout = findViewById(R.id.loadLayout);
        progressBar = findViewById(R.id.progressBar);
        retryBtn = findViewById(R.id.retry);
        messageTextView = findViewById(R.id.message);
        responseLayout = findViewById(R.id.responseLayout);
        // attrs is null when the view is built in code, and then no styling attributes are
        // applied.
        TypedArray t = null;
        if(attrs!=null)
        {
            t = getContext().obtainStyledAttributes(attrs, R.styleable.LoadManager);
        }
        if(t!=null) {
            // Each attribute is applied only when present, so the white fallback passed to
            // getColor is never actually used.
            if(t.hasValue(R.styleable.LoadManager_ll_messageColor)) {
                int color = t.getColor(R.styleable.LoadManager_ll_messageColor, Color.WHITE);
                messageTextView.setTextColor(color);
            }
            if(t.hasValue(R.styleable.LoadManager_ll_buttonBackgroundColor))
            {
                int color = t.getColor(R.styleable.LoadManager_ll_buttonBackgroundColor, Color.WHITE);
                // The gradient is turned off before the plain background colour is set.
                retryBtn.setGradient(false);
                retryBtn.setBackgroundColor(color);
            }
            if(t.hasValue(R.styleable.LoadManager_ll_buttonTitleColor))
            {
                int color = t.getColor(R.styleable.LoadManager_ll_buttonTitleColor, Color.WHITE);
                retryBtn.setTextColor(color);
            }
            if(t.hasValue(R.styleable.LoadManager_ll_indicatorColor))
            {
                int color = t.getColor(R.styleable.LoadManager_ll_indicatorColor, Color.WHITE);
                // MULTIPLY mode scales the spinner drawable's colours by the given colour.
                progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
            // The TypedArray is released only after all four attributes have been read.
            t.recycle();
        }
        retryBtn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                if(onRetryClickListener!=null)
                {
                    // The listener runs before the state change below, so a listener that calls
                    // finishProgress right away is overridden by the switch back to the spinner.
                    onRetryClickListener.onClick(v);
                }
                progressBar.setVisibility(VISIBLE);
                responseLayout.setVisibility(GONE);
            }
        });
    }

    public View.OnClickListener getOnRetryClickListener() {
        return onRetryClickListener;
    }

    @Override
    public void setBackgroundColor(int backgroundColor)
    {
        // Colours the inner load layout instead of this frame.
        loadLayout.setBackgroundColor(backgroundColor);
    }

    public void setOnRetryClickListener(View.OnClickListener onRetryClickListener) {
        this.onRetryClickListener = onRetryClickListener;
    }

    /**
     * On failure this overload hides the message text, so any text left from an earlier failure
     * does not show.
     */
    public void finishProgress(boolean success)
    {
        try
        {
            if(success)
            {
                loadLayout.setVisibility(GONE);
                progressBar.setVisibility(GONE);
                responseLayout.setVisibility(GONE);
                setVisibility(GONE);
            }
            else
            {
                setVisibility(VISIBLE);
                loadLayout.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                responseLayout.setVisibility(VISIBLE);
                messageTextView.setVisibility(GONE);
            }
        }
        catch (Exception e)
        {
            // Exceptions are logged and swallowed, so the visible state can be left half updated.
            Log.e(TAG,e.getMessage(),e);
        }
    }
    /**
     * Same as the single-argument form, except that a failure shows the given message.
     */
    public void finishProgress(boolean success,String message)
    {
        try
        {
            if(success)
            {
                loadLayout.setVisibility(GONE);
                progressBar.setVisibility(GONE);
                responseLayout.setVisibility(GONE);
                setVisibility(GONE);
            }
            else
            {
                setVisibility(VISIBLE);
                loadLayout.setVisibility(VISIBLE);
                progressBar.setVisibility(GONE);
                responseLayout.setVisibility(VISIBLE);
                messageTextView.setVisibility(VISIBLE);
                messageTextView.setText(message);
            }
        }
        catch (Exception e)
        {
            Log.e(TAG,e.getMessage(),e);
        }
    }
    /**
     * Shows the spinner and hides the retry panel; it is the usual call before a load that ends
     * with finishProgress.
     */
    public void startProgress()
    {
        try
        {
            setVisibility(VISIBLE);
            loadLayout.setVisibility(VISIBLE);
            progressBar.setVisibility(VISIBLE);
            responseLayout.setVisibility(GONE);
        }
        catch (Exception e)
        {
            Log.e(TAG,e.getMessage(),e);
        }
    }
}
