/*
 * Shows a dim-backed dialog that fetches the online durations from UserManager, shows each entry's
 * duration text as a segment, and reports the chosen entry to a listener when submit is pressed.
 * Creating the view binds the views and starts loading at once. The retrieval callback either ends
 * the progress as failed, with a retry that reloads, or stores the list and rebuilds the segments.
 * Segment taps index into the stored list, so the segments and durations must stay in the same
 * order. Tapping a disabled entry clears the selection, and the submit button is then disabled.
 */
package com.alvelor.therapist.Home.Home.dialogs;

import CustomViews.ShadowButton;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseDialogFragment;
import com.alvelor.therapist.R;

import java.util.ArrayList;

import networking.beans.OnlineDuration;
import networking.interfaces.OnlineDurationsRetrieved;
import networking.managers.UserManager;

import segmented_control.widget.custom.android.com.segmentedcontrol.SegmentedControl;
import segmented_control.widget.custom.android.com.segmentedcontrol.item_row_column.SegmentViewHolder;
import segmented_control.widget.custom.android.com.segmentedcontrol.listeners.OnSegmentClickListener;

public class OnlineDurationsDialog extends BaseDialogFragment implements OnSegmentClickListener,
        OnlineDurationsRetrieved
{
    public interface OnDurationSelectedListener
    {
        void onDurationSelected(OnlineDuration duration);
    }

    @BindView(R.id.durationsSegment)
    SegmentedControl durationsSegment;
    @BindView(R.id.submit)
    ShadowButton submit;

    /**
     * Optional; when it is null, submit only dismisses the dialog.
     */
    public OnDurationSelectedListener listener;
    public ArrayList<OnlineDuration> durations;
    /**
     * Stays null until an enabled segment is tapped; onSubmitPressed passes it on unchanged, null
     * included.
     */
    public OnlineDuration selectedDuration = null;

    /**
     * Returns this so the call can be chained right after construction.
     */
    public OnlineDurationsDialog setListener(OnDurationSelectedListener listener)
    {
        this.listener = listener;
        return this;
    }

    @OnClick(R.id.cancel)
    public void onCancelPressed(View view)
    {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        setDimBackground();
        View rootView = inflater.inflate(R.layout.dialog_online_durations, container, false);
        ButterKnife.bind(this, rootView);
        loadDurations();

        return rootView;
    }

    @OnClick(R.id.submit)
    public void onSubmitPressed(View view)
    {
        if (listener != null)
            listener.onDurationSelected(selectedDuration);

        dismiss();
    }

    public final void loadDurations()
    {
        // The retry handler calls this method again, so each retry sets the handler anew and sends
        // a fresh request.
        getLoadManager().setOnRetryClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                loadDurations();
            }
        });
        getLoadManager().startProgress();
        new UserManager(getContext()).getOnlineDurations(this);
    }

    /* region - OnlineDurationsRetrieved */
    @Override
    public void onOnlineDurationsRetrieved(ArrayList<OnlineDuration> durations, boolean refresh, String error)
    {
        // The response can arrive after the dialog is detached or while it is being removed;
        // touching views then would fail, so the response is dropped.
        if (getContext() == null || isRemoving())
            return;

        // A failed fetch (refresh false) or a null list ends progress as failed with the error
        // text, and the stored list and segments are left as they were.
        if (!refresh || durations == null)
        {
            getLoadManager().finishProgress(false, error);
            return;
        }

        getLoadManager().finishProgress(true);
        this.durations = durations;
        populateSegments();
    }
    /* endregion */

    public final void populateSegments()
    {
        // Old segments and the old selection are cleared first, so a reload replaces the previous
        // set instead of adding to it.
        durationsSegment.removeAllSegments();
        durationsSegment.clearSelection();
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < durations.size(); i++)
            list.add(durations.get(i).getDuration());

        durationsSegment.addSegments(list.toArray());
        durationsSegment.addOnSegmentClickListener(this);
    }

    /* region - OnSegmentClickListener */
    @Override
    public void onSegmentClick(SegmentViewHolder segmentViewHolder) {
        // The position matches the index in durations because segments were added in list order,
        // e.g. tapping the third segment picks durations.get(2).
        int position = segmentViewHolder.getAbsolutePosition();
        selectedDuration = durations.get(position);
        // Disabled entries can be tapped but not chosen: the selection is undone both on screen
        // and in the field.
        if (selectedDuration.isDisabled())
        {
            selectedDuration = null;
            durationsSegment.clearSelection();
        }

        submit.setEnabled(selectedDuration != null);
    }
    /* endregion */
}
