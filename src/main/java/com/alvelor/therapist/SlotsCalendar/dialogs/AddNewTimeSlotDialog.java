/*
 * Lets the user add one time slot on a fixed date by picking a time and one of the services
 * fetched from the server. Creating the view loads the services into the segmented control and
 * shows a status view with retry while they load. Save turns the picked time into a "date
 * HH:mm:ss" string, pairs it with the selected service's id and sends it through BookingManager.
 * The result comes back to onTimeSlotSaved, which shows a result dialog and, once confirmed, posts
 * an EventBus event and closes.
 */
package com.alvelor.therapist.SlotsCalendar.dialogs;

import org.greenrobot.eventbus.EventBus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinotia.pickerview.TimePickerView;
import com.alvelor.therapist.R;

import helpers.MessageUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import core.widgets.alert.dialog.result.view.ResultDialog;
import com.alvelor.therapist.Base.BaseDialogFragment;

import networking.beans.MessageEvent;
import networking.beans.Service;
import networking.beans.TimeSlot;
import networking.managers.BookingManager;
import networking.managers.GeneralManager;
import networking.queries.AddSingleTimeSlotRequest;

import utils.DateUtils;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import api.callbacks.ServicesCallback;
import api.callbacks.TimeSlotCallback;

public class AddNewTimeSlotDialog extends BaseDialogFragment implements ServicesCallback ,TimeSlotCallback {

    @BindView(R.id.timePickerView) public TimePickerView timePickerView;
    @BindView(R.id.durationSegment) public SegmentedControl durationSegment;

    /**
     * Set only from a successful services response and null until then; save stops with a toast
     * while it is null or empty.
     */
    public ArrayList<Service> services;
    /**
     * Date prefix for the saved slot; set it with setDate before save, since save joins it to the
     * time with a single space.
     */
    public String date;

    public AddNewTimeSlotDialog() {
    }


    /**
     * Static entry used by the retry listener so a retry runs the same load path as the first
     * load.
     */
    public static void reloadServices(AddNewTimeSlotDialog dialog) {
        dialog.loadServices();
    }

    private void loadServices() {
        // The retry listener is set on every load, so pressing retry after an error restarts the
        // services request on this dialog.
        getStatusView().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reloadServices(AddNewTimeSlotDialog.this);
            }
        });
        getStatusView().showLoading();

        new GeneralManager(getContext()).getServices(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_add_new_time_slot, container, false);
        setupDialog();
        ButterKnife.bind(this, v);

        // Runs after ButterKnife.bind, because durationSegment is null until binding assigns it.
        resetDurationSegment();
        loadServices();
        return v;
    }

    @OnClick(R.id.save)
    public void onSavePressed(View view) {

        if(services == null || services.isEmpty()){
            MessageUtils.showErrorToast(getContext(),
                    getString(R.string.errorNoServicesAvailable));
            return;
        }

        // The picker's text is read with the pattern hh:mm a and rewritten as HH:mm:ss, so 02:30
        // PM becomes 14:30:00, and the slot time becomes date followed by " 14:30:00".
        String time = timePickerView.getSelectedTime().toString();
        time = DateUtils.convertTime(time, "hh:mm a", "HH:mm:ss", Locale.US, Locale.US);
        time = date+" "+time;

        // The selected segment position is used directly as an index into services, so the
        // segments must keep the same order as that list.
        int servId = services.get(durationSegment.getSelectedAbsolutePosition()).getId();

        AddSingleTimeSlotRequest request = new AddSingleTimeSlotRequest(time, servId);

        // The loading state stays up until onTimeSlotSaved replaces it with success or an error.
        getResultDialog().showLoading(getContext());
        new BookingManager(getContext()).addSingleTimeSlot(request, this);

    }



    @Override
    public void onTimeSlotSaved(TimeSlot timeSlot, boolean success, String message) {
        // Success needs both the flag and a non-null slot; otherwise the server's message is shown
        // as an error.
        if (success && timeSlot != null) {
            getResultDialog().hideLoading();
            getResultDialog().showSuccess(getContext(), getString(R.string.success),
                    message, new ResultDialog.OnConfirmListener() {
                @Override
                public void onConfirm(ResultDialog dialog) {
                    dialog.close();
                    // The event carrying 3 is posted before the dialog closes, so subscribers hear
                    // of the new slot only after the user confirms.
                    EventBus.getDefault().post(new MessageEvent(3));
                    dismissDialog();
                }
            });
        } else
            getResultDialog().showError(getContext(), getString(R.string.errorFailed), message);

    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismissDialog();
    }

    public AddNewTimeSlotDialog setDate(String date) {
        this.date = date;
        return this;
    }


    @Override
    public void onServicesLoaded(ArrayList<Service> services, boolean success, String message) {
        if (success && services != null) {
            // The content view is shown even when the list is empty; in that case no segment is
            // selected and save stops with the no-services toast.
            getStatusView().showContent(true);
            this.services = services;

            List<String> serviceNames = new ArrayList<>();
            // Names are gathered in list order so each segment lines up with the service at the
            // same index.
            for (Service s : services) {
                serviceNames.add(s.getService());
            }
            durationSegment.R();
            durationSegment.e(serviceNames);

            if (!services.isEmpty()) {
                durationSegment.setSelectedSegment(0);
            }
        } else
            getStatusView().showError(false, message);
    }



    private void resetDurationSegment() {

        durationSegment.R();
    }

}
