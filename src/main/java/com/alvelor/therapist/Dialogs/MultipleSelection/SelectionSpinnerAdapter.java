package com.alvelor.therapist.Dialogs.MultipleSelection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import com.alvelor.therapist.R;

import java.util.ArrayList;

/**
 * Spinner adapter over string labels. Single mode leaves the choice to the spinner; multiple mode
 * gives each drop-down row a checkbox that toggles its index in the selected list, keeps the
 * drop-down open and reports each toggle.
 */
public class SelectionSpinnerAdapter extends BaseAdapter {

    public interface OnItemToggledListener {
        void onItemToggled(String item, int index);
    }

    private Context context;
    private ArrayList<String> items;
    private ArrayList<Integer> selected;
    private boolean single;
    private OnItemToggledListener listener;

    public SelectionSpinnerAdapter(Context context, ArrayList<String> items, ArrayList<Integer> selected, boolean single) {
        this.context = context;
        this.items = items;
        this.selected = selected;
        this.single = single;
    }

    /**
     * The checked indexes, in the order they were checked.
     */
    public ArrayList<Integer> getSelected() {
        return selected;
    }

    public void setOnItemToggledListener(OnItemToggledListener listener) {
        this.listener = listener;
    }

    /**
     * Sets this adapter on the spinner with the first checked entry selected, so a picker that is
     * reopened and dismissed keeps its choice instead of falling back to the first entry.
     */
    public void attachTo(Spinner spinner) {
        spinner.setAdapter(this);
        if (!selected.isEmpty())
            spinner.setSelection(selected.get(0));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) (convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_item, parent, false));
        view.setText(items.get(position));
        return view;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        if (single) {
            TextView view = (TextView) (convertView != null ? convertView
                    : LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false));
            view.setText(items.get(position));
            return view;
        }
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_multiple_selection_item, parent, false);
        final CheckBox checkBox = view.findViewById(R.id.checkBox);
        view.findViewById(R.id.radioButton).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.name)).setText(items.get(position));
        checkBox.setChecked(selected.contains(position));
        // The row handles the click itself, so the spinner's drop-down stays open for more picks.
        View.OnClickListener toggle = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selected.remove((Integer) position))
                    selected.add(position);
                checkBox.setChecked(selected.contains(position));
                if (listener != null)
                    listener.onItemToggled(items.get(position), position);
            }
        };
        view.setOnClickListener(toggle);
        checkBox.setOnClickListener(toggle);
        return view;
    }
}
