/*
 * Connects MedicinesDialog to its inflated layout. It fills the recyclerView and uploadImage
 * fields and routes four click targets to the dialog's handler methods through debouncing
 * listeners. Each clickable view is kept in a field so unbind can detach its listener. After
 * unbind, the object cannot be used again.
 */
package com.alvelor.therapist.SessionRoom.dialogs;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseDialogFragment_ViewBinding;
import com.alvelor.therapist.R;

public class MedicinesDialog_ViewBinding extends BaseDialogFragment_ViewBinding {
    public MedicinesDialog target;

    public View viewUploadImage;

    public View viewAddNewMedicine;

    public View viewSend;

    public View viewClose;

    @UiThread
    public MedicinesDialog_ViewBinding(final MedicinesDialog target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Required lookups throw with the quoted description if the layout lacks the id, so a
        // missing view is caught when the dialog is created.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.uploadImage, "field 'uploadImage' and method 'onUploadImagePressed'");
        target.uploadImage = view;
        viewUploadImage = view;
        // A debouncing listener ignores a click that arrives while an earlier click from the same
        // tap burst is still pending, so a double tap does not, for example, send twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUploadImagePressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.addNewMedicine, "method 'addNewMedicinePressed'");
        viewAddNewMedicine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addNewMedicinePressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.send, "method 'onSendPressed'");
        viewSend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSendPressed(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.close, "method 'onClosePressed'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClosePressed(v);
            }
        });
    }

    @Override
    public void unbind() {
        MedicinesDialog target = this.target;
        // A second unbind throws, because target has already been set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.uploadImage = null;

        // Clearing the listeners drops the anonymous classes' references to the dialog along with
        // the views.
        viewUploadImage.setOnClickListener(null);
        viewUploadImage = null;
        viewAddNewMedicine.setOnClickListener(null);
        viewAddNewMedicine = null;
        viewSend.setOnClickListener(null);
        viewSend = null;
        viewClose.setOnClickListener(null);
        viewClose = null;

        // The base bindings are released last, after this class's own fields.
        super.unbind();
    }
}
