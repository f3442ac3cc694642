/*
 * A loading dialog that fetches online durations through UserManager as soon as its view is
 * created, lists them as segments, and hands the chosen one to a listener on submit. Loading and
 * errors appear in the dialog's loading view, whose retry button runs the same fetch again.
 * Tapping a segment sets selectedDuration, skips disabled entries, and enables the submit button
 * only while a duration is chosen. Submit and cancel both close the dialog, but only submit calls
 * the listener.
 */
package com.alvelor.therapist.Home.dialogs;

import CustomViews.ShadowButton;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.R;

import segmented_control.widget.custom.android.com.segmentedcontrol.item.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

import java.util.ArrayList;

import core.ui.base.components.BaseLoadingDialog;

import networking.beans.OnlineDuration;
import networking.managers.UserManager;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;

import network.callbacks.OnlineDurationsCallback;

public class OnlineDurationsDialog extends BaseLoadingDialog implements OnSegmentClickListener, OnlineDurationsCallback {
    @BindView(R.id.durationsSegment)
    public SegmentedControl durationsSegment;
    @BindView(R.id.submit)
    public ShadowButton submit;

    /**
     * Filled by a successful load. Segment positions index this list directly because the segments
     * are added in the same order.
     */
    public ArrayList<OnlineDuration> durations;
    public OnDurationSelectedListener durationSelectedListener;

    /**
     * Null until an enabled segment is tapped, and set back to null when a disabled one is tapped.
     */
    public OnlineDuration selectedDuration = null;

    private void loadDurations() {
        getDialogLoadingView().setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retry(OnlineDurationsDialog.this);
            }
        });
        getDialogLoadingView().showLoading();

        new UserManager(getContext()).getOnlineDurations(this);
    }

    public static void retry(OnlineDurationsDialog fragment) {
        fragment.loadDurations();
    }

    @Override
    public void onOnlineDurationsLoaded(ArrayList<OnlineDuration> durations, boolean success, String message) {
        // The reply can arrive after the dialog is detached or while it is being removed, and in
        // that case its views are not touched.
        if (getContext() == null || isRemoving()) return;

        // A successful reply with a null list is shown as an error.
        if (success && durations != null) {
            getDialogLoadingView().showContent(true);

            this.durations = durations;

            showDurations();
        } else {
            getDialogLoadingView().showError(false, message);
        }
    }

    private void showDurations() {
        // Old segments and the old selection are cleared so a reload leaves no stale options and
        // no selection pointing into the previous list.
        durationsSegment.removeAllSegments();
        durationsSegment.clearSelection();

        ArrayList<String> selectionValues = new ArrayList<>();

        for (int idx = 0; idx < durations.size(); idx++) {
            selectionValues.add(durations.get(idx).getDuration());
        }

        durationsSegment.addSegments(selectionValues.toArray());
        durationsSegment.addOnSegmentClickListener(this);
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(final View v) {
        closeDialog();
    }

    @OnClick(R.id.submit)
    public void onSubmitPressed(final View v) {
        if (durationSelectedListener != null) {
            durationSelectedListener.onDurationSelected(selectedDuration);
        }

        closeDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        configureDialog();

        View view = inflater.inflate(R.layout.dialog_online_durations, container, false);
        ButterKnife.bind(this, view);

        // The fetch starts after binding, so the callback finds durationsSegment already set.
        loadDurations();

        return view;
    }

    @Override
    public void onSegmentClick(SegmentViewHolder segmentViewHolder) {
        // The absolute position matches the index in durations because the labels were added in
        // list order. For example, tapping the third segment picks durations.get(2).
        int position = segmentViewHolder.getAbsolutePosition();

        selectedDuration = durations.get(position);

        // A disabled duration is shown but cannot be chosen, so both the visible selection and
        // selectedDuration are undone.
        if (selectedDuration.isDisabled()) {
            selectedDuration = null;
            durationsSegment.clearSelection();
        }

        submit.setEnabled(selectedDuration != null);
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public OnlineDurationsDialog setOnDurationSelectedListener(OnDurationSelectedListener onDurationSelectedListener) {
        this.durationSelectedListener = onDurationSelectedListener;
        return this;
    }

    public interface OnDurationSelectedListener {
        void onDurationSelected(OnlineDuration duration);
    }
}
