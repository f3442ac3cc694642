/*
 * Wires AddQualificationDialog to its layout. The constructor finds the form views and writes them
 * into the dialog's public fields, then attaches click listeners that call the dialog's handlers.
 * The three type buttons share onQualificationTypePressed; the start-date row, end-date row and
 * save button each call their own handler. The base binding runs first in the constructor and last
 * in unbind, so its part is bound before this class and released after it.
 */
package com.alvelor.therapist.Profile.dialogs;

import CustomViews.CorneredEditText;

import android.view.View;
import android.widget.TextView;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddQualificationDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    public AddQualificationDialog target;
    /**
     * These six fields keep the clickable views so unbind can remove the listeners it attached;
     * each holds exactly one view set in the constructor.
     */
    public View view2131296697;
    public View view2131297350;
    public View view2131297007;
    public View view2131297006;
    public View view2131297008;
    public View view2131297169;

    @UiThread
    public AddQualificationDialog_ViewBinding(final AddQualificationDialog target, View source) {
        // The base class binds its own views first, before this class fills the dialog's fields.
        super(target, source);
        this.target = target;

        // Required lookups throw while the binding is built if an id is missing or the view has
        // another class. A layout change that drops one of these views therefore fails on opening
        // the dialog, not later.
        target.qualificationTypeLayout = Utils.findRequiredView(source, R.id.qualificationTypeLayout, "field 'qualificationTypeLayout'");
        target.qualificationLayout = Utils.findRequiredView(source, R.id.qualificationLayout, "field 'qualificationLayout'");
        target.titleArabic = Utils.findRequiredViewAsType(source, R.id.titleArabic, "field 'titleArabic'", CorneredEditText.class);
        target.titleEnglish = Utils.findRequiredViewAsType(source, R.id.titleEnglish, "field 'titleEnglish'", CorneredEditText.class);
        target.organizationEnglish = Utils.findRequiredViewAsType(source, R.id.organizationEnglish, "field 'organizationEnglish'", CorneredEditText.class);
        target.organizationArabic = Utils.findRequiredViewAsType(source, R.id.organizationArabic, "field 'organizationArabic'", CorneredEditText.class);
        target.fromDate = Utils.findRequiredViewAsType(source, R.id.fromDate, "field 'fromDate'", TextView.class);
        target.toDate = Utils.findRequiredViewAsType(source, R.id.toDate, "field 'toDate'", TextView.class);
        View view;
        // The local variable is reused for each clickable view; each view is stored in its own
        // field before its listener is set.
        view = Utils.findRequiredView(source, R.id.newExperience, "method 'onQualificationTypePressed'");
        view2131297008 = view;
        // ButterKnife's debouncing listener ignores a click that comes right after another one,
        // before the main thread re-enables clicks. A quick second tap therefore does not run the
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQualificationTypePressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.newCertificate, "method 'onQualificationTypePressed'");
        view2131297006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQualificationTypePressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.newEducation, "method 'onQualificationTypePressed'");
        view2131297007 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onQualificationTypePressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fromDateLayout, "method 'onSelectFromDatePressed'");
        view2131296697 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectFromDatePressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.toDateLayout, "method 'onSelectToDatePressed'");
        view2131297350 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSelectToDatePressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.save, "method 'onSavePressed'");
        view2131297169 = view;
        // The save handler starts a network request, so the debouncing also keeps a fast double
        // tap from sending two add requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSavePressed(v);
            }
        });
    }

    @Override
    public void unbind() {
        AddQualificationDialog target = this.target;
        // Calling unbind a second time throws, because the target was already dropped by the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.qualificationTypeLayout = null;
        target.qualificationLayout = null;
        target.titleArabic = null;
        target.titleEnglish = null;
        target.organizationEnglish = null;
        target.organizationArabic = null;
        target.fromDate = null;
        target.toDate = null;

        // The listeners are detached before the references are dropped, so the views no longer
        // point at the dialog through their click handlers.
        view2131297008.setOnClickListener(null);
        view2131297008 = null;
        view2131297006.setOnClickListener(null);
        view2131297006 = null;
        view2131297007.setOnClickListener(null);
        view2131297007 = null;
        view2131296697.setOnClickListener(null);
        view2131296697 = null;
        view2131297350.setOnClickListener(null);
        view2131297350 = null;
        view2131297169.setOnClickListener(null);
        view2131297169 = null;

        // The base binding is released last, mirroring the order used in the constructor.
        super.unbind();
    }
}
