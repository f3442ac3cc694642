/*
 * Adds one qualification in two steps. First the user picks a type with one of the type buttons,
 * which hides the type panel and shows the form. The form takes organization and title in English
 * and Arabic, a start date, and either an end date or "present". Dates come from
 * DatePickerDialogs: each date field shows MM/dd/yyyy text and stores yyyy-MM-dd in its tag, and
 * the tag is what gets sent. Save validates the form, shows a loading dialog and calls
 * UserManager.addQualification with this dialog as callback. onQualificationAdded then reports
 * failure, or on success posts an EventBus event and closes the dialog.
 */
package com.alvelor.therapist.Profile.dialogs;

import CustomViews.CorneredEditText;

import org.greenrobot.eventbus.EventBus;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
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

import com.alvelor.therapist.Base.BaseDialogFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.MessageEvent;
import networking.managers.UserManager;
import networking.queries.AddQualificationRequest;

import helpers.DateHelper;

import networking.interfaces.QualificationAdded;

public class AddQualificationDialog extends BaseDialogFragment implements QualificationAdded {
    @BindView(R.id.qualificationTypeLayout)
    public View qualificationTypeLayout;
    @BindView(R.id.qualificationLayout)
    public View qualificationLayout;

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
    /**
     * Sent with the request. It keeps this default if save is reached without a type button press;
     * otherwise the pressed button's tag replaces it.
     */
    public String qualificationType = "experience";
    /**
     * True only after the "present" button of the end-date picker was pressed; picking a real end
     * date resets it to false.
     */
    public boolean isPresent = false;

    @Override
    public void onQualificationAdded(boolean success, String message) {
        // The result can arrive after the dialog has closed. getString needs an attached fragment,
        // so the callback does nothing once the context is gone or the fragment is being removed
        // or detached.
        if (getContext() == null || isRemoving() || isDetached())
            return;
        // On failure the dialog stays open with its input kept, so the user can read the returned
        // message and save again.
        if (!success) {
            getDialogHelper().showErrorDialog(getContext(), getString(R.string.errorFailed), message);
        } else {
            getDialogHelper().hideLoadingDialog();
            // Posts a MessageEvent with code 5 so subscribers elsewhere can react to the new
            // qualification before this dialog dismisses itself.
            EventBus.getDefault().post(new MessageEvent(5));
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_add_qualification, container, false);
        setDimBackground();
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick({R.id.newExperience, R.id.newCertificate, R.id.newEducation})
    public void onQualificationTypePressed(View view) {
        // Switches from the type picker panel to the form panel; there is no path back to the
        // picker.
        qualificationTypeLayout.setVisibility(View.GONE);
        qualificationLayout.setVisibility(View.VISIBLE);
        // the pressed button's tag holds the qualification type
        qualificationType = view.getTag().toString();
    }

    @OnClick(R.id.save)
    public void onSavePressed(View view) {
        String organizationArabicString = organizationArabic.getText().toString().trim();
        String organizationEnglishString = organizationEnglish.getText().toString().trim();
        String titleArabicString = titleArabic.getText().toString().trim();
        String titleEnglishString = titleEnglish.getText().toString().trim();

        // Checks run in a fixed order: English organization, Arabic organization, English title,
        // Arabic title, start date, end date. Each check stops at the first failure and focuses
        // the text fields, so with both organizations empty only the English one shows an error.
        // Fields that pass have their old errors cleared.
        if (organizationEnglishString.isEmpty()) {
            organizationEnglish.setError(getString(R.string.required));
            organizationEnglish.requestFocus();
            return;
        }
        organizationEnglish.setError(null);

        if (organizationArabicString.isEmpty()) {
            organizationArabic.setError(getString(R.string.required));
            organizationArabic.requestFocus();
            return;
        }
        organizationArabic.setError(null);

        if (titleEnglishString.isEmpty()) {
            titleEnglish.setError(getString(R.string.required));
            titleEnglish.requestFocus();
            return;
        }
        titleEnglish.setError(null);

        if (titleArabicString.isEmpty()) {
            titleArabic.setError(getString(R.string.required));
            titleArabic.requestFocus();
            return;
        }
        titleArabic.setError(null);
        // The dates are checked by their tags, which only the pickers set, not by their display
        // text.
        if (fromDate.getTag() == null) {
            fromDate.setError(getString(R.string.required));
            return;
        }
        // An end date is needed unless "present" was chosen; choosing it clears the tag, so a null
        // tag with isPresent true is accepted.
        if (toDate.getTag() == null && !isPresent) {
            toDate.setError(getString(R.string.required));
            return;
        }

        AddQualificationRequest addQualificationRequest = new AddQualificationRequest();
        addQualificationRequest.setOrganizationAr(organizationArabicString);
        addQualificationRequest.setOrganizationEn(organizationEnglishString);
        addQualificationRequest.setTitleAr(titleArabicString);
        addQualificationRequest.setTitleEn(titleEnglishString);
        addQualificationRequest.setDateFrom(fromDate.getTag().toString());
        // With "present" the end date is sent as null alongside present set to true.
        addQualificationRequest.setDateTo(toDate.getTag() != null ? toDate.getTag().toString() : null);
        addQualificationRequest.setPresent(isPresent);

        // The loading dialog stays up until onQualificationAdded; its success branch hides it.
        getDialogHelper().showLoadingDialog(getContext());
        UserManager userManager = new UserManager(getContext());
        userManager.addQualification(qualificationType, addQualificationRequest, this);
    }

    @OnClick(R.id.fromDateLayout)
    public void onSelectFromDatePressed(View view) {
        DatePickerDialog.OnDateSetListener listener =
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month,
                                          int day) {
                        // The calendar starts at the current time and only year, month and day are
                        // replaced. Both Calendar and DatePicker count months from zero, so no
                        // shift is needed. Picking 5 March 2020 arrives as month 2 and yields text
                        // "03/05/2020" and tag "2020-03-05".
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month);
                        c.set(Calendar.DAY_OF_MONTH, day);
                        Date date = c.getTime();
                        fromDate.setText(DateHelper.formatDate(date, "MM/dd/yyyy"));
                        // The tag is formatted with Locale.US so the stored value keeps the same
                        // digits and form whatever the device locale.
                        fromDate.setTag(DateHelper.formatDate(date, "yyyy-MM-dd", Locale.US));
                        fromDate.setError(null);
                    }
                };
        // The picker opens on today's date, not on any date chosen before.
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog alert = new DatePickerDialog(getContext(), listener, mYear, mMonth, mDay);
        alert.show();
    }


    @OnClick(R.id.toDateLayout)
    public void onSelectToDatePressed(View view) {
        DatePickerDialog.OnDateSetListener listener =
                new DatePickerDialog.OnDateSetListener() {
                    public void onDateSet(DatePicker view, int year, int month,
                                          int day) {
                        Calendar c = Calendar.getInstance();
                        c.set(Calendar.YEAR, year);
                        c.set(Calendar.MONTH, month);
                        c.set(Calendar.DAY_OF_MONTH, day);
                        Date date = c.getTime();
                        toDate.setText(DateHelper.formatDate(date, "MM/dd/yyyy"));
                        toDate.setTag(DateHelper.formatDate(date, "yyyy-MM-dd", Locale.US));
                        toDate.setError(null);
                        // Picking a real end date replaces an earlier "present" choice.
                        isPresent = false;
                    }
                };
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog alert = new DatePickerDialog(getContext(), listener, mYear, mMonth, mDay);
        // The neutral "present" button shows the present label as text, drops the stored end date
        // and sets isPresent, which lets save pass without an end date.
        alert.setButton(DatePickerDialog.BUTTON_NEUTRAL, getString(R.string.present), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                toDate.setText(getString(R.string.present));
                toDate.setTag(null);
                toDate.setError(null);
                isPresent = true;
            }
        });
        alert.show();
    }
}
