/*
 * Slide-up dialog where the user types a homework text and sends it for one booking; the setters
 * are chained before the dialog is shown, since onCreateView reads prefilledText. Sending trims
 * the text, shows a loading dialog and hands the text and bookingId to a BookingManager, which
 * reports back through onHomeworkSent on this dialog. A successful reply with data toasts, passes
 * the data to the optional listener and closes; any other reply keeps the dialog open and shows an
 * error dialog. Discard asks for confirmation through a second slide-up dialog before closing,
 * while close dismisses at once.
 */
package com.alvelor.therapist.SessionRoom.dialogs;

import CustomViews.ShadowButton;

import Helpers.MyToasty;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.Dialogs.DiscardChangesSlideUpDialog;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import networking.interfaces.HomeworkSent;
import networking.managers.BookingManager;

public class AssignHomeworkDialog extends BaseSlideUpDialog implements HomeworkSent {

    @BindView(R.id.homeworkInput)
    public EditText homeworkInput;
    @BindView(R.id.send)
    public ShadowButton sendButton;

    /**
     * Sent unchanged with the homework; stays 0 unless setBookingId is called.
     */
    public int bookingId;
    public HomeworkAssignedListener listener;
    public String prefilledText;

    private void setupHomeworkInput() {
        homeworkInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send action takes the same path as the button, with a null view;
                // since a disabled button does not block this path, onSendPressed's own empty
                // check is what stops blank text.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    onSendPressed(null);
                    return true;
                }
                return false;
            }
        });

        // The prefilled text is set before the watcher is attached, so the watcher never sees it;
        // the explicit enable check after it covers that initial value.
        homeworkInput.setText(prefilledText);

        homeworkInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only text counts as empty, so for example three spaces keep the
                // button disabled.
                sendButton.setEnabled(!s.toString().trim().isEmpty());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        sendButton.setEnabled(!homeworkInput.getText().toString().trim().isEmpty());
    }

    public AssignHomeworkDialog setPrefilledText(String prefilledText) {
        this.prefilledText = prefilledText;
        return this;
    }

    public AssignHomeworkDialog setBookingId(int bookingId) {
        this.bookingId = bookingId;
        return this;
    }

    public AssignHomeworkDialog setListener(HomeworkAssignedListener listener) {
        this.listener = listener;
        return this;
    }

    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_assign_homework, container, false);
        setDimBackground();
        ButterKnife.bind(this, view);
        setupHomeworkInput();
        return view;
    }

    @OnClick(R.id.discard)
    public void onDiscardPressed(View view) {
        new DiscardChangesSlideUpDialog().setListener(new DiscardChangesSlideUpDialog.DiscardSlideUpListener() {
            @Override
            public void onDiscardConfirmed() {
                dismiss();
            }
        }).showFromFragment(this);
    }

    @Override
    public void onHomeworkSent(String data, boolean isSuccess, String message) {
        // Hides the loading dialog shown by onSendPressed on both outcomes.
        getDialogHelper().hideLoadingDialog();
        // A success flag with null data takes the error branch and shows the returned message.
        if (isSuccess && data != null) {
            MyToasty.success(getContext(), message);
            if (listener != null) {
                listener.onHomeworkAssigned(data);
            }
            dismiss();
        } else {
            getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), message);
        }
    }

    @OnClick(R.id.send)
    public void onSendPressed(View view) {
        String homework = homeworkInput.getText().toString().trim();

        // Returning here leaves no loading dialog open, since nothing was sent.
        if (homework.isEmpty()) return;

        hideKeyboard();

        getDialogHelper().showLoadingDialog(getContext());

        BookingManager bookingManager = new BookingManager(getContext());
        bookingManager.sendHomework(bookingId, homework, AssignHomeworkDialog.this);
    }

    public interface HomeworkAssignedListener {
        void onHomeworkAssigned(String message);
    }
}
