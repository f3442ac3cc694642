package com.alvelor.therapist.Base;

import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.alvelor.therapist.R;

/**
 * Dialog that sits full width at the bottom of the screen, sliding up when shown and down when
 * dismissed.
 */
public class BaseSlideUpDialog extends BaseDialogFragment {

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.DialogSlideUpAnimation);
        }
    }
}
