/*
 * ButterKnife binding for ExperienceFragment. The constructor looks up the required profileDetails
 * and recyclerView views, assigns them to the fragment, and wires the addFab view to onAddPressed
 * through a debouncing click listener. unbind undoes all of this and can run only once.
 */
package com.alvelor.therapist.Profile.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseFragment_ViewBinding;
import com.alvelor.therapist.R;

public class ExperienceFragment_ViewBinding extends BaseFragment_ViewBinding {
    public ExperienceFragment target;

    public View addFab;

    @UiThread
    public ExperienceFragment_ViewBinding(final ExperienceFragment target, View source) {
        super(target, source);

        this.target = target;

        target.profileDetails = Utils.findRequiredViewAsType(source, R.id.profileDetails, "field 'profileDetails'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.addFab, "method 'onAddPressed'");
        addFab = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onAddPressed(p0);
                    }
                });
    }

    @Override
    public void unbind() {
        ExperienceFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.profileDetails = null;
        target.recyclerView = null;
        // Removing the listener drops the view's reference to the anonymous listener, which holds
        // the fragment, before the base class unbinds.
        addFab.setOnClickListener(null);
        addFab = null;
        super.unbind();
    }
}
