/*
 * Loads a user's basic profile through UserManager into read-only form fields, unlocks them when
 * the edit button is pressed, validates the input and sends an UpdateProfileRequest. Countries,
 * languages and prefixes are fetched into the shared cache at most once and feed the picker
 * dialogs. Each picker stores the chosen bean in its field's tag, and the save step reads those
 * tags back as ids. Email is checked locally on each change and the phone number remotely; both
 * checks and edit mode together decide whether save is enabled. Every network reply comes back
 * through one of the callback methods implemented here.
 */
package com.alvelor.therapist.Profile.fragments;

import CustomViews.CorneredEditText;
import CustomViews.ShadowButton;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rilixtech.widget.countrycodepicker.CountryCodePicker;
import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.Profile.dialogs.ChangePasswordDialog;
import com.alvelor.therapist.R;

import helpers.ImageLoader;
import utils.ResourceUtils;

import java.util.ArrayList;

import network.callbacks.BasicInfoCallback;
import network.callbacks.CountriesCallback;
import network.callbacks.LanguagesCallback;
import network.callbacks.MobileValidationCallback;
import network.callbacks.PrefixesCallback;
import network.callbacks.UpdateProfileCallback;

import networking.beans.BasicInfo;
import networking.beans.Country;
import networking.beans.Language;
import networking.beans.MessageEvent;
import networking.beans.Prefix;
import networking.managers.GeneralManager;
import networking.managers.UserManager;
import networking.queries.UpdateProfileRequest;

import org.greenrobot.eventbus.EventBus;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

/**
 * One instance serves as the callback for all six request types, so each reply method must cope
 * with arriving after the view is gone or in any order relative to the others.
 */
public class BasicInfoFragment extends BaseFragment implements LanguagesCallback,  MobileValidationCallback, UpdateProfileCallback, BasicInfoCallback , CountriesCallback,PrefixesCallback {

    public BasicInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Flags read by updateSaveButtonEnabled. They start true, so a freshly loaded profile counts
     * as valid until a field is edited.
     */
    public boolean emailValid =true;
    /**
     * Set false on every phone keystroke. Only a matching successful reply in onMobileValidated
     * sets it back to true.
     */
    public boolean mobileValid=true;

    /**
     * Save needs edit mode, which is marked by the edit button being GONE, and both flags true.
     * For example, a valid email with a phone check still pending keeps save disabled.
     */
    private void updateSaveButtonEnabled (){
        saveChanges.setEnabled(emailValid && mobileValid && editFab.getVisibility() == View.GONE);
    }




    /**
     * Last profile received. populateFields reads it, and the country and prefix pickers use it to
     * preselect the current value.
     */
    public BasicInfo basicInfo;
    @BindView(R.id.nickname)
    public CorneredEditText nickname;
    @BindView(R.id.email)
    public CorneredEditText email;
    @BindView(R.id.emailStatus)
    public TextView emailStatus;
    @BindView(R.id.nameEnglish)
    public CorneredEditText nameEnglish;
    @BindView(R.id.nameArabic)
    public CorneredEditText nameArabic;
    @BindView(R.id.positionEnglish)
    public CorneredEditText positionEnglish;
    @BindView(R.id.positionArabic)
    public CorneredEditText positionArabic;
    @BindView(R.id.country)
    public CorneredEditText country;
    @BindView(R.id.prefix)
    public CorneredEditText prefix;
    @BindView(R.id.languages)
    public CorneredEditText languages;
    @BindView(R.id.genderSegment)
    public SegmentedControl genderSegment;
    @BindView(R.id.editFab)
    public FloatingActionButton editFab;
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.saveChanges)
    public ShadowButton saveChanges;
    @BindView(R.id.ccp)    public CountryCodePicker countryCodePicker;
    @BindView(R.id.phone)
    public EditText phone;
    @BindView(R.id.phoneLayout)
    public MaterialCardView phoneLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

// Inflate the layout for this fragment
       View v = inflater.inflate(R.layout.fragment_basic_info, container, false);
        // Views must be bound before setupListeners touches them and before any reply can reach
        // populateFields.
        ButterKnife.bind(this,v);
        setupListeners();

        // The four requests are started together and may reply in any order. The list loaders skip
        // the network when the cache already holds their data.
        loadBasicInfo();
        loadLanguages();
        loadCountries();
        loadPrefixes();

        return v;
    }


    private void loadBasicInfo (){

        // The state view's retry button reruns this same request after an error shown by
        // onBasicInfoLoaded.
        getStateView().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadBasicInfo();
            }
        });

        // The loading state stays until onBasicInfoLoaded switches to content or error.
        getStateView().showLoading();
        UserManager UserManager = new UserManager(getContext());
        UserManager.getBasicInfo(this);

    }

    private void loadCountries (){

        // A list cached by an earlier load is reused; a fetch happens only while the cache has
        // none, so a failed load is retried on the next call.
        if (getCache().getCountries() !=null)return;

        GeneralManager generalManager = new GeneralManager(getContext());
        generalManager.getCountries(this);

    }

    private void loadLanguages (){

        if (getCache().getLanguages() !=null)return;

        GeneralManager generalManager = new GeneralManager(getContext());
        generalManager.getLanguages(this);

    }

    private void loadPrefixes (){

        if (getCache().getPrefixes() !=null)return;

        GeneralManager generalManager = new GeneralManager(getContext());
        generalManager.getPrefixes(this);

    }

    private void setupListeners(){


        // Links the phone field to the picker, so getFullNumberWithPlus and isValid combine the
        // chosen country code with the typed digits.
        countryCodePicker.registerPhoneNumberTextView(phone);


        email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {

                // Reads the view itself rather than s and trims it, so input of only spaces counts
                // as empty.
                String emailInput = email.getText().toString().trim();

                // Empty and malformed input are told apart only by the error text. Both clear
                // emailValid and refresh the save button.
                if (emailInput.isEmpty()) {
                    email.setError(getString(R.string.required));
                    emailValid = false;
                    updateSaveButtonEnabled();
                    return;
                }
                if (!ImageLoader.isValidEmail(emailInput)) {
                    email.setError(getString(R.string.invalid));
                    emailValid = false;
                    updateSaveButtonEnabled();
                    return;
                }
                emailValid = true;
                updateSaveButtonEnabled();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {


                // Every keystroke sends a remote check of the full number: the picker's code with
                // a plus sign joined to the typed digits. Replies can overlap, and
                // onMobileValidated drops the stale ones.
                String ccpPhone = countryCodePicker.getFullNumberWithPlus();
                UserManager userManager = new UserManager(getContext());
                userManager.validateMobile(ccpPhone,BasicInfoFragment.this);
                // The number counts as invalid until the reply for this exact number arrives, so
                // save stays off while a check is pending.
                mobileValid= false;
                updateSaveButtonEnabled();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



    }







    @Override
    public String getTitle() {
        return ResourceUtils.getString(R.string.basicInfo);
    }

    /**
     * Copies basicInfo into the views. Country and prefix get text only, so their tags stay null
     * and save leaves them out unless a picker was used.
     */
    private void populateFields() {

        if (basicInfo == null) return;

        nickname.setText(basicInfo.getPermaLink());
        nameArabic.setText(basicInfo.getNameAr());
        nameEnglish.setText(basicInfo.getNameEn());
        positionArabic.setText(basicInfo.getTitleAr());
        positionEnglish.setText(basicInfo.getTitleEn());
        country.setText(basicInfo.getCountry());
        prefix.setText(basicInfo.getPrefix());
        countryCodePicker.setFullNumber(basicInfo.getMobileNum());

        // A non-null unverified email is shown instead of the confirmed one, and the status label
        // states which of the two is displayed.
        if (basicInfo.getEmailUnverified()!= null)
        {
            email.setText(basicInfo.getEmailUnverified());
            emailStatus.setText(getString(R.string.unverified));

        }
        else {
            email.setText(basicInfo.getEmail());
            emailStatus.setText(getString(R.string.verified));
        }


        // The list is joined with a leading separator that is then removed once. For example,
        // English and French build ", English, French", which becomes "English, French"; an empty
        // list stays "".
        if (basicInfo.getLanguages() != null) {
            String selectedLanguages = "";
            for (Language selected : basicInfo.getLanguages()
            ) {
                selectedLanguages += ", " + selected.getLanguage();
            }

            languages.setText(selectedLanguages.replaceFirst(", ", ""));
            // The tag holds the Language list itself, which the language picker and save read
            // back.
            languages.setTag(basicInfo.getLanguages());
        }

        if (basicInfo.getGender()!=null){

            // Any value other than male, ignoring case, selects the second segment.
            genderSegment.setSelectedSegment(basicInfo.getGender().equalsIgnoreCase("male")? 0 : 1);

        }

    }

    @Override
    public void onCountriesLoaded(ArrayList<Country> countries, boolean success, String message) {
        // Failures and null lists leave the cache empty, so the country picker ignores taps and
        // the next loadCountries fetches again.
        if (success) {
            if (countries == null) return;
            getCache().setCountries(countries);
        }
    }

    @Override
    public void onLanguagesLoaded(ArrayList<Language> languages, boolean success, String message) {
        if (success) {
            if (languages == null) return;
            getCache().setLanguages(languages);
        }
    }

    @Override
    public void onBasicInfoLoaded(BasicInfo basicInfo, boolean success, String message) {
        // The reply may arrive after the fragment lost its context or began leaving. View work is
        // then skipped.
        if (getContext() == null || isRemoving() || isDetached()) return;

        // A failure or a null body shows the server message in the state view, where the retry
        // listener can reload.
        if (success && basicInfo != null) {
            getStateView().showContent(true);
            this.basicInfo = basicInfo;
            populateFields();
        } else getStateView().showError(false,message);
    }

    @OnClick(R.id.changePassword)
    public void onChangePasswordPressed (View view){
        new ChangePasswordDialog().showDialog(getFragmentManager());

    }

    @OnClick(R.id.editFab)
    public void onEditPressed (View view){

        // Children from index 2 onward that are CorneredEditText become editable and take the edit
        // background; the first two children are left untouched. The gender control and phone
        // views sit outside this loop and are unlocked below.
        for (int i =2 ; i < container.getChildCount();i++){
          if (container.getChildAt(i) instanceof  CorneredEditText){
              container.getChildAt(i).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema2));
              container.getChildAt(i).setFocusable(true);
              container.getChildAt(i).setClickable(true);
              container.getChildAt(i).setEnabled(true);
        }
        }
        genderSegment.setEnabled(true);
        editFab.setVisibility(View.GONE);
        // Save is enabled here whatever the validity flags say. The next email or phone change
        // recomputes it through updateSaveButtonEnabled.
        saveChanges.setEnabled(true);
        phone.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema2));
        phone.setFocusable(true);
        phone.setClickable(true);
        phone.setEnabled(true);
        phoneLayout.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema2));

    }


    @OnClick(R.id.saveChanges)
    public void onSaveChangesPressed (View view){

        // Checks run top to bottom and stop at the first failing field, which gets the error and
        // focus. For example, an empty English name stops before the Arabic name is checked.
        String emailValue = email.getText().toString().trim();
        String nameArabicValue = nameArabic.getText().toString().trim();
        String nameEnglishValue = nameEnglish.getText().toString().trim();
        String positionArabicValue = positionArabic.getText().toString().trim();
        String positionEnglishValue = positionEnglish.getText().toString().trim();

        if (!ImageLoader.isValidEmail(emailValue)) {
            email.setError(getString(R.string.invalid));
            email.requestFocus();
            return;
        }

        if (nameEnglishValue.isEmpty()) {
            nameEnglish.setError(getString(R.string.required));
            nameEnglish.requestFocus();
            return;
        }
        if (nameArabicValue.isEmpty()) {
            nameArabic.setError(getString(R.string.required));
            nameArabic.requestFocus();
            return;
        }

        if (positionEnglishValue.isEmpty()) {
            positionEnglish.setError(getString(R.string.required));
            positionEnglish.requestFocus();
            return;
        }

        if (positionArabicValue.isEmpty()) {
            positionArabic.setError(getString(R.string.required));
            positionArabic.requestFocus();
            return;
        }



        // This is the picker's local check of the number, separate from the remote check behind
        // mobileValid.
        if (!countryCodePicker.isValid()) {
            phone.setError(getString(R.string.invalid));
            phone.requestFocus();
            return;
        }

        UpdateProfileRequest updateProfileRequest = new UpdateProfileRequest();
        // Prefix and country are sent only when a picker has stored a bean in the tag; otherwise
        // the request leaves them unset.
        if (prefix.getTag()!=null)
            updateProfileRequest.setPrefix(((Prefix)(prefix.getTag())).getId());

        if (country.getTag()!=null)
            updateProfileRequest.setCountry(((Country)(country.getTag())).getId());


        // The tag's Language beans are reduced to their ids in list order. A tag holding an empty
        // list sends an empty id list.
        if (languages.getTag()!=null){
            ArrayList<Integer> selectedIds = new ArrayList<>();
            for (Language selected : (ArrayList<Language>) languages.getTag()) {
                selectedIds.add(selected.getId());
            }
            updateProfileRequest.setLanguages(selectedIds);
        }


        updateProfileRequest.setEmail(emailValue);
        updateProfileRequest.setMobileNum(countryCodePicker.getFullNumberWithPlus());
        updateProfileRequest.setNameAr(nameArabicValue);
        updateProfileRequest.setNameEn(nameEnglishValue);
        updateProfileRequest.setTitleAr(positionArabicValue);
        updateProfileRequest.setTitleEn(positionEnglishValue);


        // Position 0 maps to male and 1 to female. Any other position leaves gender unset in the
        // request.
        switch (genderSegment.getSelectedAbsolutePosition()){
            case 0:
                updateProfileRequest.setGender("male");
                break;
            case 1:
                updateProfileRequest.setGender("female");
                break;
        }


        // The progress dialog is shown before the request is sent; the outcome is handled in
        // onProfileUpdated.
        getDialogs().showProgress(getContext());



        UserManager userManager = new UserManager(getContext());
        userManager.updateProfile(updateProfileRequest, this);

    }

    @OnClick(R.id.country)
    public void onSelectCountryPressed (View view){
        // Taps on a disabled field do nothing, and without a cached list there is nothing to
        // offer.
        if (! view.isEnabled())return;
        if (getCache().getCountries()==null) return;

        // Preselects the entry whose name equals the profile's country. It falls back to the first
        // entry when none matches, and the last match wins if several do.
        int selectedPosition = 0;
        final ArrayList<Country> countries = getCache().getCountries();
        String[] countryArrayString = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            countryArrayString[i] = countries.get(i).getName();
            if (countryArrayString[i].equals(basicInfo.getCountry()))
                selectedPosition =i;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Set a title for alert dialog
        builder.setTitle(getString(R.string.selectLanguages));

        builder.setSingleChoiceItems(countryArrayString, selectedPosition,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking an entry closes the dialog at once and keeps the Country bean in
                        // the tag for save.
                        dialog.dismiss();
                        Country selectedCountry = countries.get(which);
                        country.setText(selectedCountry.getName());
                        country.setTag(selectedCountry);
                    }
                });

        builder.show();

    }

    @OnClick(R.id.languages)
    public void onSelectLanguagePressed (View view){
        if (! view.isEnabled())return;
        if (getCache().getLanguages()==null) return;

        // Previously chosen languages come from the field's tag, or an empty list. contains
        // compares with Language.equals, and that decides which rows start checked.
        ArrayList<Language> preSelectedIds = (ArrayList<Language>) languages.getTag();
        if (preSelectedIds ==null) preSelectedIds = new ArrayList<>();

        // This local list hides the languages field, so inside the dialog the field is reached as
        // BasicInfoFragment.this.languages.
        final ArrayList<Language> languages = getCache().getLanguages();
        String[] languageArrayString = new String[languages.size()];
        boolean[] languageBooleanArray = new boolean[languages.size()];
        for (int i = 0; i < languages.size(); i++) {
            languageArrayString[i] = languages.get(i).getLanguage();
            languageBooleanArray[i] = preSelectedIds.contains(languages.get(i));
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Set a title for alert dialog
        builder.setTitle(getString(R.string.selectLanguages));

        // No item listener is set. Checked state is read from the list view only when Done is
        // pressed, so dismissing the dialog keeps the old selection.
        builder.setMultiChoiceItems(languageArrayString, languageBooleanArray, null);

        builder.setPositiveButton((getString(R.string.done)),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        ListView listView = ((AlertDialog) dialog).getListView();
                        // Keys are row positions, and they index the cached list because the rows
                        // were built in that order. Only entries whose value is true are taken,
                        // since the array can also hold unchecked positions.
                        SparseBooleanArray checkedItemPositions = listView.getCheckedItemPositions();


                        ArrayList<Language> selectedLanguages = new ArrayList<>();

                        // Loop through the checked positions
                        for (int a = 0; a<checkedItemPositions.size(); a++) {

                            if (checkedItemPositions.valueAt(a)) {
                                Language selected = languages.get(checkedItemPositions.keyAt(a));
                                selectedLanguages.add(selected);

                            }

                        }

                        // Joined the same way as in populateFields, then written with the new list
                        // as the field's tag.
                        String selectedLanguagesString = "";
                        for (Language selected : selectedLanguages
                        ) {
                            selectedLanguagesString += ", " + selected.getLanguage();
                        }

                        BasicInfoFragment.this.languages.setText(selectedLanguagesString.replaceFirst(", ", ""));
                        BasicInfoFragment.this.languages.setTag(selectedLanguages);


                    }
                });


        builder.show();
    }

    @OnClick(R.id.prefix)
    public void onSelectPrefixPressed (View view){
        if (! view.isEnabled())return;
        if (getCache().getPrefixes()==null) return;

        final ArrayList<Prefix> prefixes = getCache().getPrefixes();
        String[] prefixArrayString = new String[prefixes.size()];
        // With -1 no row is preselected when no prefix equals the profile's prefix.
        int selectedPosition = -1;
        for (int i = 0; i < prefixes.size(); i++) {
            prefixArrayString[i] = prefixes.get(i).getPrefix();
            if (prefixArrayString[i].equals(basicInfo.getPrefix()))
                selectedPosition =i;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        // Set a title for alert dialog
        builder.setTitle(getString(R.string.selectLanguages));

        builder.setSingleChoiceItems(prefixArrayString, selectedPosition,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        Prefix selectedPrefix = prefixes.get(which);
                        prefix.setText(selectedPrefix.getPrefix());
                        prefix.setTag(selectedPrefix);
                    }
                });

        builder.show();

    }


    @Override
    public void onProfileUpdated(boolean success, String message) {
        // The reply can arrive after the fragment has left its screen, when its views are no
        // longer usable; other subscribers are still told about a successful change.
        if (getContext() == null || isRemoving() || isDetached()) {
            if (success) EventBus.getDefault().post(new MessageEvent(4));
            return;
        }
        // On failure the fields stay editable, so the user can correct them and save again.
        if (!success){
            getDialogs().showError(getContext(),getString(R.string.errorFailed),message);
            return;
        }else {
            getDialogs().showSuccess(getContext(),getString(R.string.success),message);

            // Uses the same child range as onEditPressed and returns the fields to the read-only
            // background and state.
            for (int i =2 ; i < container.getChildCount();i++){
                if (container.getChildAt(i) instanceof  CorneredEditText){
                    container.getChildAt(i).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema1));
                    container.getChildAt(i).setClickable(false);
                    container.getChildAt(i).setEnabled(false);
                }
            }
            genderSegment.setEnabled(false);
            editFab.setVisibility(View.VISIBLE);
            saveChanges.setEnabled(false);
            phone.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema1));
            phone.setFocusable(false);
            phone.setClickable(false);
            phone.setEnabled(false);
            phoneLayout.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundSchema1));

            // The event goes out only after the screen is back in view mode, matching what the
            // early return above posts.
            EventBus.getDefault().post(new MessageEvent(4));
        }


    }


    @Override
    public void onPrefixesLoaded(ArrayList<Prefix> prefixes, boolean success, String message) {
        // Same rule as the other list callbacks: only a successful, non-null result fills the
        // cache.
        if (success) {
            if (prefixes == null) return;
            getCache().setPrefixes(prefixes);
        }

    }

    @Override
    public void onMobileValidated(String mobileNumber, boolean success, String message) {

        // Drops replies for a number the user has since changed, so only the latest check can
        // affect mobileValid.
        if (!mobileNumber.equals(countryCodePicker.getFullNumberWithPlus()))
            return;

        // On failure mobileValid stays false from the keystroke, and the server's message is shown
        // on the phone field.
        if (!success){
            phone.setError(message);
            return;
        }
        phone.setError(null);
        mobileValid = true;
        updateSaveButtonEnabled();
    }
}
