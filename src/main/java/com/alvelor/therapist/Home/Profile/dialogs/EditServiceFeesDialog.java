/*
 * A slide-up dialog that shows one ServiceFees entry and lets the user submit a new fee for it.
 * The entry must be set through setService before the view is created, because onCreateView binds
 * the fields and fills them from it straight away. Saving parses the fee text and sends a change
 * request with this dialog as the callback. A loading dialog stays up until
 * onChangeServiceFeesRequestSent hides it.
 */
package com.alvelor.therapist.Home.Profile.dialogs;

import CustomViews.ShadowButton;

import Helpers.Utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import networking.beans.ServiceFees;
import networking.interfaces.ChangeServiceFeesRequestSent;
import networking.managers.UserManager;
import networking.queries.ChangeServiceFeesRequest;

public class EditServiceFeesDialog extends BaseSlideUpDialog implements ChangeServiceFeesRequestSent {
    @BindView(R.id.country)
    TextView country;
    @BindView(R.id.serviceName)
    TextView serviceName;
    @BindView(R.id.currency)
    TextView currency;
    @BindView(R.id.fees)
    EditText fees;
    @BindView(R.id.active)
    CheckBox active;
    @BindView(R.id.saveChanges)
    ShadowButton saveChanges;

    /**
     * Read during onCreateView and on save; while it is null the fields stay empty and saving does
     * nothing.
     */
    public ServiceFees service;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        View view = inflater.inflate(R.layout.dialog_edit_service_fees, container, false);
        // Binding has to come before populateFields, which writes to the bound fields.
        ButterKnife.bind(this, view);

        initViews();
        populateFields();

        return view;
    }

    private void initViews() {
    }

    private void populateFields() {
        // Without a service the views keep their layout defaults.
        if (service == null)
            return;

        country.setText(service.getCountry() != null ? Utils.checkNull(service.getCountry().getCountryName(), "~") : "~");
        serviceName.setText(service.getService() != null ? Utils.checkNull(service.getService().getService(), "~") : "~");
        fees.setText(service.getPrice());
        currency.setText(service.getCountry() != null ? Utils.checkNull(service.getCountry().getCountryCurrency(), "~") : "~");
        active.setChecked(service.isTherapistEnabled());
    }

    /**
     * Returns this so the caller can set the service and show the dialog in one chain.
     */
    public EditServiceFeesDialog setService(ServiceFees service) {
        this.service = service;
        return this;
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view) {
        dismiss();
    }

    @OnClick(R.id.saveChanges)
    public void onSaveChangesPressed(View view) {
        // The request needs both the country id and the service id, so an entry missing either is
        // ignored.
        if (service == null || service.getCountry() == null || service.getService() == null)
            return;

        float fee = 0f;
        // Text such as "12.5" parses to 12.5f. Empty or non-numeric text throws, and the method
        // returns without a request or any message.
        try {
            fee = Float.parseFloat(fees.getText().toString().trim());
        } catch (Exception e) {
            return;
        }

        // Unlike the adapter's toggle requests, this one carries the parsed fee as its third
        // argument.
        ChangeServiceFeesRequest serviceFeesRequest = new ChangeServiceFeesRequest(service.getCountry().getId(), service.getService().getId(), fee);
        getDialogHelper().showLoadingDialog(getContext());
        new UserManager(getContext()).changeServiceFees(serviceFeesRequest, this);
    }

    @Override
    public void onChangeServiceFeesRequestSent(boolean success, String message) {
        getDialogHelper().hideLoadingDialog();
        // On failure the dialog stays open with the typed fee, so the user can correct it and save
        // again.
        if (!success) {
            getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), message);
        } else {
            // On success the dialog is dismissed first, then the confirmation is shown from the
            // same context.
            dismiss();
            new ConfirmationSlideUpDialog().setMessage(message).showFromContext(getContext());
        }
    }
}
