/*
 * Slide-up form for one medicine entry: name, repetition count, an until date chosen in a date
 * picker, and optional notes. Every text change and every picked date recompute whether save is
 * enabled; save checks name, count and date again, builds a new Medicine with the date as
 * year-month-day text and passes it to the optional listener before closing. The chosen date lives
 * in untilDate rather than in the till text, and both checks read that field. Discard asks for
 * confirmation through a second dialog, and close dismisses at once.
 */
package com.alvelor.therapist.SessionRoom.dialogs;

import CustomViews.ShadowButton;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.Dialogs.DiscardChangesSlideUpDialog;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.Medicine;

public class MedicineActionDialog extends BaseSlideUpDialog {

    @BindView(R.id.medicineName)
    EditText medicineName;
    @BindView(R.id.repetition)
    EditText repetition;
    @BindView(R.id.till)
    TextView till;
    @BindView(R.id.notes)
    EditText notes;
    @BindView(R.id.save)
    ShadowButton saveButton;

    /**
     * Null until a date is picked; while null the save button stays disabled and save marks the
     * till field as required.
     */
    public Date untilDate = null;

    public Medicine medicine;
    public MedicineSavedListener listener;

    public static void refreshSaveButton(MedicineActionDialog medicineActionDialog) {
        medicineActionDialog.updateSaveButtonState();
    }

    private void updateSaveButtonState() {
        String name = medicineName.getText().toString().trim();
        // -1 stands for unreadable input: a blank or non-numeric count, or one too large for int,
        // makes parseInt throw and the value stays -1.
        int times = -1;
        try {
            times = Integer.parseInt(repetition.getText().toString().trim());
        } catch (Exception ex) {
        }

        // Save is enabled only for a non-blank name, a count of at least 1 and a picked date; for
        // example a named medicine with count 0 stays disabled.
        saveButton.setEnabled(!name.isEmpty() && times > 0 && untilDate != null);
    }

    private void addTextWatchers() {
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                refreshSaveButton(MedicineActionDialog.this);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        medicineName.addTextChangedListener(textWatcher);
        repetition.addTextChangedListener(textWatcher);
        // The till text is watched as well, so setting it from the date picker also rechecks the
        // button; notes never change the result but still trigger a recheck.
        till.addTextChangedListener(textWatcher);
        notes.addTextChangedListener(textWatcher);
    }

    public MedicineActionDialog setMedicine(Medicine medicine) {
        this.medicine = medicine;
        return this;
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();

        View view = inflater.inflate(R.layout.dialog_medicine_action, container, false);

        ButterKnife.bind(this, view);

        addTextWatchers();

        return view;
    }

    @OnClick(R.id.discard)
    public void onDiscardPressed(View view) {
        new DiscardChangesSlideUpDialog()
                .setListener(new DiscardChangesSlideUpDialog.DiscardSlideUpListener() {
                    @Override
                    public void onDiscardConfirmed() {
                        dismiss();
                    }
                }).showFromFragment(this);
    }

    @OnClick(R.id.save)
    public void onSavePressed(View view) {
        String name = medicineName.getText().toString().trim();
        int times = -1;
        try {
            times = Integer.parseInt(repetition.getText().toString().trim());
        } catch (Exception ex) {
        }
        String notesStr = notes.getText().toString().trim();

        if (name.isEmpty()) {
            medicineName.setError(StringHelper.getString(R.string.required));
            medicineName.requestFocus();
            return;
        }

        // A failed parse leaves -1, which lands here and marks the count as required.
        if (times < 0) {
            repetition.setError(StringHelper.getString(R.string.required));
            repetition.requestFocus();
            return;
        }

        if (untilDate == null) {
            till.setError(StringHelper.getString(R.string.required));
            till.requestFocus();
            return;
        }

        // The medicine is built fresh from the trimmed form values, with the until date written as
        // year-month-day text using the English locale, and is passed to the listener before the
        // dialog closes.
        Medicine m = new Medicine(name, times, DateHelper.formatDate(untilDate, "yyyy-MM-dd", Locale.ENGLISH), notesStr);
        if (listener != null)
            listener.onMedicineSaved(m);

        dismiss();
    }

    @OnClick(R.id.tillLayout)
    public void onSelectUntilDatePressed(View view) {
        DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Only year, month and day are replaced, so the stored date keeps the current time
                // of day; month is zero-based in both DatePicker and Calendar, so it passes
                // through unchanged.
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                untilDate = calendar.getTime();

                till.setText(DateHelper.formatDate(untilDate, "dd/MM/yyyy"));
                // Clears the required-field error that a failed save may have left on the till
                // text.
                till.setError(null);

                refreshSaveButton(MedicineActionDialog.this);
            }
        };

        // The picker opens on the previously chosen date, or on today when none is chosen yet.
        Calendar userDate = Calendar.getInstance();
        if (untilDate != null)
            userDate.setTime(untilDate);

        int year = userDate.get(Calendar.YEAR);
        int month = userDate.get(Calendar.MONTH);
        int day = userDate.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                dateSetListener,
                year, month, day);

        // Dates before the present moment cannot be selected in the picker.
        dialog.getDatePicker().setMinDate(new Date().getTime());
        dialog.show();
    }

    public MedicineActionDialog setListener(MedicineSavedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface MedicineSavedListener {
        void onMedicineSaved(Medicine medicine);
    }
}
