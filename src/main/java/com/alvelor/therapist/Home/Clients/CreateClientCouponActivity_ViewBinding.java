/*
 * Connects the activity's views and click handlers by id. The constructor looks up each required
 * view, casts the typed ones into the activity's fields, and gives seven views debounced click
 * listeners that forward to the matching handler methods. unbind reverses this by clearing the
 * activity's fields and removing every listener, and calling it a second time throws.
 */
package com.alvelor.therapist.Home.Clients;

import CustomViews.ShadowButton;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class CreateClientCouponActivity_ViewBinding extends BaseActivity_ViewBinding
{
    /**
     * Set to null by unbind, and that null is how a repeated unbind is detected.
     */
    public CreateClientCouponActivity target;
    /**
     * These view references are kept only so that unbind can remove their click listeners.
     */
    public View createCouponView;
    public View startDateView;
    public View expiryDateView;
    public View sessionDurationView;
    public View currencyView;
    public View couponTypeView;
    public View discardView;

    /**
     * Looks up views under the window's decor view, which covers the whole activity layout.
     */
    @UiThread
    public CreateClientCouponActivity_ViewBinding(CreateClientCouponActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateClientCouponActivity_ViewBinding(final CreateClientCouponActivity target, View source)
    {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws when the id is missing from the layout or the view is of
        // another type, so a layout change that breaks a binding fails at startup.
        target.startDateInput = Utils.findRequiredViewAsType(source, R.id.startDateInput, "field 'startDateInput'", TextView.class);
        target.expiryDateInput = Utils.findRequiredViewAsType(source, R.id.expiryDateInput, "field 'expiryDateInput'", TextView.class);
        target.maximumUsageInput = Utils.findRequiredViewAsType(source, R.id.maximumUsageInput, "field 'maximumUsageInput'", EditText.class);
        target.sessionDurationInput = Utils.findRequiredViewAsType(source, R.id.sessionDurationInput, "field 'sessionDurationInput'", TextView.class);
        target.sessionDurationSpinner = Utils.findRequiredViewAsType(source, R.id.sessionDurationSpinner, "field 'sessionDurationSpinner'", Spinner.class);
        target.currencyInput = Utils.findRequiredViewAsType(source, R.id.currencyInput, "field 'currencyInput'", TextView.class);
        target.currencySpinner = Utils.findRequiredViewAsType(source, R.id.currencySpinner, "field 'currencySpinner'", Spinner.class);
        target.couponTypeInput = Utils.findRequiredViewAsType(source, R.id.couponTypeInput, "field 'couponTypeInput'", TextView.class);
        target.couponTypeSpinner = Utils.findRequiredViewAsType(source, R.id.couponTypeSpinner, "field 'couponTypeSpinner'", Spinner.class);
        target.couponAmountInput = Utils.findRequiredViewAsType(source, R.id.couponAmountInput, "field 'couponAmountInput'", EditText.class);
        target.couponCodeInput = Utils.findRequiredViewAsType(source, R.id.couponCodeInput, "field 'couponCodeInput'", EditText.class);

        // The create button is looked up once and used both as a field and as a click target,
        // which is why its error message names both.
        View createCoupon = Utils.findRequiredView(source, R.id.createCoupon, "field 'createCoupon' and method 'onCreateCouponPressed'");
        target.createCoupon = Utils.castView(createCoupon, R.id.createCoupon, "field 'createCoupon'", ShadowButton.class);
        this.createCouponView = createCoupon;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap does not
        // send two create requests.
        createCoupon.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onCreateCouponPressed(p0);
            }
        });

        View view;

        view = Utils.findRequiredView(source, R.id.startDateView, "method 'onSelectStartDatePressed'");
        this.startDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onSelectStartDatePressed(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.expiryDateView, "method 'onSelectExpiryDatePressed'");
        this.expiryDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onSelectExpiryDatePressed(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.sessionDurationView, "method 'onSelectSessionDurationPressed'");
        this.sessionDurationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onSelectSessionDurationPressed(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.currencyView, "method 'onSelectCurrencyPressed'");
        this.currencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onSelectCurrencyPressed(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.couponTypeView, "method 'onSelectCouponTypePressed'");
        this.couponTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onSelectCouponTypePressed(p0);
            }
        });

        // The discard view is bound only for its click handler and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.discard, "method 'onDiscardPressed'");
        this.discardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0)
            {
                target.onDiscardPressed(p0);
            }
        });
    }

    @Override
    public void unbind()
    {
        // A null target means unbind has already run.
        CreateClientCouponActivity target = this.target;
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The target is cleared first so that any later call hits the exception above.
        this.target = null;

        // Nulls the activity's view fields so the activity no longer holds those views after
        // unbinding.
        target.startDateInput = null;
        target.expiryDateInput = null;
        target.maximumUsageInput = null;
        target.sessionDurationInput = null;
        target.sessionDurationSpinner = null;
        target.currencyInput = null;
        target.currencySpinner = null;
        target.couponTypeInput = null;
        target.couponTypeSpinner = null;
        target.couponAmountInput = null;
        target.couponCodeInput = null;
        target.createCoupon = null;

        // Each listener is removed before its reference is dropped, so the views stop forwarding
        // clicks to the activity.
        this.createCouponView.setOnClickListener(null);
        this.createCouponView = null;
        this.startDateView.setOnClickListener(null);
        this.startDateView = null;
        this.expiryDateView.setOnClickListener(null);
        this.expiryDateView = null;
        this.sessionDurationView.setOnClickListener(null);
        this.sessionDurationView = null;
        this.currencyView.setOnClickListener(null);
        this.currencyView = null;
        this.couponTypeView.setOnClickListener(null);
        this.couponTypeView = null;
        this.discardView.setOnClickListener(null);
        this.discardView = null;

        // The base binding is cleared last, after this class's own fields.
        super.unbind();
    }
}
