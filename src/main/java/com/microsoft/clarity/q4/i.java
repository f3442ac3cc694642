package com.microsoft.clarity.q4;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alvelor.therapist.Base.BaseDialogFragment;
import com.alvelor.therapist.R;

import helpers.DialogHelper;

/**
 * Dialog that sits full width at the bottom of the screen, sliding up when shown and down when
 * dismissed. The one-letter methods are the names its callers use for BaseDialogFragment's.
 */
public class i extends BaseDialogFragment {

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

    public void b() {
        setDimBackground();
    }

    public void c() {
        hideKeyboard();
    }

    public DialogHelper e() {
        return getDialogHelper();
    }

    public void h(Context context) {
        showFromContext(context);
    }

    public void i(Fragment fragment) {
        showFromFragment(fragment);
    }

    public void j(FragmentManager fragmentManager) {
        showInManager(fragmentManager);
    }

    public void k(boolean visible) {
        setNoDataVisible(visible);
    }
}
