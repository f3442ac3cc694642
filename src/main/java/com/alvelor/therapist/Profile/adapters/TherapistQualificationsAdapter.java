/*
 * Shows qualifications in a RecyclerView, grouped under section headers, using the positions, view
 * types and sections that the base sectioned adapter works out. onCreateViewHolder inflates a
 * header layout for view type 0 and a qualification row for any other type. onBindViewHolder then
 * either writes the section title into a header or fills a row from its Qualification: the
 * organization logo, title, organization and date period. Each row's edit icon opens an
 * EditQualificationDialog for that qualification, carrying the type of the section the row sits
 * in.
 */
package com.alvelor.therapist.Profile.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Profile.dialogs.EditQualificationDialog;
import com.alvelor.therapist.R;

import core.ui.base.common.BaseSectionedAdapter;

import imaging.ImageLoader;

import networking.beans.Qualification;

public class TherapistQualificationsAdapter extends BaseSectionedAdapter {
    public TherapistQualificationsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // view type 0 is a section header, 1 is a qualification row
        if (getItemViewType(position) == 0) {
            BaseSectionedAdapter.HeaderViewHolder headerHolder = (BaseSectionedAdapter.HeaderViewHolder) holder;
            BaseSectionedAdapter.Section section = getHeaderSection(position);
            headerHolder.title.setText(section.getTitle());
        } else if (getItemViewType(position) == 1) {
            final CViewHolder dateViewHolder = (CViewHolder) holder;
            final Qualification qualification = (Qualification) getItem(position);
            ImageLoader.loadImage(qualification.getOrganizationLogoFile(), dateViewHolder.picture, R.drawable.no_image, R.drawable.no_image);
            dateViewHolder.title.setText(qualification.getTitle());
            dateViewHolder.place.setText(qualification.getOrganization());
            // The end date is added only when it is present. For example, "2015-01-01" and
            // "2018-06-01" show as "2015-01-01 – 2018-06-01", while a null end date shows just
            // "2015-01-01".
            dateViewHolder.period.setText(qualification.getDateFrom() +
                    (qualification.getDateTo() != null ? " – " + qualification.getDateTo() : ""));

            // A new listener is set on every bind and replaces the one from the holder's earlier
            // use, so a recycled row opens the dialog for the qualification now shown. The section
            // is looked up only on click, using the position captured at bind time.
            dateViewHolder.edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditQualificationDialog editQualificationDialog = new EditQualificationDialog();
                    BaseSectionedAdapter.Section section = getItemSection(position);
                    editQualificationDialog.setType(section.getType()).setQualification(qualification).showDialog(getFragmentManager());
                }
            });
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 0 gets a CViewHolder, which is what the type 1 branch of
        // onBindViewHolder casts to.
        if (viewType == 0)
            return new BaseSectionedAdapter.HeaderViewHolder(inflater.inflate(R.layout.item_recycler_view_header, parent, false));
        else {
            View rootView = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_therapist_qualification, parent, false);
            return new CViewHolder(rootView);
        }
    }

    /**
     * Holds the views of one qualification row. Its view fields are filled by ButterKnife through
     * the matching generated binding class.
     */
    public class CViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;
        @BindView(R.id.place)
        public TextView place;
        @BindView(R.id.period)
        public TextView period;
        @BindView(R.id.picture)
        public ImageView picture;
        @BindView(R.id.edit)
        public ImageView edit;
        public View rootView;

        public CViewHolder(View itemView) {
            super(itemView);
            // Binding must happen in the constructor, before onBindViewHolder touches the fields,
            // or they would still be null.
            ButterKnife.bind(this, itemView);
            this.rootView = itemView;
        }
    }
}
