/*
 * Shows the two-button confirmation as a slide-up dialog with configurable title, message, message
 * color, icon and button labels. Each button has its own listener. Setters only store values. When
 * the view is created, the dialog inflates its slide-up layout, ButterKnife fills the view fields,
 * and bindContent applies each non-null value to its view. Either button dismisses the dialog and
 * then calls its listener if present. No cancelable setting is kept here, so that behaviour comes
 * from the base slide-up dialog.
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

import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.R;

public class PositiveNegativeConfirmationSlideUpDialog extends BaseSlideUpDialog {
    public interface PositiveSlideUpListener {
        void onPositive();
    }
    /**
     * The negative callback is onNegativeClicked, while the positive one is onPositive.
     */
    public interface NegativeSlideUpListener {
        void onNegativeClicked();
    }

    @BindView(R.id.titleLabel) TextView titleLabel;
    @BindView(R.id.messageLabel) TextView messageLabel;
    @BindView(R.id.imageView) ImageView imageView;
    @BindView(R.id.positiveButton) ShadowButton positiveButton;
    @BindView(R.id.negativeButton) ShadowButton negativeButton;

    /**
     * Either listener may be null; its button then only closes the dialog.
     */
    public PositiveSlideUpListener positiveListener;
    public NegativeSlideUpListener negativeListener;
    public String title;
    public String message;
    /**
     * A resolved color int passed to setTextColor, not a resource id; Integer so null can mean the
     * layout's color is kept.
     */
    public Integer messageColor;
    public String positiveText;
    public String negativeText;
    /**
     * Drawable resource id for the image view; null keeps the layout's image.
     */
    public Integer iconResId;

    /**
     * Fields apply independently, so a color can be set without a message, and it colors the
     * layout's default message text.
     */
    private void bindContent() {
        if(title != null) {
            titleLabel.setText(title);
        }
        if(message != null) {
            messageLabel.setText(message);
        }
        if(messageColor != null) {
            // Runs after the text is set, but the color applies to the label regardless of which
            // text it shows.
            messageLabel.setTextColor(messageColor);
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

    public PositiveNegativeConfirmationSlideUpDialog setIconResId(Integer iconResId) {
        this.iconResId = iconResId;
        return this;
    }

    public PositiveNegativeConfirmationSlideUpDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Expects a color value such as 0xFFFF0000 for opaque red; a resource id here would be read as
     * a color.
     */
    public PositiveNegativeConfirmationSlideUpDialog setMessageColor(Integer messageColor) {
        this.messageColor = messageColor;
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setDimBackground();
        View view = inflater.inflate(R.layout.dialog_positive_negative_confirmation_slide_up, container, false);
        // Must come before bindContent, which uses the bound view fields.
        ButterKnife.bind(this, view);
        bindContent();
        return view;
    }

    @OnClick(R.id.negativeButton)
    public void onNegativePressed(View view) {
        // Closes the dialog, then calls onNegativeClicked if a listener was set.
        dismiss();
        if (negativeListener != null) {
            negativeListener.onNegativeClicked();
        }
    }

    @OnClick(R.id.positiveButton)
    public void onPositivePressed(View view) {
        // Same order for the positive button: dismiss first, then notify if a listener is present.
        dismiss();
        if (positiveListener != null) {
            positiveListener.onPositive();
        }
    }

    public PositiveNegativeConfirmationSlideUpDialog setNegativeListener(NegativeSlideUpListener negativeListener) {
        this.negativeListener = negativeListener;
        return this;
    }

    public PositiveNegativeConfirmationSlideUpDialog setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        return this;
    }

    public PositiveNegativeConfirmationSlideUpDialog setPositiveListener(PositiveSlideUpListener positiveListener) {
        this.positiveListener = positiveListener;
        return this;
    }

    public PositiveNegativeConfirmationSlideUpDialog setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        return this;
    }

    /**
     * Overwrites the title view reference. The binding in onCreateView sets this field again from
     * the inflated layout, so a value set before the view exists does not last.
     */
    public PositiveNegativeConfirmationSlideUpDialog setTitleLabel(TextView titleLabel) {
        this.titleLabel = titleLabel;
        return this;
    }

    /**
     * Stored only; it appears on the title label when the view is next created.
     */
    public PositiveNegativeConfirmationSlideUpDialog setTitle(String title) {
        this.title = title;
        return this;
    }
}
