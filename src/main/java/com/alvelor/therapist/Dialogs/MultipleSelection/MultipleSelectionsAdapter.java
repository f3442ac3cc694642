/*
 * Shows SelectableItem rows, each with a name, a checkbox and a radio button, of which only one
 * control is visible depending on singleSelection. Checking the box, checking the radio or tapping
 * the row all first write the item's selected flag and then report the bound position and new
 * state to itemCheckedListener. The list, getItem and getItemCount come from BaseRecyclerAdapter.
 */
package com.alvelor.therapist.Dialogs.MultipleSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;
import com.alvelor.therapist.R;

public class MultipleSelectionsAdapter extends BaseRecyclerAdapter<MultipleSelectionsAdapter.SelectableItem> {
    public ItemCheckedListener itemCheckedListener;
    public boolean singleSelection = false;

    public MultipleSelectionsAdapter(Context context) {
        super(context);
    }

    public void setOnItemCheckedListener(ItemCheckedListener itemCheckedListener) {
        this.itemCheckedListener = itemCheckedListener;
    }

    public void setSingleSelection(boolean singleSelection) {
        this.singleSelection = singleSelection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_multiple_selection_item, parent, false);

        return new NormalViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final NormalViewHolder vh = (NormalViewHolder) holder;
        final SelectableItem item = getItem(position);

        vh.name.setText(item.getName());
        // The old listener is removed before setChecked, so rebinding a recycled holder does not
        // fire the previous item's listener and flip its state.
        vh.checkBox.setOnCheckedChangeListener(null);
        vh.checkBox.setChecked(item.isSelected());

        // The lambda captures the item and the position at bind time. This holds because the
        // dialog calls notifyDataSetChanged after each change, which rebinds the rows.
        vh.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSelected(isChecked);
            if (itemCheckedListener != null)
                itemCheckedListener.onItemChecked(position, isChecked);
        });

        // Both controls get listeners even though one is hidden, so the same pattern of clearing
        // before setChecked is repeated here.
        vh.radioButton.setOnCheckedChangeListener(null);
        vh.radioButton.setChecked(item.isSelected());

        vh.radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSelected(isChecked);
            if (itemCheckedListener != null)
                itemCheckedListener.onItemChecked(position, isChecked);
        });

        if (singleSelection) {
            vh.checkBox.setVisibility(View.GONE);
            vh.radioButton.setVisibility(View.VISIBLE);
        } else {
            vh.checkBox.setVisibility(View.VISIBLE);
            vh.radioButton.setVisibility(View.GONE);
        }

        // A row tap flips only the data flag, not the widget. The visible control catches up when
        // the rows are rebound, which the dialog's listener triggers.
        vh.itemView.setOnClickListener(v -> {
            item.setSelected(!item.isSelected());
            if (itemCheckedListener != null)
                itemCheckedListener.onItemChecked(position, item.isSelected());
        });

    }

    public interface ItemCheckedListener {
        void onItemChecked(int position, boolean isChecked);
    }

    public static class SelectableItem {
        public String name;
        public boolean selected;

        public SelectableItem(String name, boolean selected) {
            this.name = name;
            this.selected = selected;
        }

        public String getName() {
            return name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Two items with the same name are equal whatever their selected flag.
         */
        @Override
        public boolean equals(Object o) {

            return o != null && o instanceof SelectableItem && ((SelectableItem) o).getName().equals(name);
        }

        @Override
        public int hashCode() {
            // Uses the same name as equals, with 0 for a null name, so equal items hash alike.
            return name != null ? name.hashCode() : 0;
        }
    }

    public class NormalViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        public TextView name;
        @BindView(R.id.checkBox)
        public CheckBox checkBox;
        @BindView(R.id.radioButton)
        public RadioButton radioButton;

        /**
         * The row's fields are bound here, so they are ready before the first onBindViewHolder.
         */
        public NormalViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
