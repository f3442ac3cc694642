/*
 * Shows an existing qualification's Arabic and English titles, its organizations and its dates in
 * editable fields, and offers to remove it. The caller sets the qualification and type with the
 * chained setters before the view is created, because onCreateView binds the views and then
 * populateViews reads the qualification. Remove shows a loading dialog and asks UserManager to
 * delete the item by type and id. UserManager reports back through onQualificationRemoved, which
 * on success posts an EventBus event and dismisses the dialog. Each date handler opens a picker
 * preset to today and writes the chosen date into its view.
 */
package com.alvelor.therapist.Profile.dialogs;

import CustomViews.CorneredEditText;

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

import com.alvelor.therapist.R;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import com.alvelor.therapist.Base.BaseDialogFragment;

import networking.beans.MessageEvent;
import networking.beans.Qualification;
import networking.managers.UserManager;

import helpers.DateHelper;

import networking.interfaces.QualificationRemoved;

/**
 * Shows one qualification of the given type and lets it be removed; onQualificationRemoved receives the
 * removal result.
 */
public class EditQualificationDialog extends BaseDialogFragment implements QualificationRemoved {

    @BindView(R.id.titleArabic)
    public CorneredEditText titleArabic;
    @BindView(R.id.titleEnglish)
    public CorneredEditText titleEnglish;
    @BindView(R.id.organizationEnglish)
    public CorneredEditText organizationEnglish;
    @BindView(R.id.organizationArabic)
    public CorneredEditText organizationArabic;
    @BindView(R.id.fromDate)
    public TextView fromDate;
    @BindView(R.id.toDate)
    public TextView toDate;
    @BindView(R.id.title)
    public TextView title;

    public Qualification qualification;
    /**
     * Besides choosing the heading, this value is passed unchanged to removeQualification.
     */
    public String type = "experience";

    /**
     * Returns this so calls chain, as in new
     * EditQualificationDialog().setQualification(q).setType("education"). It must run before
     * onCreateView, because populateViews dereferences qualification.
     */
    public EditQualificationDialog setQualification(Qualification qualification) {
        this.qualification = qualification;
        return this;
    }

    public EditQualificationDialog setType(String type) {
        this.type = type;
        return this;
    }

    private void populateViews() {
        titleArabic.setText(qualification.getTitleAr());
        titleEnglish.setText(qualification.getTitleEn());

        organizationArabic.setText(qualification.getOrganizationAr());
        organizationEnglish.setText(qualification.getOrganizationEn());

        fromDate.setText(qualification.getDateFrom());
        toDate.setText(qualification.getDateTo());

        this.title.setText(getTitle(type));
    }

    /**
     * The heading ExperienceFragment gives a section of this type.
     */
    private String getTitle(String type) {
        // Calling equals on the literal tolerates a null type. "certificate" gives
        // R.string.certificate and "education" gives R.string.education. Any other value,
        // including null, falls back to R.string.experience.
        return getString("certificate".equals(type) ? R.string.certificate : "education".equals(type) ? R.string.education : R.string.experience);
    }

    @Override
    public void onQualificationRemoved(boolean success, String message) {
        // The result can arrive after the dialog has left the screen. The guard then skips all UI
        // work, since getString and the dialog helper need an attached context.
        if (getContext() == null || isRemoving() || isDetached()) {
            return;
        }

        // On failure the dialog stays open, so the user can press remove again.
        if (!success) {
            getDialogHelper().showErrorDialog(getContext(), getString(R.string.errorFailed), message);
            return;
        }

        getDialogHelper().hideLoadingDialog();
        // Code 5 is posted only after a successful removal, so subscribers can react to it before
        // this dialog dismisses itself.
        EventBus.getDefault().post(new MessageEvent(5));
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_edit_qualification, container, false);

        setDimBackground();
        // Binding must come before populateViews; until then every @BindView field is null.
        ButterKnife.bind(this, root);
        populateViews();

        return root;
    }

    @OnClick(R.id.remove)
    public void onRemovePressed(View v) {
        // The progress stays up until onQualificationRemoved hides it or replaces it with an error.
        getDialogHelper().showLoadingDialog(getContext());

        UserManager userManager = new UserManager(getContext());
        // This dialog is passed as the QualificationRemoved callback, so the reply lands in
        // onQualificationRemoved.
        userManager.removeQualification(type, qualification.getItemId(), this);
    }

    @OnClick(R.id.save)
    public void onSavePressed(View v) {
        // Save only closes the dialog; no request is made here.
        dismiss();
    }

    public void onSelectFromDatePressed(View v) {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // The Calendar starts at the current moment, so only the date fields are replaced
                // and the time of day stays current. The picker's month is zero-based, like
                // Calendar.MONTH, so 0 is January.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);

                Date selectedDate = c.getTime();

                // Shown as MM/dd/yyyy; the tag keeps the yyyy-MM-dd form
                fromDate.setText(DateHelper.formatDate(selectedDate, "MM/dd/yyyy"));
                // Locale.US keeps the stored digits and format fixed whatever the device locale
                // is.
                fromDate.setTag(DateHelper.formatDate(selectedDate, "yyyy-MM-dd", Locale.US));
            }
        };

        // The picker opens at today's date, not at the date already shown in the view.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);

        DatePickerDialog pickerDialog = new DatePickerDialog(getContext(), listener, year, month, day);
        pickerDialog.show();
    }

    public void onSelectToDatePressed(View v) {
        DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                // Same steps as the from-date handler, but the text and tag are written to toDate.
                Calendar c = Calendar.getInstance();
                c.set(Calendar.YEAR, year);
                c.set(Calendar.MONTH, month);
                c.set(Calendar.DAY_OF_MONTH, day);

                Date selectedDate = c.getTime();

                // Shown as MM/dd/yyyy; the tag keeps the yyyy-MM-dd form
                toDate.setText(DateHelper.formatDate(selectedDate, "MM/dd/yyyy"));
                toDate.setTag(DateHelper.formatDate(selectedDate, "yyyy-MM-dd", Locale.US));
            }
        };

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);

        DatePickerDialog pickerDialog = new DatePickerDialog(getContext(), listener, year, month, day);
        pickerDialog.show();
    }
}
