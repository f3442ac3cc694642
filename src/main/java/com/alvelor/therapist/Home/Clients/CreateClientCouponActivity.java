/*
 * Lets a therapist build a coupon for one client, whose id arrives in the launching intent, and
 * submit it. On creation it reads that id, attaches text watchers, then runs three loads in a
 * chain: therapist services, then currencies, then coupon types. Each success callback starts the
 * next load, and only the last one ends the progress as a success. A failure at any step ends the
 * progress with the returned message, and the retry listener reruns the step that failed. Date
 * dialogs and spinners store picks in fields, every pick or keystroke re-runs refreshCreateButton,
 * and the create button sends a request whose callback shows either a confirmation that closes the
 * screen or an error dialog.
 */
package com.alvelor.therapist.Home.Clients;

import CustomViews.ShadowButton;

import Helpers.Utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Dialogs.MultipleSelection.SelectionSpinnerAdapter;
import com.alvelor.therapist.Base.BaseActivity;
import com.alvelor.therapist.Dialogs.ConfirmationSlideUpDialog;
import com.alvelor.therapist.R;

import helpers.AccessTokenHelper;
import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import networking.beans.Coupon;
import networking.beans.ServicesDetails;
import networking.interfaces.CouponCreated;
import networking.interfaces.CouponTypesRetrieved;
import networking.interfaces.CurrenciesRetrieved;
import networking.interfaces.TherapistServicesDetailRetrieved;
import networking.managers.ClientsManager;
import networking.managers.GeneralManager;
import networking.managers.UserManager;
import networking.queries.CreateCouponRequest;

public class CreateClientCouponActivity extends BaseActivity implements TherapistServicesDetailRetrieved, CurrenciesRetrieved, CouponTypesRetrieved, CouponCreated
{
    /**
     * Extra key shared by newIntent, which writes the client id, and onViewReady, which reads it
     * back with a default of 0.
     */
    public static final String CLIENT_ID_KEY = "CLIENT_ID";
    @BindView(R.id.startDateInput)
    TextView startDateInput;
    @BindView(R.id.expiryDateInput)
    TextView expiryDateInput;
    @BindView(R.id.maximumUsageInput)
    EditText maximumUsageInput;
    @BindView(R.id.sessionDurationInput)
    TextView sessionDurationInput;
    @BindView(R.id.sessionDurationSpinner)
    Spinner sessionDurationSpinner;
    @BindView(R.id.currencyInput)
    TextView currencyInput;
    @BindView(R.id.currencySpinner)
    Spinner currencySpinner;
    @BindView(R.id.couponTypeInput)
    TextView couponTypeInput;
    @BindView(R.id.couponTypeSpinner)
    Spinner couponTypeSpinner;
    @BindView(R.id.couponAmountInput)
    EditText couponAmountInput;
    @BindView(R.id.couponCodeInput)
    EditText couponCodeInput;
    @BindView(R.id.createCoupon)
    ShadowButton createCoupon;

    /**
     * Target client for the request; it is 0 when the intent carried no id.
     */
    public int clientId;
    /**
     * Null until the services callback succeeds, so until then the session duration picker returns
     * without opening.
     */
    public ServicesDetails servicesDetails;
    /**
     * Empty until the currencies callback replaces it, so a picker opened before loading finishes
     * lists nothing.
     */
    public ArrayList<String> currencies = new ArrayList<>();
    public ArrayList<String> couponTypes = new ArrayList<>();
    /**
     * Each selection starts as null, and refreshCreateButton treats any null as an unfinished
     * form.
     */
    public Date startDate = null;
    public Date expiryDate = null;
    public Integer serviceId = null;
    public String currency = null;
    public String couponType = null;

    /**
     * Callers should open this screen through this method so that the client id is stored under
     * CLIENT_ID_KEY.
     */
    public static Intent newIntent(Context context, int clientId)
    {
        Intent intent = new Intent(context, CreateClientCouponActivity.class);
        intent.putExtra(CLIENT_ID_KEY, clientId);

        return intent;
    }

    /**
     * Parses and trims the inputs the same way onCreateCouponPressed does, so the button state
     * reflects the values that would be sent. For example, a maximum usage of " 3 " trims to "3",
     * while a coupon amount of "0" keeps the button off.
     */
    public final void refreshCreateButton()
    {
        Integer maximumUsage = Utils.stringToInteger(this.maximumUsageInput.getText().toString().trim());
        Integer couponAmount = Utils.stringToInteger(this.couponAmountInput.getText().toString().trim());
        String couponCode = this.couponCodeInput.getText().toString().trim();

        // Enabled only when both dates, a service, a currency and a coupon type are chosen, the code is
        // non-blank, and both numbers parse to values above zero. A null parse result, 0 or a
        // negative value keeps the button disabled.
        boolean enable = startDate != null && expiryDate != null && maximumUsage != null && maximumUsage > 0 && serviceId != null &&currency != null && couponType != null && couponAmount != null && couponAmount > 0 && !couponCode.isEmpty();
        this.createCoupon.setEnabled(enable);
    }

    /**
     * Passed as the confirmation dialog's listener after a coupon is created.
     */
    public final void closeScreen()
    {
        finish();
    }

    private void setupTextWatchers()
    {
        // One watcher serves all three edit fields, and only onTextChanged does any work,
        // re-checking the button on each change.
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                refreshCreateButton();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        };

        this.maximumUsageInput.addTextChangedListener(textWatcher);
        this.couponAmountInput.addTextChangedListener(textWatcher);
        this.couponCodeInput.addTextChangedListener(textWatcher);
        // Sets the initial disabled state before anything is typed or picked.
        refreshCreateButton();
    }

    /**
     * First step of the load chain. With no stored user id it returns before starting progress or
     * a request, so currencies and coupon types are never loaded either.
     */
    private void loadTherapistServices()
    {
        Integer therapistId = AccessTokenHelper.getUserId(this);
        if (therapistId == null)
        {
            return;
        }

        // The retry listener is set before progress starts, so a failure reported for this step
        // retries this step.
        getLoadManager().setOnRetryClickListener(v -> CreateClientCouponActivity.this.loadTherapistServices());
        getLoadManager().startProgress();
        UserManager userManager = new UserManager(this);
        userManager.getTherapistServicesDetails(therapistId, this);
    }

    /**
     * Second step of the chain, called from the services success callback or through its own retry
     * listener.
     */
    public final void loadCurrencies()
    {
        getLoadManager().setOnRetryClickListener(v -> CreateClientCouponActivity.this.loadCurrencies());
        getLoadManager().startProgress();
        GeneralManager generalManager = new GeneralManager(this);
        generalManager.getCurrencies(this);
    }

    /**
     * Third step of the chain, started only after currencies arrive.
     */
    public final void loadCouponTypes()
    {
        getLoadManager().setOnRetryClickListener(v -> CreateClientCouponActivity.this.loadCouponTypes());
        getLoadManager().startProgress();
        GeneralManager generalManager = new GeneralManager(this);
        generalManager.getCouponTypes(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_client_coupon);
        // Binding has to happen before setupTextWatchers, which adds listeners to the bound edit
        // fields.
        ButterKnife.bind(this);

        onViewReady();
        setupTextWatchers();
        loadTherapistServices();
    }

    @Override
    public void onViewReady()
    {
        this.clientId = getIntent().getIntExtra(CLIENT_ID_KEY, 0);
    }

    @OnClick(R.id.discard)
    public void onDiscardPressed(View view)
    {
        finish();
    }

    /**
     * Success needs both the flag and non-null details. Any other result stops the chain and shows
     * the error through the load manager.
     */
    @Override
    public void onTherapistServicesDetailRetrieved(ServicesDetails servicesDetails, boolean success, String messageOrErrorCode)
    {
        if (success && servicesDetails != null)
        {
            this.servicesDetails = servicesDetails;
            loadCurrencies();
            return;
        }

        getLoadManager().finishProgress(false, messageOrErrorCode);
    }

    @OnClick(R.id.startDateView)
    public void onSelectStartDatePressed(View view)
    {
        // The dialog opens on the start date already chosen, or on today when none has been
        // picked.
        Calendar calendar = Calendar.getInstance();
        if (this.startDate != null)
        {
            calendar.setTime(this.startDate);
        }

        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                // The calendar starts at the current moment and only its year, month and day are
                // replaced, so the stored date keeps the time of day at which it was picked.
                Calendar dateCalender = Calendar.getInstance();
                dateCalender.set(Calendar.YEAR, year);
                dateCalender.set(Calendar.MONTH, monthOfYear);
                dateCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                startDate = dateCalender.getTime();
                startDateInput.setText(DateHelper.formatDate(startDate, "dd/MM/yyyy"));
                refreshCreateButton();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Sets the earliest selectable day to now, so days before today cannot be chosen.
        datePicker.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        datePicker.show();
    }

    @OnClick(R.id.expiryDateView)
    public void onSelectExpiryDatePressed(View view)
    {
        // Works the same way as the start date picker, but reads and writes expiryDate and its
        // label.
        Calendar calendar = Calendar.getInstance();
        if (this.expiryDate != null)
        {
            calendar.setTime(this.expiryDate);
        }

        DatePickerDialog datePicker = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener()
        {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
            {
                Calendar dateCalender = Calendar.getInstance();
                dateCalender.set(Calendar.YEAR, year);
                dateCalender.set(Calendar.MONTH, monthOfYear);
                dateCalender.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                expiryDate = dateCalender.getTime();
                expiryDateInput.setText(DateHelper.formatDate(expiryDate, "dd/MM/yyyy"));
                refreshCreateButton();
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));

        // Uses the same minimum, today, and takes no account of the chosen start date.
        datePicker.getDatePicker().setMinDate(Calendar.getInstance().getTimeInMillis());
        datePicker.show();
    }

    @OnClick(R.id.sessionDurationView)
    public void onSelectSessionDurationPressed(View view)
    {
        // Returns without doing anything if the services have not loaded yet.
        if (this.servicesDetails == null || this.servicesDetails.getServices() == null)
        {
            return;
        }

        ArrayList<ServicesDetails.Service> services = this.servicesDetails.getServices();
        ArrayList<String> serviceNames = new ArrayList<String>();
        ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();

        for (int i = 0; i < services.size(); i++)
        {
            ServicesDetails.Service service = services.get(i);
            // Passes "~" as the fallback text for a service with no name.
            serviceNames.add(Utils.checkNull(service.getServiceName(), "~"));
            // Marks the row whose id matches the current pick, so the spinner opens with that row
            // shown as selected.
            if (this.serviceId != null && service.getServiceId() == this.serviceId.intValue())
            {
                selectedIndexes.add(i);
            }
        }

        SelectionSpinnerAdapter adapter = new SelectionSpinnerAdapter(this, serviceNames, selectedIndexes, true);
        // serviceNames and services are built in the same order, so one position indexes both.
        this.sessionDurationSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id)
            {
                sessionDurationInput.setText(serviceNames.get(position));
                serviceId = services.get(position).getServiceId();
                refreshCreateButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {

            }
        });

        adapter.attachTo(this.sessionDurationSpinner);
        // Attaches the adapter and then opens the spinner at once, so one tap on the row shows the
        // choices.
        this.sessionDurationSpinner.performClick();
    }

    @Override
    public void onCurrenciesRetrieved(ArrayList<String> currencies, boolean success, String messageOrErrorCode)
    {
        // Success stores the list and moves on to coupon types. Any other result ends the chain
        // here.
        if (success && currencies != null)
        {
            this.currencies = currencies;
            loadCouponTypes();
            return;
        }

        getLoadManager().finishProgress(false, messageOrErrorCode);
    }

    @OnClick(R.id.currencyView)
    public void onSelectCurrencyPressed(View view)
    {
        ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();
        if (this.currency != null)
        {
            // indexOf returns -1 when the stored currency is missing from the current list, and in
            // that case nothing is preselected.
            int currencyIndex = this.currencies.indexOf(this.currency);
            if (currencyIndex >= 0)
            {
                selectedIndexes.add(currencyIndex);
            }
        }

        SelectionSpinnerAdapter adapter = new SelectionSpinnerAdapter(this, this.currencies, selectedIndexes, true);
        this.currencySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id)
            {
                currencyInput.setText(currencies.get(position));
                currency = currencies.get(position);
                refreshCreateButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {
                
            }
        });

        adapter.attachTo(this.currencySpinner);
        this.currencySpinner.performClick();
    }

    /**
     * Last step of the chain and the only place where progress finishes as a success.
     */
    @Override
    public void onCouponTypesRetrieved(ArrayList<String> types, boolean success, String messageOrErrorCode)
    {
        if (success && types != null)
        {
            this.couponTypes = types;
            getLoadManager().finishProgress(true);
            return;
        }

        getLoadManager().finishProgress(false, messageOrErrorCode);
    }

    @OnClick(R.id.couponTypeView)
    public void onSelectCouponTypePressed(View view)
    {
        ArrayList<Integer> selectedIndexes = new ArrayList<Integer>();
        if (this.couponType != null)
        {
            // Same preselection rule as the currency picker, applied to couponTypes.
            int couponTypeIndex = this.couponTypes.indexOf(this.couponType);
            if (couponTypeIndex >= 0)
            {
                selectedIndexes.add(couponTypeIndex);
            }
        }

        SelectionSpinnerAdapter adapter = new SelectionSpinnerAdapter(this, this.couponTypes, selectedIndexes, true);
        this.couponTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id)
            {
                couponTypeInput.setText(couponTypes.get(position));
                couponType = couponTypes.get(position);
                refreshCreateButton();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0)
            {

            }
        });

        adapter.attachTo(this.couponTypeSpinner);
        this.couponTypeSpinner.performClick();
    }

    /**
     * Relies on the button being enabled only after refreshCreateButton's checks pass, because the
     * dates and parsed values are used here without checks.
     */
    @OnClick(R.id.createCoupon)
    public void onCreateCouponPressed(View view)
    {
        Integer maximumUsage = Utils.stringToInteger(this.maximumUsageInput.getText().toString().trim());
        Integer couponAmount = Utils.stringToInteger(this.couponAmountInput.getText().toString().trim());
        String couponCode = this.couponCodeInput.getText().toString().trim();

        CreateCouponRequest request = new CreateCouponRequest();
        request.setClientId(this.clientId);
        // Formats with Locale.ENGLISH so the yyyy-MM-dd text keeps ASCII digits whatever the
        // device locale.
        request.setFromDate(DateHelper.formatDate(this.startDate, "yyyy-MM-dd", Locale.ENGLISH));
        request.setToDate(DateHelper.formatDate(this.expiryDate, "yyyy-MM-dd", Locale.ENGLISH));
        request.setMaxTotalUsage(maximumUsage);
        request.setServId(this.serviceId);
        request.setCurrency(this.currency);
        request.setType(this.couponType);
        request.setAmount(couponAmount);
        request.setCode(couponCode);

        // The loading dialog stays up until onCouponCreated hides it, and that callback hides it
        // on both outcomes.
        getDialogHelper().showLoadingDialog(this);
        ClientsManager clientsManager = new ClientsManager(this);
        clientsManager.createCoupon(request, this);
    }

    @Override
    public void onCouponCreated(Coupon coupon, boolean success, String messageOrErrorCode)
    {
        getDialogHelper().hideLoadingDialog();
        // Success needs a non-null coupon. The server message becomes the confirmation text, and
        // the dialog's listener closes the screen.
        if (success && coupon != null)
        {
            new ConfirmationSlideUpDialog()
                    .setMessage(messageOrErrorCode)
                    .setListener(() -> {
                        closeScreen();
                    }).show(this);
        }
        else
        {
            // On failure the screen stays open with its inputs intact, so the user can press
            // create again.
            this.getDialogHelper().showErrorDialog(this, StringHelper.getString(R.string.errorFailed), messageOrErrorCode);
        }
    }
}
