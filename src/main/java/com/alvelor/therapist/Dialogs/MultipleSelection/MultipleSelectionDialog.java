/*
 * Shows a titled list of strings as checkable rows, optionally filtered by a search box, and on
 * Select hands the checked names and their positions in items to a SelectionListener before
 * dismissing. The chained setters must run before onCreateView, because setupViews reads title,
 * items, selectedItems, selectionMode, multiSelect and searchable once, when the view is built.
 * Every row change goes through the adapter's check callback. That callback applies the
 * selectionMode limit, redraws the rows and re-evaluates whether Select is enabled. Search
 * rebuilds the adapter's rows from items, and selectedItems carries checked names across each
 * rebuild.
 */
package com.alvelor.therapist.Dialogs.MultipleSelection;

import CustomViews.ShadowButton;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseDialogFragment;
import com.alvelor.therapist.R;

import java.util.ArrayList;

public class MultipleSelectionDialog extends BaseDialogFragment {
    @BindView(R.id.title)
    TextView titleView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.select)
    ShadowButton select;
    public SelectionListener listener;
    public MultipleSelectionsAdapter adapter;
    public ArrayList<String> selectedItems = new ArrayList<>();
    public ArrayList<String> items = new ArrayList<>();
    public String title;
    public boolean searchable = false;
    public boolean multiSelect = false;
    /**
     * Defaults to -1, so a dialog that never calls setSelectionMode has no limit on checked rows.
     */
    public int selectionMode = -1;

    public MultipleSelectionDialog() {
    }

    public static void refreshSelectButton(MultipleSelectionDialog multipleSelectionDialog) {
        multipleSelectionDialog.updateSelectButton();
    }

    private void setupViews() {
        titleView.setText(title);
        adapter = new MultipleSelectionsAdapter(getActivity());
        // Only mode 1 makes the adapter show radio buttons; every other mode shows checkboxes.
        adapter.setSingleSelection(selectionMode == 1);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(
                new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        // selectionMode: -1 = no limit, 1 = single choice, otherwise the maximum number of checked items
        adapter.setOnItemCheckedListener((position, checked) -> {
            if (selectionMode == -1) {
                adapter.notifyDataSetChanged();
                refreshSelectButton(MultipleSelectionDialog.this);
                return;
            }
            // The adapter has already written the tapped row's new state, so only the other rows
            // need clearing here.
            if (selectionMode == 1) {
                for (int j = 0; j < adapter.getItemCount(); j++) {
                    if (j != position) {
                        adapter.getItem(j).setSelected(false);
                    }
                }

                // With multiSelect set, the tapped row is forced back to checked, so tapping it
                // again cannot leave nothing chosen; otherwise it keeps whatever state the toggle
                // gave it.
                if (multiSelect)
                    adapter.getItem(position).setSelected(true);
                adapter.notifyDataSetChanged();
                refreshSelectButton(MultipleSelectionDialog.this);

                return;
            }
            // The count includes the row just changed. For example, with a limit of 3 and three
            // rows checked, checking a fourth gives 4 > 3 and that row is unchecked again, while
            // an uncheck only lowers the count and is never undone.
            int count = 0;
            for (int j = 0; j < adapter.getItemCount(); j++) {
                if (adapter.getItem(j).isSelected()) {
                    count++;
                }
            }
            if (count > selectionMode) {
                adapter.getItem(position).setSelected(false);
            }
            adapter.notifyDataSetChanged();
            refreshSelectButton(MultipleSelectionDialog.this);
        });

        // Initial checked state is membership of the name in selectedItems, matched with
        // String.equals.
        ArrayList<MultipleSelectionsAdapter.SelectableItem> selectableItems = new ArrayList<>();
        for (String item : items) {
            selectableItems.add(new MultipleSelectionsAdapter.SelectableItem(item, selectedItems.contains(item)));
        }
        adapter.setList(selectableItems);

        adapter.notifyDataSetChanged();

        // The text listener is attached even when the field is hidden, so it only fires if the
        // text is set some other way.
        search.setVisibility(searchable ? View.VISIBLE : View.GONE);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is by case-insensitive substring, and a blank trimmed query shows every
                // item. The checked state of the rows being replaced is first copied into
                // selectedItems, and rebuilt rows take their checked state from it.
                String query = s.toString().trim();
                // Example: selectedItems is [A], and the visible rows are A (now unchecked) and B
                // (checked). A and B are removed, then B is added back, giving [B], while names
                // hidden by an earlier filter keep their entries.
                ArrayList<String> checked = new ArrayList<>(selectedItems);
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    checked.remove(adapter.getItem(i).getName());
                    if (adapter.getItem(i).isSelected()) checked.add(adapter.getItem(i).getName());
                }
                selectedItems = checked;
                adapter.clear();
                for (String item : items) {
                    if (!query.isEmpty() && !item.toLowerCase().contains(query.toLowerCase())) {
                        continue;
                    }
                    adapter.add(new MultipleSelectionsAdapter.SelectableItem(item, selectedItems.contains(item)));
                }
                adapter.notifyDataSetChanged();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sets the button's starting state from the initially checked rows.
        updateSelectButton();
    }

    /**
     * Without multiSelect, Select stays enabled even with nothing checked. With it, Select is
     * enabled only while at least one row in the adapter is checked.
     */
    public final void updateSelectButton() {
        if (!multiSelect) {
            select.setEnabled(true);
            return;
        }
        int count = 0;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (adapter.getItem(i).isSelected()) {
                count++;
            }
        }

        select.setEnabled(count > 0);
    }

    /**
     * Stores the caller's list as is, and setupViews and onSelectPressed read it later.
     */
    public MultipleSelectionDialog setItems(ArrayList<String> items) {
        this.items = items;
        return this;
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        View rootView = inflater.inflate(R.layout.dialog_multiple_selection, container, false);
        // Binding must come before setupViews, which uses the bound views.
        ButterKnife.bind(this, rootView);
        setupViews();
        return rootView;
    }

    @OnClick(R.id.select)
    public void onSelectPressed(View view) {
        // data and indexes are built in step, so each index belongs to the name at the same
        // position. It walks only the rows currently in the adapter.
        ArrayList<String> data = new ArrayList<>();
        ArrayList<Integer> indexes = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {

            if (adapter.getItem(i).isSelected()) {
                data.add(adapter.getItem(i).getName());
                // Every row name comes from items, so indexOf finds it. With duplicate names, it
                // returns the first match.
                indexes.add(items.indexOf(adapter.getItem(i).getName()));
            }
        }

        if (listener != null)
            listener.onSelected(data, indexes);

        dismiss();
    }

    public MultipleSelectionDialog setListener(SelectionListener listener) {
        this.listener = listener;
        return this;
    }

    public MultipleSelectionDialog setSelectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public MultipleSelectionDialog setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
        return this;
    }

    /**
     * A null item is ignored and leaves any earlier selection in place. Otherwise the selection is
     * replaced by this single name.
     */
    public MultipleSelectionDialog setSelectedItem(String item) {
        if (item == null) return this;
        ArrayList<String> selectedItems = new ArrayList<>();
        selectedItems.add(item);
        this.selectedItems = selectedItems;
        return this;
    }

    /**
     * The list is read but never changed here, because a later search swaps in a new list rather
     * than editing this one.
     */
    public MultipleSelectionDialog setSelectedItems(ArrayList<String> selectedItems) {
        this.selectedItems = selectedItems;
        return this;
    }

    public MultipleSelectionDialog setSearchable(boolean searchable) {
        this.searchable = searchable;
        return this;
    }

    public MultipleSelectionDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Called once on Select. If no listener is set, the dialog just closes.
     */
    public interface SelectionListener {
        void onSelected(ArrayList<String> selectedItems, ArrayList<Integer> selectedIndexes);
    }
}
