/*
 * Shows the user's saved timezone and lets them pick another from the app's cached timezone list
 * in a searchable selection dialog. The pick is held in selectedTimezone until the change button
 * is pressed, and until then change does nothing. When not logged in, the pick goes straight to
 * the listener. Otherwise it is sent to the server through UserManager, and the result comes back
 * through onTimezoneChanged. On success the listener receives the timezone the server returned and
 * the dialog closes. On failure the dialog stays open and shows an error.
 */
package com.alvelor.therapist.Home.Calendar.dialogs;

import Helpers.Utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseDialogFragment;
import com.alvelor.therapist.Dialogs.MultipleSelection.MultipleSelectionDialog;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.Timezone;
import networking.interfaces.TimezoneChanged;
import networking.managers.UserManager;

public class ChangeTimezoneDialog extends BaseDialogFragment implements TimezoneChanged {

    @BindView(R.id.timezone)
    TextView timezone;

    public TimezoneSelectionListener listener;
    /**
     * Stays null until the user picks an entry in the selection dialog, and onChangePressed
     * ignores presses while it is null.
     */
    public Timezone selectedTimezone = null;

    public interface TimezoneSelectionListener{
        void onTimezonePicked(Timezone selectedTimezone);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();

        View view = inflater.inflate(R.layout.dialog_change_timezone, container, false);
        ButterKnife.bind(this, view);

        updateTimezoneText();
        return view;
    }

    private void updateTimezoneText() {

        // Reads the saved timezone from shared preferences, not selectedTimezone, so a fresh view
        // always starts from the stored value.
        timezone.setText(getSharedPrefs().getTimezone());
    }

    /**
     * Returns this so the caller can chain it right after construction.
     */
    public ChangeTimezoneDialog setListener(TimezoneSelectionListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }


    @OnClick(R.id.change)
    public void onChangePressed(View view) {
        if (selectedTimezone == null)
            return;

        // Not logged in: hand the choice back without saving it on the server
        if (!getSharedPrefs().isLoggedIn()) {
            if (listener != null)
                listener.onTimezonePicked(selectedTimezone);

            dismiss();

            return;
        }
        // The loading dialog opened here is hidden at the start of onTimezoneChanged, on both the
        // success and the failure path.
        getDialogHelper().showLoadingDialog(getContext());

        // Passes only the timezone name, with this dialog as the callback; nothing is dismissed
        // until the reply arrives.
        new UserManager(getContext()).changeTimezone(selectedTimezone.getName(), this);
    }

    @OnClick(R.id.timezoneLayout)
    public void onSelectTimezonePressed(View view) {

        // If the timezone list has not been loaded yet, the tap is silently ignored.
        if (getApp().getTimezones() == null)
            return;

        ArrayList<Timezone> timezones = getApp().getTimezones();
        String selected = getSharedPrefs().getTimezone();

        ArrayList<String> items = new ArrayList<>();
        for (Timezone timezone : timezones){

            // Each label is the name followed by the offset text in parentheses, so the plain
            // saved name cannot match any item as it is.
            String str = timezone.getName() + " (" + Utils.checkNull(timezone.getUtcOffsetStr(), "~") + ")";
            items.add(str);

            // Replaces the saved raw name with its full label so the selection dialog can
            // preselect the matching item; if nothing matches, the raw name is passed on
            // unchanged.
            if (selected != null && selected.equals(timezone.getName()))
                selected = str;
        }


        new MultipleSelectionDialog()
                .setSelectionMode(1)
                .setItems(items)
                .setSelectedItem(selected)
                .setTitle(getString(R.string.selectTimezone))
                .setSearchable(true)
                .setMultiSelect(true)
                .setListener(new MultipleSelectionDialog.SelectionListener() {
                    @Override
                    public void onSelected(ArrayList<String> selectedItems, ArrayList<Integer> selectedIndexes) {

                        // An empty result leaves any earlier pick in place.
                        if (selectedIndexes.isEmpty())
                            return;

                        // Items were built in the same order as timezones, so the first selected
                        // index maps straight back to its Timezone; only that first index is used.
                        selectedTimezone = timezones.get(selectedIndexes.get(0));

                        // Shows only the name, without the offset shown in the list.
                        timezone.setText(selectedTimezone.getName());
                    }
                })
                .showFromContext(getContext());
    }

    @Override
    public void onTimezoneChanged(Timezone timezone, boolean success, String message) {

        getDialogHelper().hideLoadingDialog();

        // A null timezone counts as a failure even when success is true, so the listener never
        // receives null.
        if (!success || timezone == null){
            getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), message);
            return;
        }


        // Hands back the timezone from the server reply, not the local selectedTimezone.
        if (listener != null)
            listener.onTimezonePicked(timezone);

        dismiss();
    }
}
