/*
 * A compound text field that inflates a layout holding a CorneredEditText, a TextInputLayout and a
 * separate error TextView, and configures them from XML attributes. init reads the attributes and
 * styles the error text and the input. It then applies size, length limit, padding, font, height,
 * one of nine input-type codes and the password toggle. Last, it hands fill, corner radius, stroke
 * width and stroke colour to the inner edit text. Any text change clears the shown error through
 * setError(null). The public methods forward text, watchers and errors to the inner views.
 */
package CustomViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.textfield.TextInputLayout;
import com.alvelor.global.R;

public class CEditText extends FrameLayout {
    final String TAG = "CEditText";
    private LinearLayout container;
    private CorneredEditText editText;
    private TextView errorTextView;
    private TextInputLayout textInputLayout;

    public CEditText(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, context.obtainStyledAttributes(attrs, R.styleable.CEditText));
    }

    public CEditText(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CEditText(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, context.obtainStyledAttributes(attrs, R.styleable.CEditText, defStyle, 0));
    }

    private void init(Context context, TypedArray array) {
        // Inflating into this attaches the layout's views as children of this frame, so the
        // findViewById calls below must come after it.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.c_edit_text, this);

        container = findViewById(R.id.container);
        editText = findViewById(R.id.editText);
        errorTextView = findViewById(R.id.errorTextView);
        textInputLayout = findViewById(R.id.textInputLayout);

        // Defaults used when no attributes are given. A maxLength of -1, and sizes, height or font
        // of 0, mean the inner view keeps its own value.
        int backgroundColor = Color.TRANSPARENT, strokeColor = Color.BLACK;
        int cornersRadius = 0, strokeWidth = 0;
        int textColor = Color.DKGRAY, errorColor = Color.parseColor("#E94957"), hintColor = Color.parseColor("#919395");
        int maxLength = -1, textSize = 0, errorSize = 0, fontFamily = 0;
        // Padding starts from the inner edit text's own padding, so only the sides given as
        // attributes change.
        float paddingTop = editText.getPaddingTop(), paddingBottom = editText.getPaddingBottom(), paddingStart = editText.getPaddingStart(), paddingEnd = editText.getPaddingEnd();
        float layoutHeight = 0;
        String text = null, hint = null;
        boolean showPasswordToggle = false;
        int inputType = InputType.TYPE_CLASS_TEXT;

        if (array != null) {
            backgroundColor = array.getColor(R.styleable.CEditText_cet_backgroundColor, Color.TRANSPARENT);
            strokeColor = array.getColor(R.styleable.CEditText_cet_strokeColor, strokeColor);
            // getDimension gives a float that is cut to an int, so 2.5px becomes 2.
            strokeWidth = (int) array.getDimension(R.styleable.CEditText_cet_strokeWidth, 0);
            cornersRadius = (int) array.getDimension(R.styleable.CEditText_cet_cornersRadius, 0);
            textColor = array.getColor(R.styleable.CEditText_cet_textColor, textColor);
            // getDimensionPixelSize already converts sp or dp to whole pixels. The size is later
            // applied in px units, so it is not scaled twice.
            textSize = array.getDimensionPixelSize(R.styleable.CEditText_cet_textSize, textSize);
            errorColor = array.getColor(R.styleable.CEditText_cet_errorColor, errorColor);
            errorSize = array.getDimensionPixelSize(R.styleable.CEditText_cet_errorTextSize, errorSize);
            maxLength = array.getInt(R.styleable.CEditText_cet_maxLength, maxLength);
            fontFamily = array.getResourceId(R.styleable.CEditText_cet_fontFamily, fontFamily);
            hintColor = array.getColor(R.styleable.CEditText_cet_hintColor, hintColor);
            text = array.getString(R.styleable.CEditText_cet_text);
            hint = array.getString(R.styleable.CEditText_cet_hint);
            paddingTop = array.getDimension(R.styleable.CEditText_cet_paddingTop, paddingTop);
            paddingBottom = array.getDimension(R.styleable.CEditText_cet_paddingBottom, paddingBottom);
            paddingStart = array.getDimension(R.styleable.CEditText_cet_paddingStart, paddingStart);
            paddingEnd = array.getDimension(R.styleable.CEditText_cet_paddingEnd, paddingEnd);
            layoutHeight = array.getDimension(R.styleable.CEditText_cet_height, layoutHeight);
            showPasswordToggle = array.getBoolean(R.styleable.CEditText_cet_showPasswordToggle, showPasswordToggle);
            // A code from 1 to 9 that the switch below matches. The default TYPE_CLASS_TEXT has
            // the value 1, which is the plain text case.
            inputType = array.getInt(R.styleable.CEditText_cet_inputType, inputType);

            array.recycle();
        }

        errorTextView.setTextColor(errorColor);
        if (errorSize != 0)
            errorTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, errorSize);

        // An absent text or hint attribute gives null here, which leaves the field or its hint
        // empty.
        editText.setText(text);
        editText.setHint(hint);
        editText.setHintTextColor(hintColor);
        editText.setTextColor(textColor);
        if (textSize != 0)
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The length filter replaces any filters the inner view already had.
        if (maxLength != -1)
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});

        editText.setPadding((int) paddingStart, (int) paddingTop, (int) paddingEnd, (int) paddingBottom);

        // A font is loaded only for a real resource id, and not in the layout editor preview,
        // where isInEditMode is true.
        if (fontFamily > 0 && !isInEditMode())
            editText.setTypeface(ResourcesCompat.getFont(context, fontFamily));

        // The height in pixels, cut to an int, is set on both the edit text and the text input
        // layout. Both views come from the inflated layout, so each already has layout params to
        // edit.
        if (layoutHeight != 0) {
            ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
            layoutParams.height = (int) layoutHeight;
            editText.setLayoutParams(layoutParams);

            layoutParams = textInputLayout.getLayoutParams();
            layoutParams.height = (int) layoutHeight;
            textInputLayout.setLayoutParams(layoutParams);
        }

        // Codes not listed here, such as 0 or values above 9, leave the inner view's input type
        // unchanged.
        switch (inputType) {
            case 1: { //text
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 2: { //text, email address
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS | InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 3: { //person name
                editText.setInputType(InputType.TYPE_TEXT_VARIATION_PERSON_NAME | InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 4: { //text multiline
                editText.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_CLASS_TEXT);
                break;
            }
            case 5: { //text, password, start aligned
                editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                editText.setTextAlignment(TEXT_ALIGNMENT_VIEW_START);
                break;
            }
            case 6: { //non-editable
                editText.setInputType(InputType.TYPE_NULL);
                break;
            }
            case 7: { //phone number
                editText.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            }
            case 8: { //number
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            }
            case 9: { //decimal number
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                break;
            }
        }

        // The end icon is always set, so without the attribute any end icon from the layout is
        // removed.
        if (showPasswordToggle)
            textInputLayout.setEndIconMode(TextInputLayout.END_ICON_PASSWORD_TOGGLE);
        else
            textInputLayout.setEndIconMode(TextInputLayout.END_ICON_NONE);

        editText.setAttributes(backgroundColor, cornersRadius, strokeWidth, strokeColor);

        // The listener is added after the initial setText, so that text raises no event. From then
        // on, every change, typed or set in code, clears the error, so an error shows only until
        // the content changes.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Extra watchers are added alongside the internal one, so the error is still cleared on each
     * change.
     */
    public void addTextChangedListener(TextWatcher textWatcher) {
        editText.addTextChangedListener(textWatcher);
    }

    /**
     * Empty error text is reported as null, matching what setError(null) leaves behind. Whitespace
     * such as " " is returned as is, even though setError hid the view for it.
     */
    public String getError() {
        return errorTextView.getText().toString().isEmpty() ? null : errorTextView.getText().toString();
    }

    /**
     * Returns the inner field's live Editable, so changing it changes the field.
     */
    public Editable getText() {
        return editText.getText();
    }

    public void setError(String error) {
        errorTextView.setText(error);

        // A null or whitespace-only message hides the error view with GONE, but the text is still
        // stored in it.
        errorTextView.setVisibility(error == null || error.trim().isEmpty() ? GONE : VISIBLE);
    }

    public void setText(String text) {
        editText.setText(text);
    }
}
