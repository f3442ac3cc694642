/*
 * ButterKnife view binding for the bundles-and-offers screen. The constructor looks up each
 * required view by id, stores it in the matching activity field, and wires four clickable views to
 * the activity's handlers through debouncing click listeners. unbind undoes this: it nulls the
 * activity's fields, detaches the click listeners, and then hands off to the base binding.
 */
package com.alvelor.therapist.Home.Offers;

import CustomViews.CSpinner;
import CustomViews.CSwitchMaterial;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class BundlesAndOffersActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    public BundlesAndOffersActivity target;
    public View serviceView;
    public View resetAllBundlesView;
    public View saveChangesView;
    public View discardView;

    @UiThread
    public BundlesAndOffersActivity_ViewBinding(BundlesAndOffersActivity target) {
        // Binds against the window's decor view, so every id is searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BundlesAndOffersActivity_ViewBinding(final BundlesAndOffersActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // A required lookup fails at bind time if the id is missing or has a different type,
        // rather than leaving a null field for later code.
        target.acceptsCouponsSwitch = Utils.findRequiredViewAsType(source, R.id.acceptsCouponsSwitch, "field 'acceptsCouponsSwitch'", CSwitchMaterial.class);
        target.selectedServiceLabel = Utils.findRequiredViewAsType(source, R.id.selectedServiceLabel, "field 'selectedServiceLabel'", TextView.class);
        target.serviceSpinner = Utils.findRequiredViewAsType(source, R.id.serviceSpinner, "field 'serviceSpinner'", CSpinner.class);
        target.bundlesDetailsView = Utils.findRequiredView(source, R.id.bundlesDetailsView, "field 'bundlesDetailsView'");
        target.selectBundlesLabel = Utils.findRequiredViewAsType(source, R.id.selectBundlesLabel, "field 'selectBundlesLabel'", TextView.class);
        target.activateAllBundlesSwitch = Utils.findRequiredViewAsType(source, R.id.activateAllBundlesSwitch, "field 'activateAllBundlesSwitch'", CSwitchMaterial.class);
        target.serviceBundlesView = Utils.findRequiredViewAsType(source, R.id.serviceBundlesView, "field 'serviceBundlesView'", LinearLayout.class);
        target.newClientsSwitch = Utils.findRequiredViewAsType(source, R.id.newClientsSwitch, "field 'newClientsSwitch'", CSwitchMaterial.class);
        target.returningClientsSwitch = Utils.findRequiredViewAsType(source, R.id.returningClientsSwitch, "field 'returningClientsSwitch'", CSwitchMaterial.class);
        // The clickable views are kept in fields so unbind can detach their listeners later.
        view = Utils.findRequiredView(source, R.id.serviceView, "method 'onSelectServicePressed'");
        serviceView = view;
        // DebouncingOnClickListener keeps rapid repeated taps from calling the handler more than
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectServicePressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.resetAllBundles, "method 'onResetAllBundlesPressed'");
        resetAllBundlesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onResetAllBundlesPressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveChanges, "method 'onSaveChangesPressed'");
        saveChangesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveChangesPressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscardPressed'");
        discardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDiscardPressed(v);
            }
        });
    }

    @Override
    public void unbind() {
        BundlesAndOffersActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.acceptsCouponsSwitch = null;
        target.selectedServiceLabel = null;
        target.serviceSpinner = null;
        target.bundlesDetailsView = null;
        target.selectBundlesLabel = null;
        target.activateAllBundlesSwitch = null;
        target.serviceBundlesView = null;
        target.newClientsSwitch = null;
        target.returningClientsSwitch = null;

        // Detaching the listeners stops these views from calling into the activity after
        // unbinding.
        serviceView.setOnClickListener(null);
        serviceView = null;
        resetAllBundlesView.setOnClickListener(null);
        resetAllBundlesView = null;
        saveChangesView.setOnClickListener(null);
        saveChangesView = null;
        discardView.setOnClickListener(null);
        discardView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
