/*
 * Shows the signed-in user's basic profile details and lets them turn MFA on or off from a switch.
 * onCreateView binds the views, attaches the switch listener, and then starts loading.
 * loadBasicInfo asks UserManager for the data, and the result comes back through
 * onBasicInfoRetrieved, which fills the views and ends the load manager's progress. When the
 * switch is toggled, the change goes to UserManager and returns through onMFAStatusChanged, which
 * puts the switch back if the request failed.
 */
package com.alvelor.therapist.Home.Profile.fragments;

import CustomViews.CSwitchMaterial;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.R;

import helpers.StringHelper;

import networking.beans.BasicInfo;
import networking.beans.Language;
import networking.interfaces.BasicInfoRetrieved;
import networking.interfaces.MFAStatusChanged;
import networking.managers.UserManager;

public class BasicInfoFragment extends BaseFragment implements
        BasicInfoRetrieved, MFAStatusChanged {

    @BindView(R.id.nickname) TextView nickname;
    @BindView(R.id.nameEnglish) TextView nameEnglish;
    @BindView(R.id.nameArabic) TextView nameArabic;
    @BindView(R.id.titleEnglish) TextView titleEnglish;
    @BindView(R.id.titleArabic) TextView titleArabic;
    @BindView(R.id.gender) TextView gender;
    @BindView(R.id.languages) TextView languages;
    @BindView(R.id.mobile) TextView mobile;
    @BindView(R.id.email) TextView email;
    @BindView(R.id.countryOfResidence) TextView countryOfResidence;
    @BindView(R.id.mfaSwitch) CSwitchMaterial mfaSwitch;

    public BasicInfo basicInfo;

    @Override
    public String getScreenName() {
        return StringHelper.getString(R.string.basicInfo);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_basic_info, container, false);
        // Binding must come before setupMfaSwitch and loadBasicInfo, because the switch listener
        // and the later populateViews call use the bound fields.
        ButterKnife.bind(this, view);
        setupMfaSwitch();
        loadBasicInfo();
        return view;
    }

    private void loadBasicInfo() {
        // Retry runs the whole load again, so progress restarts and a fresh request is sent whose
        // result also lands in onBasicInfoRetrieved.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryBasicInfo(BasicInfoFragment.this);
            }
        });
        getLoadManager().startProgress();
        // Each load uses a new UserManager and passes this fragment as the BasicInfoRetrieved
        // callback.
        new UserManager(getContext()).getBasicInfo(this);
    }

    public static void retryBasicInfo(BasicInfoFragment fragment) {
        fragment.loadBasicInfo();
    }

    private void setupMfaSwitch() {

        mfaSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The loading dialog stays open until onMFAStatusChanged hides it, whether the
                // request succeeded or failed.
                getDialogHelper().showLoadingDialog(getContext());
                new UserManager(getContext()).changeMFAStatus(isChecked,
                        BasicInfoFragment.this);
            }
        });
    }

    @Override
    public void onBasicInfoRetrieved(BasicInfo basicInfo, boolean success, String errorDescription) {
        // Views are only filled when the call succeeded and returned data; otherwise any earlier
        // basicInfo is kept and the load manager gets the error text.
        if (success && basicInfo != null) {
            this.basicInfo = basicInfo;
            populateViews();
            getLoadManager().finishProgress(true);
        } else {
            getLoadManager().finishProgress(false, errorDescription);
        }
    }

    private void populateViews() {
        if (basicInfo == null) return;
        nickname.setText(basicInfo.getPermaLink());
        nameArabic.setText(basicInfo.getNameAr());
        nameEnglish.setText(basicInfo.getNameEn());
        titleArabic.setText(basicInfo.getTitleAr());
        titleEnglish.setText(basicInfo.getTitleEn());
        gender.setText(basicInfo.getGender());
        // Each language is written with a leading ", " and the first one is stripped afterwards,
        // so English and Arabic give ", English, Arabic" and then "English, Arabic"; a null or
        // empty list gives an empty text.
        String languageText = "";
        if (basicInfo.getLanguages() != null) {
            for (Language l : basicInfo.getLanguages()) languageText += ", " + l.getLanguage();
        }

        languages.setText(languageText.replaceFirst(", ", ""));
        mobile.setText(basicInfo.getMobileNum());
        email.setText(basicInfo.getEmail());
        countryOfResidence.setText(basicInfo.getCountry());
        // The switch shows the state fetched from the server, using CSwitchMaterial's two-argument
        // setChecked.
        mfaSwitch.setChecked(basicInfo.isMfaEnabled(), false);
    }

    @Override
    public void onMFAStatusChanged(boolean mfaStatus, boolean success, String errorDescription) {
        getDialogHelper().hideLoadingDialog();
        if (!success) {
            // the operation failed, show a popup dialog with the error to the user
            // and set the switch back to the given MFA status
            getDialogHelper().showErrorDialog(
                    getContext(),
                    StringHelper.getString(R.string.errorFailed),
                    errorDescription);
            // On failure the switch is set to the status the callback reports; on success it is
            // left alone, since it already shows the state the user chose.
            mfaSwitch.setChecked(mfaStatus, false);
        }
    }
}
