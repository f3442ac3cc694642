/*
 * A screen for adding time slots in bulk. The user picks a start date, an end date, a time of day
 * and a service, and save sends them as one AddBulkTimeSlotsRequest through BookingManager.
 * Services are fetched when the view is created, the loading view shows until they arrive, and on
 * failure its retry button fetches them again. Each date picker writes a display string into its
 * date view's text and the request value into its tag, and save reads only the tags. A successful
 * save shows a success dialog whose callback posts a MessageEvent on the default EventBus.
 */
package com.alvelor.therapist.Home.fragments;

import org.greenrobot.eventbus.EventBus;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brinotia.pickerview.TimePickerView;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.R;

import messages.MessageUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import l.m.a.a.a.a.f_2;

import networking.beans.MessageEvent;
import networking.beans.Service;
import networking.managers.BookingManager;
import networking.managers.GeneralManager;
import networking.queries.AddBulkTimeSlotsRequest;

import utils.DateUtils;
import utils.ResourceUtils;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import network.callbacks.ActionCallback;
import network.callbacks.ServicesCallback;

public class AddBulkTimeSlotsFragment extends BaseFragment implements ServicesCallback, ActionCallback {
    @BindView(R.id.fromDate)
    public TextView fromDate;
    @BindView(R.id.toDate)
    public TextView toDate;
    @BindView(R.id.timePickerView)
    public TimePickerView timePickerView;
    @BindView(R.id.durationSegment)
    public SegmentedControl durationSegment;

    /**
     * Each date starts at today and then holds the last picked value, so a reopened picker starts
     * there. Months are zero-based, as in Calendar and DatePicker.
     */
    public int fromYear = Calendar.getInstance().get(Calendar.YEAR);
    public int fromMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int fromDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    public int toYear = Calendar.getInstance().get(Calendar.YEAR);
    public int toMonth = Calendar.getInstance().get(Calendar.MONTH);
    public int toDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);

    /**
     * Starts empty so save can reject the request before any load. A successful load replaces the
     * whole list, in the same order as the segments.
     */
    public ArrayList<Service> services = new ArrayList<>();

    private void loadServices() {
        getLoadingView().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(AddBulkTimeSlotsFragment.this);
            }
        });
        getLoadingView().showLoading();

        new GeneralManager(getContext()).getServices(this);
    }

    public static void retry(AddBulkTimeSlotsFragment fragment) {
        fragment.loadServices();
    }

    @Override
    public String getScreenTitle() {
        return ResourceUtils.getString(R.string.bulk);
    }

    private void populateServices() {
        List<String> serviceNames = new ArrayList<>();

        for (Service service : services) {
            serviceNames.add(service.getService());
        }

        // Segments are rebuilt in the order of services, so a segment's position can index
        // services directly.
        durationSegment.removeAllSegments();
        durationSegment.addSegments(serviceNames);
        // The first service is preselected, so whenever the list is not empty, save has a valid
        // selected position.
        if (!services.isEmpty()) {
            durationSegment.setSelectedSegment(0);
        }
    }

    @Override
    public void onActionResult(boolean success, String message) {
        // Closes the progress dialog that onSavePressed opened, before either result is shown.
        getDialogHelper().hideProgressDialog();

        if (!success) {
            getDialogHelper().showErrorDialog(getContext(), getString(R.string.errorFailed), message);
            return;
        }

        // The callback calls the dialog's g() and then posts a MessageEvent with code 3 on the
        // default EventBus for any subscriber.
        getDialogHelper().showSuccessDialog(getContext(), getString(R.string.success), message, new f_2.c() {
            @Override
            public void a(f_2 dialog) {
                dialog.g();
                EventBus.getDefault().post(new MessageEvent(3));
            }
        });
    }

    @OnClick(R.id.save)
    public void onSavePressed(final View v) {
        // A null tag means no date has been picked yet, because only the date picker listeners set
        // the tag.
        if (fromDate.getTag() == null) {
            MessageUtils.showWarningMessage(getContext(), getString(R.string.selectFromDate));
            return;
        }
        if (toDate.getTag() == null) {
            MessageUtils.showWarningMessage(getContext(), getString(R.string.selectToDate));
            return;
        }
        // Catches an empty service list, which also keeps the services.get below within range.
        if (services.isEmpty()) {
            MessageUtils.showErrorMessage(getContext(), getString(R.string.errorNoServicesAvailable));
            return;
        }

        String time = timePickerView.getSelectedTime().toString();
        // Converts the 12-hour picker text into the 24-hour form the request uses, so 02:30 PM
        // becomes 14:30:00. US locale is used on both sides so the AM/PM marker and the digits do
        // not depend on the device language.
        time = DateUtils.convertDateFormat(time, "hh:mm a", "HH:mm:ss", Locale.US, Locale.US);

        int serviceId = services.get(durationSegment.getSelectedAbsolutePosition()).getId();
        getDialogHelper().showProgressDialog(getContext());

        AddBulkTimeSlotsRequest request = new AddBulkTimeSlotsRequest(fromDate.getTag().toString(),
                toDate.getTag().toString(), time, serviceId);
        new BookingManager(getContext()).addBulkTimeSlots(request, this);
    }

    @OnClick(R.id.fromDateLayout)
    public void onSelectFromDatePressed(final View v) {
        DatePickerDialog fromDatePickerDialog = new DatePickerDialog(
                getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                fromYear = year;
                fromMonth = month;
                fromDay = dayOfMonth;

                Calendar newDate = Calendar.getInstance();
                newDate.set(year, month, dayOfMonth);

                fromDate.setText(DateUtils.formatDate(newDate.getTime(), "MM/dd/yyyy"));
                // The tag holds a yyyy-MM-dd string in US locale for the request, while the text
                // shows MM/dd/yyyy to the user.
                fromDate.setTag(DateUtils.formatDateWithLocale(newDate.getTime(), "yyyy-MM-dd", Locale.US));
            }
        }, fromYear, fromMonth, fromDay);
        // The minimum is set one second before now, so days earlier than today cannot be picked.
        fromDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        fromDatePickerDialog.show();
    }

    @OnClick(R.id.toDateLayout)
    public void onSelectToDatePressed(final View v) {
        DatePickerDialog toDatePickerDialog = new DatePickerDialog(
                getActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                toYear = year;
                toMonth = month;
                toDay = dayOfMonth;

                Calendar newDate = Calendar.getInstance();
                newDate.set(year, month, dayOfMonth);

                toDate.setText(DateUtils.formatDate(newDate.getTime(), "MM/dd/yyyy"));
                toDate.setTag(DateUtils.formatDateWithLocale(newDate.getTime(), "yyyy-MM-dd", Locale.US));
            }
        }, toYear, toMonth, toDay);
        // The end-date picker gets the same lower bound as the start-date picker.
        toDatePickerDialog.getDatePicker().setMinDate(System.currentTimeMillis() - 1000);
        toDatePickerDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_bulk_time_slots, container, false);
        ButterKnife.bind(this, view);

        // Loading starts after binding so the callback can fill durationSegment.
        loadServices();

        return view;
    }

    @Override
    public void onServicesLoaded(ArrayList<Service> services, boolean success, String message) {
        // A null list counts as a failure, and the error view's retry runs loadServices again
        // through retry.
        if (!success || services == null) {
            getLoadingView().showError(false, message);
            return;
        } else {
            getLoadingView().showContent(true);
        }

        this.services = services;
        populateServices();
    }
}
