/*
 * Handles choices from the service spinner. Picking the service that is already selected does
 * nothing. A different choice either switches to it at once, or, when bundle changes are pending,
 * first shows a discard prompt whose confirmation does the switch through
 * ServiceChangeConfirmListener.
 */
package com.alvelor.therapist.Home.Offers;

import Helpers.CLog;

import android.view.View;
import android.widget.AdapterView;

import com.alvelor.therapist.Dialogs.DiscardChangesSlideUpDialog;

import java.util.ArrayList;

import networking.beans.ServicesDetails;

public class ServiceSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final BundlesAndOffersActivity activity;
    /**
     * An untyped list, so each item is cast to ServicesDetails.Service when read.
     */
    public final ArrayList services;


    public ServiceSpinnerListener(BundlesAndOffersActivity activity, ArrayList services) {
        this.activity = activity;
        this.services = services;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, final View view, int position, long id) {
        // Services are matched by id, so picking the current service again keeps its pending
        // changes and skips reloading.
        if (activity.selectedService != null && activity.selectedService.getServiceId() == ((ServicesDetails.Service) services.get(position)).getServiceId()) {
            return;
        }
        // Switching to another service with unsaved bundle changes asks before discarding them
        if (activity.selectedService != null && !java.util.Objects.equals(activity.selectedService.getServiceName(), ((ServicesDetails.Service) services.get(position)).getServiceName()) && (!activity.enabledBundles.isEmpty() || !activity.disabledBundles.isEmpty())) {

            new DiscardChangesSlideUpDialog().setListener(new ServiceChangeConfirmListener(this, position)).show(activity);
        } else {
            activity.selectService((ServicesDetails.Service) services.get(position));
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Nothing is selected or reloaded here; the event is only logged.
        CLog.e("xxx", "onNothingSelected");
    }
}
