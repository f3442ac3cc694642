/*
 * Slide-up dialog that collects a text description of a problem with one invoice and sends it to
 * the server as a dispute. A caller sets the invoice id through the chained setter before showing
 * it. The submit handler trims the text, wraps it with the id in a DisputeRequest, and hands it to
 * InvoicesManager with this dialog as the callback. A loading dialog covers the request, and
 * onDisputeSubmitted hides it, then either shows an error and keeps this dialog open or shows a
 * confirmation and dismisses it. Typing in the input toggles the submit button through a text
 * watcher.
 */
package com.alvelor.therapist.Home.Invoices.dialogs;

import CustomViews.ShadowButton;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.Dialogs.DiscardChangesSlideUpDialog;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import networking.interfaces.DisputeSubmitted;
import networking.managers.InvoicesManager;
import networking.queries.DisputeRequest;

public class MakeDisputeDialog extends BaseSlideUpDialog implements DisputeSubmitted {

    // ----------------------- UI------------------------------------------- //

    @BindView(R.id.problemInput)
    EditText problemInput;

    /**
     * Its enabled state follows whether the trimmed problem text is non-empty, as set by
     * updateSubmitButton.
     */
    @BindView(R.id.submit)
    ShadowButton submit;

    // --------------------- Variables -------------------------------------- //

    public Integer invoiceId;


    // --------------------------- UI Events --------------------------------- //

    @OnClick(R.id.discard)
    public void onDiscardPressed(View view) {
        // Asks for confirmation first; only a confirmed discard closes this dialog, so typed text
        // survives a cancel.
        new DiscardChangesSlideUpDialog()
                .setListener(new DiscardChangesSlideUpDialog.DiscardSlideUpListener() {
                    @Override
                    public void onDiscardConfirmed() {
                        dismiss();
                    }
                })
                .show(getContext());
    }

    @OnClick(R.id.submit)
    public void onSubmitPressed(View view) {
        String problem = problemInput.getText().toString().trim();
        // Copied to a local so the null check and the request use the same value; with no id set,
        // nothing is sent and no loading dialog appears.
        Integer invoiceId = this.invoiceId;
        if (invoiceId == null) return;

        DisputeRequest request = new DisputeRequest(invoiceId, problem);
        // Shown before the request starts; onDisputeSubmitted hides it on both success and
        // failure.
        getDialogHelper().showLoadingDialog(getContext());
        new InvoicesManager(getContext())
                .submitDispute(request, this);
    }

    private void updateSubmitButton() {
        // Whitespace-only text counts as empty, for example "   " trims to "" and disables the
        // button.
        submit.setEnabled(!problemInput.getText().toString().trim().isEmpty());
    }

    private void addProblemTextWatcher() {
        problemInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Runs on every edit, so the button state tracks each keystroke and deletion.
                updateSubmitButton();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }


    // --------------------------- Built in Events --------------------------------- //

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        View view = inflater.inflate(R.layout.dialog_make_dispute, container, false);
        // Binding must come before addProblemTextWatcher, which reads problemInput.
        ButterKnife.bind(this, view);
        addProblemTextWatcher();
        return view;
    }

    // ---------------------------- Interface Events -------------------------- //

    @Override
    public void onDisputeSubmitted(boolean success, String message) {
        getDialogHelper().hideLoadingDialog();
        // On failure the dialog stays open so the user can try again, and the server message
        // becomes the error body.
        if (!success)
            getDialogHelper().showErrorDialog(
                    getContext(), StringHelper.getString(R.string.errorFailed), message);
        else {
            new ConfirmationSlideUpDialog()
                    .setMessage(message)
                    .show(getContext());
            // The confirmation is opened from this dialog's context before this dialog closes.
            dismiss();
        }
    }

    // --------------------------------- Setters ------------------------------ //

    public MakeDisputeDialog setInvoiceId(Integer invoiceId) {
        // Returns this so the call can be chained with show; a null id makes submit do nothing.
        this.invoiceId = invoiceId;
        return this;
    }

}
