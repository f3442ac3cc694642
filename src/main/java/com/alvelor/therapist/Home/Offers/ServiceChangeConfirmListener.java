/*
 * Runs when the user confirms discarding unsaved bundle changes during a service switch. It clears
 * both pending lists on the activity, then selects the service found at the stored spinner
 * position in the listener's services list.
 */
package com.alvelor.therapist.Home.Offers;

import com.alvelor.therapist.Dialogs.DiscardChangesSlideUpDialog;

import networking.beans.ServicesDetails;

public class ServiceChangeConfirmListener implements DiscardChangesSlideUpDialog.DiscardSlideUpListener {
    public final int position;
    public final ServiceSpinnerListener listener;

    public ServiceChangeConfirmListener(ServiceSpinnerListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onDiscardConfirmed() {
        listener.activity.enabledBundles.clear();
        listener.activity.disabledBundles.clear();
        listener.activity.selectService((ServicesDetails.Service) listener.services.get(position));
    }
}
