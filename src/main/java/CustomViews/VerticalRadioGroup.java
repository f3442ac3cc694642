/*
 * Lays out a single-choice set of radio buttons as a grid. Each row is a horizontal LinearLayout
 * holding up to `columns` buttons, and the rows are stacked vertically in this view. setTitles or
 * setSpannables stores the labels and calls refreshButtons, which rebuilds every row and button
 * from the current colours, spacing, text size and typeface. A tap goes through
 * onRadioButtonClicked to setSelectedIndex, which rechecks every button, and then on to the
 * listener. getCount and setSelectedIndex walk the rows in order, so the child tree must stay rows
 * of buttons.
 */
package CustomViews;

import Helpers.Utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.alvelor.global.R;

import java.util.ArrayList;

public class VerticalRadioGroup extends LinearLayout {
    private static final String TAG = "VerticalRadioGroup";

    /**
     * Casts every child to a LinearLayout row and every row child to a CRadioButton. It stores the
     * flag so that refreshButtons can reapply it to rebuilt buttons. Disabling replaces the tint
     * with the single disabledColor; enabling restores the checked and normal colours.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.enabled = enabled;
        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout child = (LinearLayout) getChildAt(i);
            for (int j = 0; j < child.getChildCount(); j++) {
                CRadioButton rb = (CRadioButton) child.getChildAt(j);
                rb.setEnabled(enabled);
                if (!enabled) {
                    rb.setButtonTintList(ColorStateList.valueOf(disabledColor));
                } else {
                    rb.setCheckedColor(selectedTint);
                    rb.setNormalColor(unselectedTint);
                }
            }
        }
    }

    /**
     * Checks against the live button count, so -1 gives false. An index left over from a longer
     * label list, which refreshButtons does not reset, also gives false.
     */
    public boolean hasSelection() {
        int count = getCount();
        return selectedIndex >= 0 && selectedIndex < count;
    }

    /**
     * Receives the flat index of the newly chosen button. It is fired only from
     * onRadioButtonClicked, never by setSelectedIndex.
     */
    public interface selectionChangedListener {
        void onSelectionChanged(int i);
    }

    /**
     * Defaults that init may override from XML attributes.
     */
    int titleColor = Color.DKGRAY;
    int selectedTint = Color.BLUE;
    int unselectedTint = Color.GRAY;
    int disabledColor = Color.LTGRAY;

    /**
     * columns is the number of buttons per row and must not be 0, because refreshButtons takes i
     * modulo it. selectedIndex is -1 when nothing is selected. textSize is in sp.
     */
    int columns = 1;
    int selectedIndex = -1;
    int textSize = 13;

    boolean enabled = true;

    /**
     * Label sources. When titles is non-null it wins and spannables is ignored.
     */
    ArrayList<String> titles;
    ArrayList<Spannable> spannables;

    Typeface typeface;

    /**
     * Pixel values from getDimension. verticalSpacing becomes the bottom margin between rows, and
     * horizontalSpacing the start margin between buttons in a row.
     */
    float itemSpacing;
    float verticalSpacing;
    float horizontalSpacing;

    selectionChangedListener selectionChangedListener;
    /**
     * A tap checks the button, which triggers this listener and then the click listener, so both
     * calls reach the handler. The equal-index return in onRadioButtonClicked stops the second
     * call from notifying the listener again.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            onRadioButtonClicked(compoundButton);
        }
    };
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            onRadioButtonClicked(view);
        }
    };

    /**
     * With no attributes, init keeps the field defaults and only sets vertical orientation.
     */
    public VerticalRadioGroup(Context context) {
        super(context);
        init(null);
    }

    public VerticalRadioGroup(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // init recycles this TypedArray, so it must not be used after init returns.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalRadioGroup);
        init(a);
    }

    public VerticalRadioGroup(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerticalRadioGroup, defStyleAttr, 0);
        init(a);
    }

    /**
     * Each attribute falls back to the current field value when it is absent from XML.
     */
    private void init(TypedArray a) {
        if (a != null) {
            titleColor = a.getColor(R.styleable.VerticalRadioGroup_vrg_titleColor, titleColor);
            selectedTint = a.getColor(R.styleable.VerticalRadioGroup_vrg_selectedTint, selectedTint);
            unselectedTint = a.getColor(R.styleable.VerticalRadioGroup_vrg_unselectedTint, unselectedTint);
            disabledColor = a.getColor(R.styleable.VerticalRadioGroup_vrg_disabledColor, disabledColor);
            columns = a.getInteger(R.styleable.VerticalRadioGroup_vrg_columns, columns);

            itemSpacing = a.getDimension(R.styleable.VerticalRadioGroup_vrg_itemSpacing, itemSpacing);
            verticalSpacing = a.getDimension(R.styleable.VerticalRadioGroup_vrg_verticalSpacing, verticalSpacing);
            horizontalSpacing = a.getDimension(R.styleable.VerticalRadioGroup_vrg_horizontalSpacing, horizontalSpacing);

            a.recycle();
        }

        setOrientation(LinearLayout.VERTICAL);
    }


    private void onRadioButtonClicked(View view) {
        // The tag is the flat index that refreshButtons stored on the button.
        int index = (int) view.getTag();

        // Also covers tapping the already selected button, which neither rechecks nor notifies.
        if (this.selectedIndex == index) {
            return;
        }

        setSelectedIndex(index);

        if (this.selectionChangedListener != null) {
            this.selectionChangedListener.onSelectionChanged(index);
        }
    }

    /**
     * Discards all rows and rebuilds them from the labels; with neither list set, the group is
     * left empty. Checked state comes from selectedIndex as it stands.
     */
    private void refreshButtons() {
        setOrientation(LinearLayout.VERTICAL);
        this.removeAllViews();

        if (this.titles == null && this.spannables == null) {
            return;
        }

        int count = 0;
        if (this.titles != null) {
            count = this.titles.size();
        } else if (this.spannables != null) {
            count = this.spannables.size();
        }

        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            if (row == null) {
                row = new LinearLayout(getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
            }

            // Zeroing every minimum size lets weight and padding alone decide the button's size.
            CRadioButton radioButton = new CRadioButton(getContext());
            radioButton.setMinWidth(0);
            radioButton.setMinHeight(0);
            radioButton.setMinimumWidth(0);
            radioButton.setMinimumHeight(0);
            radioButton.setTextColor(this.titleColor);
            if (this.titles != null && i < this.titles.size()) {
                radioButton.setText(this.titles.get(i));
            } else if (this.spannables != null && i < this.spannables.size()) {
                radioButton.setText(this.spannables.get(i));
            }
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            if (typeface != null) {
                radioButton.setTypeface(typeface);
            }
            radioButton.setCheckedColor(this.selectedTint);
            radioButton.setNormalColor(this.unselectedTint);
            radioButton.setChecked(this.selectedIndex == i);
            radioButton.setTag(i);
            radioButton.setOnCheckedChangeListener(onCheckedChangeListener);
            radioButton.setOnClickListener(onClickListener);
            // Width 0 with weight 1 splits a row equally among its buttons, and -2 is WRAP_CONTENT
            // height. A shorter trailing row stretches its buttons to fill the row. Only buttons
            // after the first in a row get the start margin.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, -2);
            layoutParams.weight = 1;
            layoutParams.setMarginStart(row.getChildCount() > 0 ? (int) this.horizontalSpacing : 0);
            radioButton.setLayoutParams(layoutParams);
            radioButton.setPadding(0, Utils.dpToPx(getContext(), 3), 0, Utils.dpToPx(getContext(), 3));

            row.addView(radioButton);

            // Closes a row after every columns-th button. For example, 5 labels with columns = 2
            // close rows at i = 1 and 3, and the lone fifth button is added after the loop.
            if ((i + 1) % columns == 0) {
                this.addView(row);
                row = null;
            }
        }

        if (row != null) {
            this.addView(row);
        }
        // New buttons take the group's enabled state and tints as setEnabled gives them.
        setEnabled(this.enabled);

        // Every row except the last gets verticalSpacing as its bottom margin, so space appears
        // only between rows.
        for (int i = 0; i < getChildCount(); i++) {
            if ((i + 1) < getChildCount()) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) getChildAt(i).getLayoutParams();
                layoutParams.bottomMargin = (int) this.verticalSpacing;
            }
        }
    }

    /**
     * Sums the buttons in each row instead of reading the label lists, so it is 0 before any
     * labels are set.
     */
    public int getCount() {
        int count = 0;

        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) getChildAt(i);
            count += layout.getChildCount();
        }

        return count;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Out-of-range values, including any value set before buttons exist, become -1 and uncheck
     * every button.
     */
    public void setSelectedIndex(int selectedIndex) {
        if (selectedIndex < 0 || selectedIndex >= getCount()) {
            selectedIndex = -1;
        }

        this.selectedIndex = selectedIndex;

        int index = 0;

        for (int i = 0; i < getChildCount(); i++) {
            LinearLayout layout = (LinearLayout) getChildAt(i);
            for (int j = 0; j < layout.getChildCount(); j++) {
                RadioButton rb = (RadioButton) layout.getChildAt(j);
                // Detaching both listeners around setChecked keeps this programmatic change from
                // re-entering onRadioButtonClicked and firing the selection listener.
                rb.setOnCheckedChangeListener(null);
                rb.setOnClickListener(null);
                rb.setChecked(index == selectedIndex);
                // Skips the check animation so the new state shows at once.
                rb.jumpDrawablesToCurrentState();
                rb.setOnCheckedChangeListener(onCheckedChangeListener);
                rb.setOnClickListener(onClickListener);
                index++;
            }
        }
    }

    public void setSelectionChangedListener(VerticalRadioGroup.selectionChangedListener selectionChangedListener) {
        this.selectionChangedListener = selectionChangedListener;
    }

    /**
     * Null is ignored and the previous labels stay. A list set here is only shown while titles is
     * null.
     */
    public void setSpannables(ArrayList<Spannable> spannables) {
        if (spannables == null) {
            return;
        }
        this.spannables = spannables;
        refreshButtons();
    }

    /**
     * Applies only at the next rebuild triggered by setTitles or setSpannables. The same holds for
     * setTypeface.
     */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /**
     * Null is ignored. A non-null list takes precedence over spannables and rebuilds all the
     * buttons.
     */
    public void setTitles(ArrayList<String> titles) {
        if (titles == null) {
            return;
        }
        this.titles = titles;
        refreshButtons();
    }

    public void setTypeface(Typeface typeface) {
        this.typeface = typeface;
    }
}
