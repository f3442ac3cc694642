/*
 * Lets a therapist edit the client categories, sub-specialties and up to two main focuses shown on
 * their profile. On creation it starts a progress state and requests the profile. It also requests
 * the client categories and specializations unless the app object already caches them. Each
 * callback stores its data and calls checkDataLoaded, which waits for the last pending answer
 * before filling the three fields. Each field keeps its current selection as an ArrayList in its
 * view tag, and the pick dialogs, refreshSubSpecialties, validateInputs and the save handler all
 * read and write those tags. Saving sends the chosen ids through UserManager and reports the
 * result in a dialog.
 */
package com.alvelor.therapist.Profile.fragments;

import CustomViews.CorneredEditText;
import CustomViews.ShadowButton;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseFragment;
import com.alvelor.therapist.R;

import Helpers.MyToasty;

import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.ClientCat;
import networking.beans.ClientCategory;
import networking.beans.ClientSpec;
import networking.beans.Specialization;
import networking.interfaces.ClientCategoriesRetrieved;
import networking.interfaces.SpecializationsRetrieved;
import networking.interfaces.SpecializationsUpdated;
import networking.interfaces.TherapistProfileRetrieved;
import networking.managers.GeneralManager;
import networking.managers.UserManager;
import networking.responses.TherapistProfile;

public class SpecialtiesFragment extends BaseFragment implements TherapistProfileRetrieved, ClientCategoriesRetrieved, SpecializationsRetrieved, SpecializationsUpdated {

    /**
     * Set by onTherapistProfileRetrieved. It can be null after that callback, and checkDataLoaded
     * treats null as missing.
     */
    public TherapistProfile profile;
    /** Requests sent and not yet answered; the form or an error waits until none is left. */
    private int pendingRequests;

    @BindView(R.id.mainSpec)
    public CorneredEditText mainSpec;
    @BindView(R.id.saveChanges)
    public ShadowButton saveChanges;
    @BindView(R.id.specialties)
    public CorneredEditText specialties;
    @BindView(R.id.subSpecialties)
    public CorneredEditText subSpecialties;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_specialties, container, false);
        ButterKnife.bind(this, view);

        // Progress starts before the requests because every answer goes through checkDataLoaded,
        // which ends it.
        getLoadManager().startProgress();
        // loadQualifications always counts a request, so pendingRequests is at least 1 here.
        // Example: categories cached and specializations not gives a count of 2. The first answer
        // drops it to 1 and returns early, and the second drops it to 0 and the data is checked.
        loadQualifications();
        loadClientCategories();
        loadSpecializations();

        return view;
    }

    public String getTitle() {
        return StringHelper.getString(R.string.specialties);
    }

    /**
     * Returns false without touching the UI while another request is still out, or if the
     * fragment is leaving, since callbacks can arrive after that. Otherwise the first missing
     * piece, checked in order, gets the error state and its own retry.
     */
    private boolean checkDataLoaded(String error) {
        // Decrementing on every call keeps the count matched with the increments in the three load
        // methods.
        if (--pendingRequests > 0)
            return false;
        if (getContext() == null || isRemoving() || isDetached())
            return false;
        if (profile == null) {
            getLoadManager().finishProgress(false, error);
            // Retry sends only the missing request, which raises pendingRequests back to 1 so that
            // its answer comes back through this method.
            getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadQualifications();
                }
            });
            return false;
        } else if (getApp().getClientCategories() == null) {
            getLoadManager().finishProgress(false, error);
            getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadClientCategories();
                }
            });
            return false;
        } else if (getApp().getSpecializations() == null) {
            getLoadManager().finishProgress(false, error);
            getLoadManager().setOnRetryClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadSpecializations();
                }
            });
            return false;
        } else {
            // The only branch that returns true and fills the fields.
            getLoadManager().finishProgress(true);
            populateFields();
            return true;
        }
    }

    private void validateInputs() {
        // Save stays disabled unless all three checks pass. The checks stop at the first failing
        // field, so fields after it keep whatever error they had before.
        saveChanges.setEnabled(false);
        if (((ArrayList) specialties.getTag()).isEmpty()) {
            specialties.setError(getString(R.string.required));
            return;
        } else
            specialties.setError(null);

        if (((ArrayList) subSpecialties.getTag()).isEmpty()) {
            subSpecialties.setError(getString(R.string.required));
            return;
        } else
            subSpecialties.setError(null);

        // The main focus needs at least two entries, and its dialog refuses a third, so a form
        // that passes has exactly two.
        if (((ArrayList) mainSpec.getTag()).isEmpty() || ((ArrayList) mainSpec.getTag()).size() < 2) {
            mainSpec.setError(getString(R.string.required));
            return;
        } else
            mainSpec.setError(null);
        saveChanges.setEnabled(true);
    }

    private void loadClientCategories() {
        // A list already cached on the app object is reused, and no request is counted for it.
        if (getApp().getClientCategories() != null)
            return;

        pendingRequests++;
        new GeneralManager(getContext()).getClientCategories(this);
    }

    private void loadSpecializations() {
        if (getApp().getSpecializations() != null)
            return;
        pendingRequests++;
        new GeneralManager(getContext()).getSpecializations(this);
    }

    private void loadQualifications() {
        // Nothing is cached here, so every call, including a retry, fetches the profile again.
        pendingRequests++;
        new UserManager(getContext()).getQualifications(this);
    }

    private void populateFields() {
        if (profile == null)
            return;

        // Tags receive the objects from the app's cached lists rather than the profile's entries,
        // so the dialogs' contains checks compare against the same items they offer.
        ArrayList<ClientCategory> selectedCats = new ArrayList<>();
        ArrayList<ClientCategory> sourceCats = getApp().getClientCategories() != null ? getApp().getClientCategories() : new ArrayList<ClientCategory>();

        // Names are joined with a leading ", " that replaceFirst then strips: "A" and "B" give ",
        // A, B", which becomes "A, B". With no names the string stays empty.
        String catsString = "";
        if (profile.getClientCats() != null) {
            for (ClientCat cat : profile.getClientCats()) {
                // The text uses the profile's own names, but the tag only gets categories whose id
                // is found in the cached list, so the two can differ.
                catsString += ", " + cat.getName();

                for (ClientCategory category : sourceCats) {
                    if (category.getId() == cat.getId())
                        selectedCats.add(category);
                }
            }
        }
        specialties.setText(catsString.replaceFirst(", ", ""));
        specialties.setTag(selectedCats);


        ArrayList<Specialization> sourceSpecs = getApp().getSpecializations() != null ? getApp().getSpecializations() : new ArrayList<Specialization>();
        ArrayList<Specialization> selectedSpecs = new ArrayList<>();
        String subSpecString = "";
        if (profile.getClientCats() != null) {
            for (ClientCat cat : profile.getClientCats()) {
                // Sub-specialties come nested under each profile category and are matched to
                // cached specializations by id. Only matched ones reach both the text and the tag.
                for (ClientSpec spec : cat.getSpecializations()) {
                    for (Specialization specialization : sourceSpecs) {
                        if (spec.getId() == specialization.getId()) {
                            selectedSpecs.add(specialization);
                            subSpecString += ", " + specialization.getName();
                        }
                    }
                }
            }
        }
        subSpecialties.setText(subSpecString.replaceFirst(", ", ""));
        subSpecialties.setTag(selectedSpecs);

        String mainSpecString = "";
        ArrayList<Specialization> selectedMain = new ArrayList<>();
        // Main focuses are held by name, so they are found by comparing names with mainSpec1 and
        // mainSpec2, in the cached list's order, stopping after two matches.
        if (profile.getMainSpec() != null) {
            for (Specialization specialization : sourceSpecs) {
                if (specialization.getName().equals(profile.getMainSpec().getMainSpec1()) || specialization.getName().equals(profile.getMainSpec().getMainSpec2())) {
                    selectedMain.add(specialization);
                    mainSpecString += ", " + specialization.getName();
                    if (selectedMain.size() == 2)
                        break;
                }
            }
        }
        mainSpec.setText(mainSpecString.replaceFirst(", ", ""));
        mainSpec.setTag(selectedMain);
    }

    private void refreshSubSpecialties() {
        // Runs after the category or sub-specialty selection changes, to drop choices that no
        // longer fit.
        ArrayList<ClientCategory> selectedCategories = (ArrayList<ClientCategory>) specialties.getTag();
        ArrayList<Specialization> selectedSubSpecs = (ArrayList<Specialization>) subSpecialties.getTag();
        ArrayList<Specialization> validSpec = new ArrayList<>();
        String specString = "";

        // A sub-specialty is kept only if its client category id matches a selected category. The
        // break stops it from being added twice when more than one category matches.
        for (Specialization spec : selectedSubSpecs) {
            for (ClientCategory cat : selectedCategories) {
                if (spec.getClntCatId() == cat.getId()) {
                    validSpec.add(spec);
                    specString += ", " + spec.getName();
                    break;
                }
            }
        }
        subSpecialties.setText(specString.replaceFirst(", ", ""));
        subSpecialties.setTag(validSpec);

        // Main focuses must be among the surviving sub-specialties, so any dropped above is
        // removed here too.
        ArrayList<Specialization> selectedMainSpecs = (ArrayList<Specialization>) mainSpec.getTag();
        ArrayList<Specialization> validMainSpec = new ArrayList<>();
        specString = "";
        for (Specialization spec : selectedMainSpecs) {
            if (!validSpec.contains(spec))
                continue;

            validMainSpec.add(spec);
            specString += ", " + spec.getName();
        }

        mainSpec.setText(specString.replaceFirst(", ", ""));
        mainSpec.setTag(validMainSpec);
    }

    @OnClick(R.id.specialties)
    public void onSelectSpecialitiesPressed(View view) {
        // The dialog does not open until the categories have loaded.
        if (getApp().getClientCategories() == null)
            return;

        ArrayList<ClientCategory> selectedCategories = (ArrayList<ClientCategory>) specialties.getTag();
        // The tag is null only while populateFields has not yet set it.
        if (selectedCategories == null)
            selectedCategories = new ArrayList<>();

        final ArrayList<ClientCategory> categories = getApp().getClientCategories();
        String[] items = new String[categories.size()];
        // checkedItems is shared by the click listener and the Done handler. Closing the dialog
        // any other way leaves the tag unchanged.
        final boolean[] checkedItems = new boolean[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            items[i] = categories.get(i).getName();
            checkedItems[i] = selectedCategories.contains(categories.get(i));
        }
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setTitle(getString(R.string.selectSpecialities));
        mBuilder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position, boolean isChecked) {
                checkedItems[position] = isChecked;
            }
        });

        mBuilder.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String item = "";
                ArrayList<ClientCategory> validList = new ArrayList<>();
                // Positions map straight back to categories because items and checkedItems were
                // built in the same order.
                for (int i1 = 0; i1 < checkedItems.length; i1++) {
                    if (checkedItems[i1])
                        validList.add(categories.get(i1));
                }

                for (ClientCategory cat : validList) {
                    item += ", " + cat.getName();
                }

                specialties.setText(item.replaceFirst(", ", ""));
                specialties.setTag(validList);
                // New categories can invalidate sub-specialties and main focuses, so those are
                // pruned before validation.
                refreshSubSpecialties();
                validateInputs();
            }
        });

        mBuilder.show();
    }

    @OnClick(R.id.subSpecialties)
    public void onSelectSubSpecialitiesPressed(View view) {
        if (getApp().getSpecializations() == null)
            return;

        final ArrayList<Specialization> allSpecs = getApp().getSpecializations();
        ArrayList<ClientCategory> selectedCategories = (ArrayList<ClientCategory>) specialties.getTag();
        // Only specializations under a currently selected category are offered. Those already in
        // the tag start checked, found through contains.
        final ArrayList<Specialization> filteredSpecs = new ArrayList<>();

        for (Specialization spec : allSpecs) {
            for (ClientCategory cat : selectedCategories) {
                if (spec.getClntCatId() == cat.getId()) {
                    filteredSpecs.add(spec);
                    break;
                }
            }
        }

        ArrayList<Specialization> selectedSubSpecs = (ArrayList<Specialization>) subSpecialties.getTag();
        String[] items = new String[filteredSpecs.size()];
        final boolean[] checkedItems = new boolean[filteredSpecs.size()];
        for (int i = 0; i < filteredSpecs.size(); i++) {
            items[i] = filteredSpecs.get(i).getName();
            checkedItems[i] = selectedSubSpecs.contains(filteredSpecs.get(i));
        }

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setTitle(getString(R.string.selectSubSpecialities));
        mBuilder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position, boolean isChecked) {
                checkedItems[position] = isChecked;
            }
        });

        mBuilder.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String item = "";
                ArrayList<Specialization> validList = new ArrayList<>();
                for (int i1 = 0; i1 < checkedItems.length; i1++) {
                    if (checkedItems[i1])
                        validList.add(filteredSpecs.get(i1));
                }

                for (Specialization spec : validList) {
                    item += ", " + spec.getName();
                }

                subSpecialties.setText(item.replaceFirst(", ", ""));
                subSpecialties.setTag(validList);
                // Running the prune again also clears any main focus whose sub-specialty was just
                // unchecked.
                refreshSubSpecialties();
                validateInputs();
            }
        });

        mBuilder.show();
    }

    @OnClick(R.id.mainSpec)
    public void onSelectMainSpecialitiesPressed(View view) {
        if (getApp().getSpecializations() == null)
            return;

        // Main focuses can be picked only from the current sub-specialties.
        final ArrayList<Specialization> selectedSubSpecs = (ArrayList<Specialization>) subSpecialties.getTag();
        ArrayList<Specialization> selectedMainSpecs = (ArrayList<Specialization>) mainSpec.getTag();
        String[] items = new String[selectedSubSpecs.size()];
        final boolean[] checkedItems = new boolean[selectedSubSpecs.size()];
        for (int i = 0; i < selectedSubSpecs.size(); i++) {
            items[i] = selectedSubSpecs.get(i).getName();
            checkedItems[i] = selectedMainSpecs.contains(selectedSubSpecs.get(i));
        }

        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
        mBuilder.setTitle(getString(R.string.selectMainFocus));
        mBuilder.setMultiChoiceItems(items, checkedItems, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int position, boolean isChecked) {
                checkedItems[position] = isChecked;

                // The count is taken after the new state is applied. A third check is undone both
                // in the array and in the dialog's list view, so what the user sees matches what
                // Done will save.
                int checkedCount = 0;
                for (boolean check : checkedItems) {
                    if (check)
                        ++checkedCount;
                }

                if (checkedCount > 2) {
                    MyToasty.info(getActivity(), getString(R.string.chooseOnlyTwo));
                    checkedItems[position] = false;
                    AlertDialog dialog = (AlertDialog) dialogInterface;
                    dialog.getListView().setItemChecked(position, false);
                }
            }
        });

        mBuilder.setPositiveButton(getString(R.string.done), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                String item = "";
                ArrayList<Specialization> validList = new ArrayList<>();
                for (int i1 = 0; i1 < checkedItems.length; i1++) {
                    // Indexes follow selectedSubSpecs, the list the items were built from.
                    if (checkedItems[i1])
                        validList.add(selectedSubSpecs.get(i1));
                }

                for (Specialization spec : validList) {
                    item += ", " + spec.getName();
                }

                mainSpec.setText(item.replaceFirst(", ", ""));
                mainSpec.setTag(validList);
                validateInputs();
            }
        });

        mBuilder.show();
    }

    @Override
    public void onClientCategoriesRetrieved(ArrayList<ClientCategory> categories, boolean success, String message) {
        // Whatever arrives is cached, so a null list leaves the cache empty and checkDataLoaded
        // reports the error with a retry for categories.
        getApp().setClientCategories(categories);
        checkDataLoaded(message);
    }

    @Override
    public void onTherapistProfileRetrieved(TherapistProfile details, boolean success, String message) {
        // Stored even when the call failed. A null profile makes checkDataLoaded offer a retry for
        // the profile.
        profile = details;
        checkDataLoaded(message);
    }

    @Override
    public void onSpecializationsRetrieved(ArrayList<Specialization> specializations, boolean success, String message) {
        // A null list here leaves specializations uncached, which checkDataLoaded reports once the
        // other requests are done.
        getApp().setSpecializations(specializations);
        checkDataLoaded(message);
    }

    @Override
    public void onSpecializationsUpdated(boolean success, String message) {
        // The answer can arrive after the user has left the screen.
        if (getContext() == null)
            return;
        // On failure the server message is shown in an error dialog, and the save button keeps its
        // state so the user can try again.
        if (!success) {
            getDialogHelper().showErrorDialog(getContext(), getString(R.string.errorFailed), message);
            return;
        }

        getDialogHelper().showSuccessDialog(getContext(), getString(R.string.success), message);
        // After a successful save the button stays off until the next edit passes validateInputs
        // again.
        saveChanges.setEnabled(false);
    }

    @OnClick(R.id.saveChanges)
    public void onSaveChangesPressed(View view) {
        ArrayList<Specialization> selectedSubSpecs = (ArrayList<Specialization>) subSpecialties.getTag();
        ArrayList<Specialization> selectedMainSpecs = (ArrayList<Specialization>) mainSpec.getTag();

        // Sub-specialties go out as a list of ids. The main focuses are the first two ids of the
        // main tag, and each stays null when the tag holds fewer.
        ArrayList<Integer> sspecList = new ArrayList<>();
        for (Specialization spec : selectedSubSpecs) {
            sspecList.add(spec.getId());
        }
        Integer main1 = null;
        Integer main2 = null;
        if (selectedMainSpecs.size() > 0)
            main1 = selectedMainSpecs.get(0).getId();
        if (selectedMainSpecs.size() > 1)
            main2 = selectedMainSpecs.get(1).getId();

        // The loading dialog covers the update, and the result comes back through
        // onSpecializationsUpdated.
        getDialogHelper().showLoadingDialog(getContext());
        new UserManager(getContext()).updateSpecializations(sspecList, main1, main2, this);
    }
}
