/*
 * Shows a form for adding one time slot: it first fetches the available services, then fills a
 * segmented control with their names and the date field with today, and on save sends the chosen
 * date, time and service id to the booking manager. This fragment is the listener for both the
 * services load (onServicesLoaded) and the save (onAddSingleTimeSlotResult). The services list is
 * shared state: it is replaced when services load and indexed by the selected segment on save, so
 * the control's order must match it.
 */
package com.alvelor.therapist.Home.fragments;

import org.greenrobot.eventbus.EventBus;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import callbacks.listeners.AddSingleTimeSlotListener;
import callbacks.listeners.ServicesListener;

import com.brinotia.pickerview.TimePickerView;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import networking.beans.MessageEvent;
import networking.beans.Service;
import networking.beans.TimeSlot;
import networking.managers.BookingManager;
import networking.managers.GeneralManager;
import networking.queries.AddSingleTimeSlotRequest;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import ui.MessageUtils;

import utils.DateUtils;
import utils.ResourceUtils;

public class AddSingleTimeSlotFragment extends BaseFragment implements ServicesListener, AddSingleTimeSlotListener {

    @BindView(R.id.timePickerView)
    public TimePickerView timePickerView;
    @BindView(R.id.date)
    public TextView date;
    @BindView(R.id.durationSegment)
    public SegmentedControl durationSegment;

    /**
     * Year, month and day start at today's values and are the date dialog's initial selection;
     * month is zero-based as in Calendar, which is also what DatePickerDialog reports, so it is
     * stored without conversion.
     */
    public int year = Calendar.getInstance().get(Calendar.YEAR);
    public int month = Calendar.getInstance().get(Calendar.MONTH);
    public int dayOfMonth = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    /**
     * Starts empty, so a save before services arrive is refused by the isEmpty check in
     * onSavePressed.
     */
    public ArrayList<Service> services = new ArrayList<>();

    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.single);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_single_time_slot, container, false);
        ButterKnife.bind(this, view);

        loadServices();
        return view;
    }

    private void loadServices() {
        // The retry handler reruns this method, so a failed load can be repeated from the error
        // view.
        getLoadingView().setOnRetryClickListener(view -> loadServices());
        getLoadingView().showLoading();
        new GeneralManager(getContext()).getServices(this);
    }


    private void populateForm() {
        // Names are added in the order of services so that a segment position can be used directly
        // as an index into services in onSavePressed.
        List<String> items = new ArrayList<>();
        for (Service service : services) {
            items.add(service.getService());
        }
        durationSegment.R();
        durationSegment.e(items);
        // With an empty list no segment is selected, and saving is then stopped by the isEmpty
        // check.
        if (!services.isEmpty()) {
            durationSegment.setSelectedSegment(0);
        }

        Calendar calendar = Calendar.getInstance();
        date.setText(DateUtils.formatDate(calendar.getTime(), "MM/dd/yyyy"));
        // The text is only for display, while the tag holds the yyyy-MM-dd form that onSavePressed
        // sends, formatted with US locale symbols whatever the device locale.
        date.setTag(DateUtils.formatDateInLocale(calendar.getTime(), "yyyy-MM-dd", Locale.US));
    }


    @OnClick(R.id.dateLayout)
    public void onSelectDatePressed(View view) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                (view1, year, monthOfYear, dayOfMonth) -> {
                    this.year = year;
                    this.month = monthOfYear;
                    this.dayOfMonth = dayOfMonth;

                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, monthOfYear);
                    calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    date.setText(DateUtils.formatDate(calendar.getTime(), "MM/dd/yyyy"));
                    date.setTag(DateUtils.formatDateInLocale(calendar.getTime(), "yyyy-MM-dd", Locale.US));
                }, year, month, dayOfMonth);
        // The minimum is set to a moment just before now, so days before today cannot be chosen.
        datePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }


    @OnClick(R.id.save)
    public void onSavePressed(View view) {

        // The tag is set only in populateForm and in the date callback, so it is null until
        // services have loaded.
        if (date.getTag() == null) {
            MessageUtils.showMessage(getContext(), getString(R.string.selectDate));
            return;
        }
        if (services.isEmpty()) {
            MessageUtils.showErrorMessage(getContext(), getString(R.string.errorNoServicesAvailable));
            return;
        }

        String time = timePickerView.getSelectedTime().toString();
        // The picker's value is read as text such as 02:30 PM and rewritten to 14:30:00, which is
        // then appended to the yyyy-MM-dd tag after a space.
        time = DateUtils.reformatWithLocales(time, "hh:mm a", "HH:mm:ss", Locale.US, Locale.US);
        String datetime = date.getTag().toString() + " " + time;
        int serviceId = services.get(durationSegment.getSelectedAbsolutePosition()).getId();

        getDialogHelper().showProgress(getContext());
        AddSingleTimeSlotRequest request = new AddSingleTimeSlotRequest(datetime, serviceId);
        new BookingManager(getContext()).addSingleTimeSlot(request, this);
    }

    @Override
    public void onAddSingleTimeSlotResult(TimeSlot timeSlot, boolean success, String message) {
        getDialogHelper().hideProgress();
        if (!success) {
            getDialogHelper().showErrorDialog(getContext(), getString(R.string.errorFailed), message);
        } else {
            // On success the MessageEvent with code 3 is posted from inside the success dialog's
            // callback rather than right away.
            getDialogHelper().showSuccessDialog(getContext(), getString(R.string.success), message, dialog -> {
                dialog.g();

                EventBus.getDefault().post(new MessageEvent(3));
            });
        }
    }

    @Override
    public void onServicesLoaded(ArrayList<Service> services, boolean success, String message) {
        // A null list counts as a failure and shows the error view with its retry handler; an
        // empty but non-null list still populates the form.
        if (!success || services == null) {
            getLoadingView().showError(false, message);
        } else {
            getLoadingView().showContent(true);
            this.services = services;
            populateForm();
        }
    }

}
