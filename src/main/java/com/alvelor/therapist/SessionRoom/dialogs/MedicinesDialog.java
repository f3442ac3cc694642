/*
 * A slide-up dialog that lists the medicines for one booking and sends the ones not yet sent. New
 * entries come from a separate add dialog or from an image chosen in the system photo picker. Each
 * change to `medicines` is followed by notifyDataSetChanged and a refresh of the empty-state view.
 * A send splits off one image medicine, compresses its picture to Base64 on a background thread,
 * and passes everything to BookingManager. The result comes back through onMedicinesSent, which
 * marks the returned items as sent.
 */
package com.alvelor.therapist.SessionRoom.dialogs;

import Helpers.CLog;
import Helpers.ImageViewerHelper;
import Helpers.MyToasty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseSlideUpDialog;
import com.alvelor.therapist.R;
import com.alvelor.therapist.SessionRoom.adapters.MedicinesAdapter;

import helpers.FileHelper;
import helpers.ImageCompressor;
import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.Medicine;
import networking.interfaces.MedicinesSent;
import networking.managers.BookingManager;

/**
 * Implements MedicinesSent so the dialog itself can be handed to BookingManager.sendMedicines as
 * the callback.
 */
public class MedicinesDialog extends BaseSlideUpDialog implements MedicinesSent {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.uploadImage)
    View uploadImage;

    public MedicinesAdapter adapter;
    /**
     * Starts as an empty list, so the dialog still works if setMedicines is never called.
     * setMedicines only swaps this reference. It has to be called before onCreateView, because
     * setupRecyclerView passes the current list to the adapter.
     */
    public ArrayList<Medicine> medicines = new ArrayList<>();
    /**
     * Stays 0 unless setBookingId is called. It is passed unchanged to sendMedicines.
     */
    public int bookingId;
    public ActivityResultLauncher<PickVisualMediaRequest> photoPickerLauncher;

    public MedicinesDialog setMedicines(ArrayList<Medicine> medicines) {
        this.medicines = medicines;
        return this;
    }

    public MedicinesDialog setBookingId(int bookingId) {
        this.bookingId = bookingId;
        return this;
    }

    /**
     * Medicines dialog
     */
    public MedicinesDialog() {
        // The launcher is registered in the constructor because AndroidX requires launchers to be
        // registered before the fragment is created. The lambda gets the picked image URI, or null
        // when the user leaves the picker without choosing one.
        photoPickerLauncher = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                uri -> handleSelectedUri(uri));
    }
    //==============================================================================================
    @OnClick(R.id.close)
    public void onClosePressed(View view) {
        dismiss();
    }

    //==============================================================================================
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_medicines, container, false);
        setDimBackground();
        // Binding must run before setupRecyclerView, because that method uses the bound
        // recyclerView field.
        ButterKnife.bind(this, view);

        setupRecyclerView();

        return view;
    }
    //==============================================================================================

    private void setupRecyclerView() {
        adapter = new MedicinesAdapter(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                getContext(),
                DividerItemDecoration.VERTICAL
        );

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Loads whatever list the caller supplied and shows the no-data state right away if it is
        // empty.
        adapter.setList(medicines);
        adapter.notifyDataSetChanged();
        setNoDataVisible(adapter.isEmpty());

        adapter.setListener(new MedicinesAdapter.MedicineActionListener() {
            @Override
            public void onMedicineDetails(Medicine medicine) {
                // Rows without an image have nothing to preview, so a tap on them does nothing.
                if (medicine.getImageUri() == null) return;
                try {
                    ImageViewerHelper.displayImage(getContext(), medicine.getImageUri());
                } catch (Exception e) {
                    // A preview failure is only logged, and the dialog stays open.
                    CLog.e(className, e.getMessage(), e);
                }
            }

            @Override
            public void onMedicineSend(Medicine medicine) {
                // Removes the row from the local list only; the server is not contacted here.
                medicines.remove(medicine);
                adapter.notifyDataSetChanged();
                setNoDataVisible(adapter.isEmpty());

                if (medicine.getImageUri() != null) {
                    // handleSelectedUri hides the upload button after a pick. Removing an image
                    // row brings the button back so another image can be chosen.
                    uploadImage.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    //==============================================================================================
    @OnClick(R.id.addNewMedicine)
    public void addNewMedicinePressed(View view) {

        (new MedicineActionDialog()).setListener(new MedicineActionDialog.MedicineSavedListener() {
            @Override
            public void onMedicineSaved(Medicine medicine) {
                //refresh
                medicines.add(medicine);
                // The saved medicine has been appended to `medicines`, so the list and the
                // empty-state view are refreshed.
                adapter.notifyDataSetChanged();
                setNoDataVisible(adapter.isEmpty());
            }
        }).showFromContext(getContext());

    }

    //==============================================================================================
    @OnClick(R.id.send)
    public void onSendPressed(View view) {
        // send prescription to patient
        ArrayList<Medicine> toSend = new ArrayList<>();
        // Only unsent medicines are collected. If every item is already sent, the method returns
        // before any loading dialog appears.
        for (Medicine medicine : medicines) {
            if (!medicine.isSent())
                toSend.add(medicine);
        }
        if (toSend.isEmpty()) {
            return;
        }

        // the first medicine with an image is sent separately
        Medicine imgMedicine = null;
        // The first medicine with an image is taken out of `toSend`. The loop breaks right after
        // the removal, so the iterator is never advanced over the changed list. Example: [A(img),
        // B, C] gives imgMedicine A and toSend [B, C]. With [A(img), D(img)], D stays in toSend.
        for (Medicine m : toSend) {
            if (m.getImageUri() == null) continue;
            imgMedicine = m;
            toSend.remove(imgMedicine);
            break;
        }
        // An image on its own is refused. Example: if [A(img)] is the only unsent entry, toSend
        // becomes empty, an error toast is shown, and nothing is sent.
        if (imgMedicine != null && toSend.isEmpty()) {
            MyToasty.error(getContext(), StringHelper.getString(R.string.youMustIncludeOneMedicine));
            return;
        }

        // The loading dialog shown here is hidden in onMedicinesSent.
        getDialogHelper().showLoadingDialog(getContext());
        // The anonymous task below needs an effectively final copy of the loop variable.
        Medicine finalImgMedicine = imgMedicine;

        (new AsyncTask<Medicine, Void, String>() {

            // Written in doInBackground and read in onPostExecute. AsyncTask runs the second only
            // after the first has finished.
            public Medicine imageMedicine = null;

            @Override
            public String doInBackground(Medicine... medicines) {
                // When there is no image medicine, execute receives a one-element array holding
                // null. In that case the task returns null without reading any file.
                if (medicines.length > 0) {
                    imageMedicine = medicines[0];
                }
                // The URI is resolved to a file path and decoded to a bitmap, then compressed to a
                // Base64 string.
                if (imageMedicine == null) return null;
                //get base 64
                String base64 = ImageCompressor.compressAndGetBase64(
                        FileHelper.getBitmapFromFilePath(FileHelper.getImagePath(getContext(), imageMedicine.getImageUri())),
                        null,
                        false
                );
                return base64;
            }

            @Override
            public void onPostExecute(String base64) {
                String imgName = null, ext = null;
                // The name and file type are looked up only when Base64 data was produced;
                // otherwise both go to the server as null.
                if (base64 != null && imageMedicine != null) {
                    imgName = imageMedicine.getName();
                    ext = FileHelper.queryType(getContext(), imageMedicine.getImageUri());
                }
                BookingManager bookingManager = new BookingManager(getContext());
                // Runs on the main thread, after the background work, with the remaining medicines
                // plus the optional image medicine and its payload.
                bookingManager.sendMedicines(bookingId, toSend, imageMedicine, base64, imgName, ext, MedicinesDialog.this);
            }

        }).execute(finalImgMedicine);


    }

    //==============================================================================================
    @OnClick(R.id.uploadImage)
    public void onUploadImagePressed(View view) {

        // Limits the system photo picker to images. The result arrives in handleSelectedUri.
        photoPickerLauncher.launch(
                new PickVisualMediaRequest.Builder()
                        .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                        .build());
    }

    public final void handleSelectedUri(Uri uri) {
        if (uri != null) {
            // Takes a persistable read grant so the image URI can still be read later, for example
            // when it is compressed at send time.
            getContext().getContentResolver().takePersistableUriPermission(uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Create and add prescription
            Medicine medicine = new Medicine(FileHelper.queryName(getContext(), uri), uri);
            medicines.add(medicine);
            adapter.notifyDataSetChanged();
            setNoDataVisible(adapter.isEmpty());
            // Hidden after a pick; onMedicineSend shows it again when an image row is removed.
            uploadImage.setVisibility(View.GONE);
            CLog.e("PhotoPicker", "Selected URI: " + FileHelper.queryName(getContext(), uri) + "  - " + uri);
        } else {
            CLog.e("PhotoPicker", "No media selected");
        }
    }

    //==============================================================================================
    @Override
    public void onMedicinesSent(ArrayList<Medicine> medicines, Medicine imageMedicine, boolean success, String message) {
        // Hides the loading dialog that onSendPressed opened.
        getDialogHelper().hideLoadingDialog();
        // On failure or a null list, nothing is marked as sent, so the same items are collected
        // again on the next send.
        if (!success || medicines == null) {
            getDialogHelper().showErrorDialog(getContext(), StringHelper.getString(R.string.errorFailed), message);
            return;
        }
        MyToasty.success(getContext(), message);

        // Marks each medicine in the returned list as sent, plus the image medicine if there is
        // one, then redraws the rows.
        for (Medicine medicine : medicines) {
            medicine.setSent(true);
        }
        if(imageMedicine !=null){
            imageMedicine.setSent(true);
        }
        adapter.notifyDataSetChanged();
    }

    //==============================================================================================
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            // Adds the returned file the same way handleSelectedUri does, but without taking a
            // persistable permission.
            Uri selectedFile = data.getData();
            // Create and add prescription
            Medicine medicine = new Medicine(FileHelper.queryName(getContext(), selectedFile), selectedFile);
            medicines.add(medicine);
            adapter.notifyDataSetChanged();
            setNoDataVisible(adapter.isEmpty());
            uploadImage.setVisibility(View.GONE);
        }
    }

    public void refreshList() {
        // Before onCreateView the adapter is null, so calling this early does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            setNoDataVisible(adapter.isEmpty());
        }
    }
}
