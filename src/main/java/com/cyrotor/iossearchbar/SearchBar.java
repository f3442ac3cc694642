/*
 * Search field view that inflates search_bar_layout into itself. It applies padding, corner
 * radius, hint and colours from XML attributes, and reports text changes, cancel taps and the
 * keyboard's search action through three optional listener interfaces. A shared TextWatcher shows
 * the cancel button only while there is text and forwards each change. Code that sets the text
 * itself, the cancel tap and setSearchText, detaches the watcher first, so the text-changed
 * listener fires only for user edits.
 */
package com.cyrotor.iossearchbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

public class SearchBar extends LinearLayout {
    private static final String TAG = SearchBar.class.getSimpleName();
    ImageView cancelButton;
    EditText searchEditText;
    SearchBarTextChanged searchBarTextChanged;
    SearchBarCancelButtonClicked searchBarCancelButtonClicked;
    SearchBarSearchButtonClicked searchBarSearchButtonClicked;
    /**
     * Created by the field initializer before initControl runs. It is attached only after
     * cancelButton has been found, so onTextChanged never sees a null button.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text hides the cancel button; any character, even a space, shows it.
            cancelButton.setVisibility(s.length() == 0 ? GONE : VISIBLE);

            if (searchBarTextChanged != null)
                searchBarTextChanged.onSearchBarTextChanged(s.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }
    };

    public SearchBar(Context context) {
        super(context);
        // With no attributes, initControl keeps the padding and corner defaults from dimen
        // resources.
        initControl(context, null, null);
    }

    public SearchBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Padding and the custom attributes are read into two separate TypedArrays. initControl
        // recycles both once it has read them.
        initControl(context,
                context.obtainStyledAttributes(attrs, new int[]{android.R.attr.padding}),
                context.obtainStyledAttributes(attrs, R.styleable.iOSSearchBar));
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is passed only when reading the custom attributes, not to the superclass
        // constructor.
        super(context, attrs);
        initControl(context,
                context.obtainStyledAttributes(attrs, new int[]{android.R.attr.padding}),
                context.obtainStyledAttributes(attrs, R.styleable.iOSSearchBar, defStyleAttr, 0));
    }

    /**
     * Uses the view's window token, so the view must be attached to a window for the keyboard to
     * be hidden.
     */
    private static void hideKeyboardFrom(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initControl(Context context, TypedArray paddingArray, TypedArray attrsArray) {
        int defaultPadding = (int)getResources().getDimension(R.dimen.searchbar_default_padding);
        float defaultCorners = getResources().getDimension(R.dimen.searchbar_default_corners_radius);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this view as the root adds the layout's children here, so the
        // findViewById calls below find them.
        inflater.inflate(R.layout.search_bar_layout, this);

        searchEditText = findViewById(R.id.searchEditText);

        if (paddingArray != null) {
            // Index 0 because the array was obtained with android.R.attr.padding as its only
            // attribute. The one value is then applied to all four sides.
            defaultPadding = paddingArray.getDimensionPixelOffset(0, defaultPadding);
            paddingArray.recycle();
        }

        if (attrsArray != null){
            defaultCorners = attrsArray.getDimension(R.styleable.iOSSearchBar_cornersRadius, defaultCorners);
            String hint = attrsArray.getString(R.styleable.iOSSearchBar_isb_hint);
            // -1 marks a colour that was not given, and a colour is applied only when the value
            // differs from it.
            int hintColor = attrsArray.getColor(R.styleable.iOSSearchBar_isb_hintColor, -1);
            int textColor = attrsArray.getColor(R.styleable.iOSSearchBar_isb_textColor, -1);

            if (hint != null)
                searchEditText.setHint(hint);

            if (hintColor != -1)
                searchEditText.setHintTextColor(hintColor);

            if (textColor != -1)
                searchEditText.setTextColor(textColor);

            attrsArray.recycle();
        }

        setPadding(defaultPadding, defaultPadding, defaultPadding, defaultPadding);
        CardView cardView = findViewById(R.id.cardView);
        cardView.setRadius(defaultCorners);

        cancelButton = findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The watcher is detached while the text is cleared, so the text-changed listener
                // does not fire. For the same reason the button is hidden here by hand instead of
                // by the watcher.
                searchEditText.removeTextChangedListener(textWatcher);
                searchEditText.setText("");
                searchEditText.addTextChangedListener(textWatcher);
                view.setVisibility(GONE);

                if (searchBarCancelButtonClicked != null)
                    searchBarCancelButtonClicked.onSearchBarCancelButtonClicked();
            }
        });

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only IME_ACTION_SEARCH is consumed. It hides the keyboard and reports the
                // current text, and any other action returns false so the default handling still
                // runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    hideKeyboardFrom(getContext(), searchEditText);

                    if (searchBarSearchButtonClicked != null)
                        searchBarSearchButtonClicked.onSearchBarSearchButtonClicked(searchEditText.getText().toString());

                    handled = true;
                }
                return handled;
            }
        });
        searchEditText.addTextChangedListener(textWatcher);
    }

    /**
     * Returns "" if the edit text has not been found.
     */
    public String getText() {
        if (searchEditText != null)
            return searchEditText.getText().toString();
        return "";
    }

    public boolean isActive() {
        if (searchEditText == null)
            return false;

        // Whitespace-only text counts as inactive: "  " trims to "" and gives false.
        return !searchEditText.getText().toString().trim().isEmpty();
    }

    public void setSearchBarCancelButtonClicked(SearchBarCancelButtonClicked cancelButtonClicked) {
        searchBarCancelButtonClicked = cancelButtonClicked;
    }

    public void setSearchBarSearchButtonClicked(SearchBarSearchButtonClicked searchButtonClicked) {
        searchBarSearchButtonClicked = searchButtonClicked;
    }

    public void setSearchBarTextChanged(SearchBarTextChanged textChanged) {
        searchBarTextChanged = textChanged;
    }

    public void setSearchHint(String hint) {
        if (searchEditText != null)
            searchEditText.setHint(hint);
    }

    /**
     * Sets the text without firing the text-changed listener. text must be non-null, because
     * text.length() decides whether the cancel button is visible.
     */
    public void setSearchText(String text) {
        if (searchEditText != null) {
            searchEditText.removeTextChangedListener(textWatcher);
            searchEditText.setText(text);
            searchEditText.addTextChangedListener(textWatcher);
        }

        if (cancelButton != null) {
            cancelButton.setVisibility(text.length() == 0? GONE : VISIBLE);
        }
    }

    /**
     * Receives the full current text after each change the user makes.
     */
    public interface SearchBarTextChanged {
        void onSearchBarTextChanged(String text);
    }

    /**
     * Called after the cancel button has cleared the text and hidden itself.
     */
    public interface SearchBarCancelButtonClicked {
        void onSearchBarCancelButtonClicked();
    }

    /**
     * Called with the current text when the keyboard's search action is pressed.
     */
    public interface SearchBarSearchButtonClicked {
        void onSearchBarSearchButtonClicked(String text);
    }
}
