/*
 * Renders each medical record as a list row showing the session duration in bold before the
 * session date, then therapist notes, homework and a prescription list, with placeholder text for
 * any that is missing. onCreateViewHolder inflates the row and CViewHolder binds its views;
 * onBindViewHolder fills them for one position. expandedRecordIds is shared by every row's click
 * handler and is emptied together with the items. setExpanded ignores its flag, so the toggle has
 * no visible effect, and only the last row gets rounded bottom corners.
 */
package com.alvelor.therapist.Home.Clients.adapters;

import CustomViews.RoundedLayout;

import Helpers.CustomTypefaceSpan;
import Helpers.Utils;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;
import com.alvelor.therapist.R;

import helpers.DateHelper;
import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.MedicalRecord;
import networking.beans.Medicine;

public class MedicalRecordsAdapter extends BaseRecyclerAdapter<MedicalRecord> {

    /**
     * Ids of records the user toggled open; the click handler adds an id only when it is absent,
     * so each id appears at most once.
     */
    public ArrayList<Integer> expandedRecordIds = new ArrayList<>();

    public MedicalRecordsAdapter(Context context) {
        super(context);
    }

    @Override
    public void clear() {
        // Emptying the ids together with the items keeps toggles for records that are gone from
        // carrying over to a new list.
        super.clear();
        expandedRecordIds.clear();
    }

    // Details are always shown; the toggle button stays hidden whatever the state.
    public void setExpanded(CViewHolder viewHolder, boolean expanded) {
        viewHolder.expandButton.setVisibility(View.GONE);
        viewHolder.shadowView.setAlpha(0.04f);
        viewHolder.detailsView.setVisibility(View.VISIBLE);
        viewHolder.shadowView.setVisibility(View.VISIBLE);
        viewHolder.expandButton.setRotation(180);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CViewHolder viewHolder = (CViewHolder) holder;
        MedicalRecord record = getItem(position);
        String formattedDate = DateHelper.reformatDateString(
                record.getSessionDate(),
                "yyyy-MM-dd HH:mm:ss",
                "dd/MM/yyyy",
                false, true);

        String sessionDuration = null;

        if (record.getSessionDuration() != null) {
            // The duration becomes a localized number followed by the minutes word, for example 45
            // gives "45" plus that string.
            sessionDuration = Utils.localizeNumber(record.getSessionDuration()) + " " + StringHelper.getString(R.string.minsPluralSingle);
        }
        // With a duration the text reads duration, " - ", then date; without one it is just the
        // formatted date.
        String sessionInfo = (sessionDuration != null ? sessionDuration + " - " : "") + formattedDate;
        SpannableString spannableString = new SpannableString(sessionInfo);

        if (sessionDuration != null) {
            Typeface boldFont = Utils.getFont(getContext(), R.font.font_bold);
            // sessionInfo always starts with sessionDuration, so the bold span runs from 0 to its
            // length, for example 0 to 7 for "45 mins".
            spannableString.setSpan(new CustomTypefaceSpan("", boldFont),
                    sessionInfo.indexOf(sessionDuration),
                    sessionInfo.indexOf(sessionDuration) + sessionDuration.length(),
                    0);
        }

        viewHolder.sessionDate.setText(spannableString);

        // Notes fall back to the placeholder when the notes object, its body or the body text is
        // missing or empty.
        if (record.getNotes() != null && record.getNotes().getBody() != null && !record.getNotes().getBody().isEmpty()) {
            viewHolder.therapistNotes.setText(record.getNotes().getBody());
        } else {
            viewHolder.therapistNotes.setText(StringHelper.getString(R.string.noNotes));
        }

        viewHolder.homework.setText(record.getHomework() != null && !record.getHomework().isEmpty() ? record.getHomework() : StringHelper.getString(R.string.thereIsNoHomework));

        String prescription = "";
        if (record.getMedicine() != null) {
            for (Medicine medicine : record.getMedicine()) {
                // Each medicine becomes one line of name (or "~"), the dose with the per-day word
                // and the period, ending in a newline.
                String dailyDose = medicine.getDailyDose() + " " + StringHelper.getString(R.string.perDay) + " " + (medicine.getPeriod() != null ? medicine.getPeriod() : "");
                prescription += (medicine.getName() != null ? medicine.getName() : "~") + "  -  " + dailyDose + "\n";
            }
        }
        // trim drops the trailing newline of the last line; a list that yields no text shows the
        // placeholder.
        if (!prescription.trim().isEmpty()) {
            viewHolder.prescription.setText(prescription.trim());
        } else {
            viewHolder.prescription.setText(StringHelper.getString(R.string.thereIsNoPrescription));
        }

        setExpanded(viewHolder, expandedRecordIds.contains(record.getCsId()));
        // The listener is replaced on every bind, so a recycled holder toggles the record it now
        // shows, not one it showed before.
        viewHolder.expandButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (expandedRecordIds.contains(record.getCsId())) {
                    // Boxing the id makes this remove by value; remove with a plain int would
                    // treat the id as a list index.
                    expandedRecordIds.remove(new Integer(record.getCsId()));
                    setExpanded(viewHolder, false);
                } else {
                    expandedRecordIds.add(record.getCsId());
                    setExpanded(viewHolder, true);
                }
            }
        });

        // Holders are recycled, so a row that is not last must have its corners reset to 0, or a
        // former last row would keep its 20dp rounding.
        if (position + 1 >= getItemCount()) {
            viewHolder.container.setBottomCornersRadius(Utils.dpToPx(getContext(), 20), Utils.dpToPx(getContext(), 20));
        } else {
            viewHolder.container.setBottomCornersRadius(0, 0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_medical_record, parent, false);
        return new CViewHolder(view);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container)
        public RoundedLayout container;

        @BindView(R.id.sessionDate)
        public TextView sessionDate;
        @BindView(R.id.expandButton)
        public View expandButton;
        @BindView(R.id.shadowView)
        public View shadowView;
        @BindView(R.id.detailsView)
        public View detailsView;
        @BindView(R.id.therapistNotes)
        public TextView therapistNotes;
        @BindView(R.id.homework)
        public TextView homework;
        @BindView(R.id.prescription)
        public TextView prescription;

        public CViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
