/*
 * Shows a two-button confirmation dialog with configurable title, message, icon and button labels.
 * Each button has its own listener. Chained setters only store values. onCreateView inflates the
 * layout, has ButterKnife fill the view fields, and bindContent copies each non-null value onto
 * its view. Either button dismisses the dialog and then calls its own listener when one is set.
 * This class has no cancelable setting of its own, so back-press behaviour comes from the base
 * dialog.
 */
package com.alvelor.therapist.Dialogs;

import CustomViews.ShadowButton;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseDialogFragment;
import com.alvelor.therapist.R;

public class PositiveNegativeConfirmationDialog extends BaseDialogFragment {
    /**
     * Separate listener types for each button let a caller handle only one side.
     */
    public interface PositiveListener {
        void onPositive();
    }
    public interface NegativeListener {
        void onNegative();
    }

    @BindView(R.id.titleLabel) TextView titleLabel;
    @BindView(R.id.messageLabel) TextView messageLabel;
    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.positiveButton) ShadowButton positiveButton;
    @BindView(R.id.negativeButton) ShadowButton negativeButton;

    /**
     * Either listener may be null; the matching button then only dismisses.
     */
    public PositiveListener positiveListener;
    public NegativeListener negativeListener;
    public String title;
    public String message;
    /**
     * Null keeps the label the layout gives each button.
     */
    public String positiveText;
    public String negativeText;
    /**
     * Drawable resource id for the image view; null keeps the layout's image.
     */
    public Integer iconResId;

    /**
     * Every field is checked on its own, so any mix of set and unset values works. A null field
     * after a fresh inflate shows the layout's default, not an empty view.
     */
    private void bindContent() {
        if(title != null) {
            titleLabel.setText(title);
        }
        if(message != null) {
            messageLabel.setText(message);
        }
        if(iconResId != null) {
            imageView.setImageResource(iconResId);
        }
        if(positiveText != null) {
            positiveButton.setText(positiveText);
        }
        if(negativeText != null) {
            negativeButton.setText(negativeText);
        }
    }

    public PositiveNegativeConfirmationDialog setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public PositiveNegativeConfirmationDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Only stores the listener; it is read when the negative button is pressed, so it may be set
     * at any time before then.
     */
    public PositiveNegativeConfirmationDialog setNegativeListener(NegativeListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        View view = inflater.inflate(R.layout.dialog_positive_negative_confirmation, container, false);
        // Binding must precede bindContent, which writes through the bound view fields.
        ButterKnife.bind(this, view);
        bindContent();
        return view;
    }

    @OnClick(R.id.negativeButton)
    public void onNegativePressed(View view) {
        // Dismisses first, then notifies; with no negative listener the press only closes the
        // dialog.
        dismiss();
        if (negativeListener != null) {
            negativeListener.onNegative();
        }
    }

    @OnClick(R.id.positiveButton)
    public void onPositivePressed(View view) {
        // Same order as the negative button: close, then call the positive listener if present.
        dismiss();
        if (positiveListener != null) {
            positiveListener.onPositive();
        }
    }

    public PositiveNegativeConfirmationDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public PositiveNegativeConfirmationDialog setPositiveListener(PositiveListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public PositiveNegativeConfirmationDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    /**
     * Replaces the title view reference. The binding in onCreateView assigns this field again from
     * the inflated layout, so a value set before the view is created is overwritten.
     */
    public PositiveNegativeConfirmationDialog setTitleLabel(TextView titleLabel) {
        this.titleLabel = titleLabel;
        return this;
    }

    public PositiveNegativeConfirmationDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}
