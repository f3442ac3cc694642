/*
 * Connects a BasicInfoFragment to its inflated layout. The constructor looks up each view by id,
 * stores it in the fragment's matching field, and attaches click listeners that forward to the
 * fragment's handler methods. unbind reverses this by clearing the fields and detaching the
 * listeners, then lets the base class clean up its own bindings. Calls must go constructor first
 * and unbind at most once, since a second unbind throws.
 */
package com.alvelor.therapist.Profile.fragments;

import CustomViews.CorneredEditText;
import CustomViews.ShadowButton;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

public class BasicInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    public BasicInfoFragment target;

    /**
     * Views with click handlers are kept here so unbind can remove their listeners. The
     * change-password view has no matching fragment field and exists only in this object.
     */
    public View countryView;
    public View prefixView;
    public View languagesView;
    public View editFabView;
    public View saveChangesView;
    public View changePasswordView;

    @UiThread
    public BasicInfoFragment_ViewBinding(final BasicInfoFragment target, View source) {
        // The base class binds the views shared by all fragments before this class binds its own.
        super(target, source);

        this.target = target;

        // ButterKnife throws an exception naming the field when the id is missing or the view has
        // another type, so layout mismatches show up at bind time.
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", CorneredEditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", CorneredEditText.class);
        target.emailStatus = Utils.findRequiredViewAsType(source, R.id.emailStatus, "field 'emailStatus'", TextView.class);
        target.nameEnglish = Utils.findRequiredViewAsType(source, R.id.nameEnglish, "field 'nameEnglish'", CorneredEditText.class);
        target.nameArabic = Utils.findRequiredViewAsType(source, R.id.nameArabic, "field 'nameArabic'", CorneredEditText.class);
        target.positionEnglish = Utils.findRequiredViewAsType(source, R.id.positionEnglish, "field 'positionEnglish'", CorneredEditText.class);
        target.positionArabic = Utils.findRequiredViewAsType(source, R.id.positionArabic, "field 'positionArabic'", CorneredEditText.class);
        View view;
        // A view that is both a field and a click target is looked up once, cast for the field,
        // kept for unbind and given its listener.
        view = Utils.findRequiredView(source, R.id.country, "field 'country' and method 'onSelectCountryPressed'");
        target.country = Utils.castView(view, R.id.country, "field 'country'", CorneredEditText.class);
        countryView = view;
        // DebouncingOnClickListener ignores a click that follows another too quickly, so a double
        // tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectCountryPressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.prefix, "field 'prefix' and method 'onSelectPrefixPressed'");
        target.prefix = Utils.castView(view, R.id.prefix, "field 'prefix'", CorneredEditText.class);
        prefixView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectPrefixPressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.languages, "field 'languages' and method 'onSelectLanguagePressed'");
        target.languages = Utils.castView(view, R.id.languages, "field 'languages'", CorneredEditText.class);
        languagesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectLanguagePressed(v);
            }
        });
        target.genderSegment = Utils.findRequiredViewAsType(source, R.id.genderSegment, "field 'genderSegment'", SegmentedControl.class);
        view = Utils.findRequiredView(source, R.id.editFab, "field 'editFab' and method 'onEditPressed'");
        target.editFab = Utils.castView(view, R.id.editFab, "field 'editFab'", FloatingActionButton.class);
        editFabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditPressed(v);
            }
        });
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.saveChanges, "field 'saveChanges' and method 'onSaveChangesPressed'");
        target.saveChanges = Utils.castView(view, R.id.saveChanges, "field 'saveChanges'", ShadowButton.class);
        saveChangesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSaveChangesPressed(v);
            }
        });
        target.countryCodePicker = Utils.findRequiredViewAsType(source, R.id.ccp, "field 'countryCodePicker'", CountryCodePicker.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
        target.phoneLayout = Utils.findRequiredViewAsType(source, R.id.phoneLayout, "field 'phoneLayout'", MaterialCardView.class);
        // Only a listener is bound here, with no field, so the fragment never holds this view.
        view = Utils.findRequiredView(source, R.id.changePassword, "method 'onChangePasswordPressed'");
        changePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onChangePasswordPressed(v);
            }
        });
    }

    @Override
    public void unbind() {
        BasicInfoFragment target = this.target;
        // The target is cleared before its fields, so any repeated call fails fast with this
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops it from holding views after they are destroyed.
        target.nickname = null;
        target.email = null;
        target.emailStatus = null;
        target.nameEnglish = null;
        target.nameArabic = null;
        target.positionEnglish = null;
        target.positionArabic = null;
        target.country = null;
        target.prefix = null;
        target.languages = null;
        target.genderSegment = null;
        target.editFab = null;
        target.container = null;
        target.saveChanges = null;
        target.countryCodePicker = null;
        target.phone = null;
        target.phoneLayout = null;

        // Detaching the listeners stops the views from calling into the fragment after unbind.
        countryView.setOnClickListener(null);
        countryView = null;
        prefixView.setOnClickListener(null);
        prefixView = null;
        languagesView.setOnClickListener(null);
        languagesView = null;
        editFabView.setOnClickListener(null);
        editFabView = null;
        saveChangesView.setOnClickListener(null);
        saveChangesView = null;
        changePasswordView.setOnClickListener(null);
        changePasswordView = null;

        // The base bindings are released last, after this class has cleared its own.
        super.unbind();
    }
}
