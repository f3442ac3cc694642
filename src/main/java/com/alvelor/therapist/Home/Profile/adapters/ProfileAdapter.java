/*
 * Builds a therapist profile screen as one RecyclerView of mixed rows: headers, separators, an
 * interests block, qualifications and article links. Callers append rows through addItem or
 * addViewType, which push the item and its row type onto two parallel lists. getItemViewType reads
 * the type list, and onCreateViewHolder picks the holder class and layout for that type.
 * onBindViewHolder then casts the item at the same position to what that holder expects. Each
 * nested holder offers a static create that inflates its layout and a static bind that forwards to
 * an instance method filling the views.
 */
package com.alvelor.therapist.Home.Profile.adapters;

import Helpers.Utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseRecyclerAdapter;
import com.alvelor.therapist.R;
import com.alvelor.therapist.WebView.WebViewActivity;

import helpers.StringHelper;

import java.util.ArrayList;

import networking.beans.ClientCat;
import networking.beans.Link;
import networking.beans.Qualification;
import networking.responses.TherapistProfile;

public class ProfileAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Row type for each position, index-aligned with the adapter's items. Only addItem and clear
     * keep the two lists in step, and rows added any other way get no entry here.
     */
    public ArrayList<Integer> viewTypes = new ArrayList<>();

    /**
     * Row type codes, stored in viewTypes and matched in both onCreateViewHolder and
     * onBindViewHolder. Each value must be unique.
     */
    public interface ViewType {
        int headerType = 0;
        int separatorType = 1;
        int interestsType = 2;
        int qualificationType = 3;
        int articleType = 4;
    }

    public ProfileAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public void clear() {
        super.clear();
        // Clearing the types with the items keeps positions aligned for the next set of rows.
        viewTypes.clear();
    }

    public void addItem(int viewType, Object obj) {
        // Item and type are appended together, so position n in both lists describes the same row.
        super.add(obj);
        this.viewTypes.add(viewType);
    }

    /**
     * Records a type with a placeholder item. The separator row is the only one whose bind never
     * reads getItem.
     */
    public void addViewType(int viewType) {
        addItem(viewType, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions past the recorded types return -1. That code matches no case in
        // onCreateViewHolder, so that method returns null for them.
        if (position < viewTypes.size())
            return viewTypes.get(position);

        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (getItemViewType(i) == ViewType.headerType) {
            // Each branch's cast assumes addItem received the matching object: a String for
            // headers, a TherapistProfile for interests, a Qualification for qualifications and a
            // Link for articles. A mismatch throws ClassCastException.
            String header = (String) getItem(i);
            HeaderViewHolder.bind((HeaderViewHolder) holder, header);
        } else if (getItemViewType(i) == ViewType.separatorType) {
            // Separator rows have nothing to fill, so the holder is only cast.
            SeparatorViewHolder viewHolder = (SeparatorViewHolder) holder;
        } else if (getItemViewType(i) == ViewType.interestsType) {
            TherapistProfile profile = (TherapistProfile) getItem(i);
            InterestsViewHolder.bind((InterestsViewHolder) holder, getContext(), profile);
        } else if (getItemViewType(i) == ViewType.qualificationType) {
            Qualification qualification = (Qualification) getItem(i);
            QualificationViewHolder.bind((QualificationViewHolder) holder, qualification);
        } else if (getItemViewType(i) == ViewType.articleType) {
            Link article = (Link) getItem(i);
            ArticleViewHolder.bind((ArticleViewHolder) holder, getContext(), article);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Holder choice follows the same codes as onBindViewHolder. Any other code falls through
        // to null.
        switch (viewType) {
            case ViewType.headerType:
                return HeaderViewHolder.create(inflater, parent);
            case ViewType.separatorType:
                return SeparatorViewHolder.create(inflater, parent);
            case ViewType.interestsType:
                return InterestsViewHolder.create(inflater, parent);
            case ViewType.qualificationType:
                return QualificationViewHolder.create(inflater, parent);
            case ViewType.articleType:
                return ArticleViewHolder.create(inflater, parent);
        }
        return null;
    }

    /**
     * Shows a section title, and its adapter item must be a String.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public static void bind(HeaderViewHolder holder, String title) {
            holder.setTitle(title);
        }

        public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new HeaderViewHolder(inflater.inflate(R.layout.item_experience_header, parent, false));
        }

        public final void setTitle(String title) {
            this.title.setText(title);
        }
    }

    public class PlainViewHolder extends RecyclerView.ViewHolder {
        public View itemView;

        public PlainViewHolder(View view) {
            super(view);
            itemView = view;
        }
    }

    /**
     * Holds a separator layout with no bound views or data.
     */
    public static class SeparatorViewHolder extends RecyclerView.ViewHolder {
        public SeparatorViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new SeparatorViewHolder(inflater.inflate(R.layout.item_experience_separator, parent, false));
        }
    }

    public static class InterestsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.areasOfInterest)
        TextView areasOfInterest;
        @BindView(R.id.mainFocus)
        TextView mainFocus;

        public InterestsViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public static void bind(InterestsViewHolder holder, Context context, TherapistProfile profile) {
            holder.bindProfile(context, profile);
        }

        public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new InterestsViewHolder(inflater.inflate(R.layout.item_experience_interesets, parent, false));
        }


        public final void bindProfile(Context context, TherapistProfile profile) {
            String interests = "";

            // Up to two specialities are joined with ", ", skipping null ones. For example,
            // mainSpec1 "A" with mainSpec2 null gives "A", and both set give "A, B". Without a
            // main spec the text stays empty and only the label shows.
            if (profile.getMainSpec() != null) {
                ArrayList<String> mainSpecArr = new ArrayList<>();
                if (profile.getMainSpec().getMainSpec1() != null)
                    mainSpecArr.add(profile.getMainSpec().getMainSpec1());
                if (profile.getMainSpec().getMainSpec2() != null)
                    mainSpecArr.add(profile.getMainSpec().getMainSpec2());

                interests = Utils.joinArray(mainSpecArr, ", ");
            }


            // The label and the values get separate foreground colors, colorSchema8 and
            // colorSchema1. Each part is spanned over its full length before being appended.
            SpannableStringBuilder spannableBuilder = new SpannableStringBuilder();
            SpannableString firstPart = new SpannableString(StringHelper.getString(R.string.areasOfInterests) + ": ");
            firstPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSchema8)), 0, firstPart.length(), 0);
            spannableBuilder.append(firstPart);
            SpannableString secondPart = new SpannableString(interests);
            secondPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSchema1)), 0, secondPart.length(), 0);
            spannableBuilder.append(secondPart);
            areasOfInterest.setText(spannableBuilder, TextView.BufferType.SPANNABLE);


            String mainFocusStr = "";

            // Every client category name is joined in list order. A null list leaves the main
            // focus empty after its label.
            if (profile.getClientCats() != null)
            {
                ArrayList<String> clientCatsArr = new ArrayList<>();

                for (ClientCat clientCat : profile.getClientCats())
                    clientCatsArr.add(clientCat.getName());

                mainFocusStr = Utils.joinArray(clientCatsArr, ", ");
            }

            // A fresh builder is needed here, because reusing the first would carry the interests
            // text into this view.
            spannableBuilder = new SpannableStringBuilder();
            firstPart = new SpannableString(StringHelper.getString(R.string.mainFocus) + ": ");
            firstPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSchema8)), 0, firstPart.length(), 0);
            spannableBuilder.append(firstPart);
            secondPart = new SpannableString(mainFocusStr);
            secondPart.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorSchema1)), 0, secondPart.length(), 0);
            spannableBuilder.append(secondPart);
            mainFocus.setText(spannableBuilder, TextView.BufferType.SPANNABLE);
        }
    }

    public static class QualificationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.organization)
        TextView organization;
        @BindView(R.id.information)
        TextView information;


        public QualificationViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public static void bind(QualificationViewHolder holder, Qualification qualification) {
            holder.bindQualification(qualification);
        }

        public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new QualificationViewHolder(inflater.inflate(R.layout.item_experience_qualification, parent, false));
        }


        public final void bindQualification(Qualification qualification) {
            title.setText(qualification.getTitle());
            organization.setText(qualification.getOrganization());

            // Builds the information line from an optional date range and extra text. With
            // dateFrom "2010", dateTo "2014" and moreInfo "Honours" the result is "2010 – 2014.
            // Honours". With only dateTo "2014", the leading space is trimmed, giving "2014.".
            String info = qualification.getDateFrom() != null ? qualification.getDateFrom() : "";
            if (qualification.getDateTo() != null)
                info = (info + (!info.isEmpty() ? " –" : "") + " " + qualification.getDateTo() + ".").trim();

            // Extra info is appended only when non-empty, after one space.
            if (qualification.getMoreInfo() != null && !qualification.getMoreInfo().isEmpty())
                info += " " + qualification.getMoreInfo();

            information.setText(info);
        }
    }

    public static class ArticleViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.link)
        TextView link;

        public ArticleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public static void bind(ArticleViewHolder holder, Context context, Link article) {
            holder.bindLink(context, article);
        }

        public static RecyclerView.ViewHolder create(LayoutInflater inflater, ViewGroup parent) {
            return new ArticleViewHolder(inflater.inflate(R.layout.item_experience_article, parent, false));
        }



        /**
         * The listener keeps the given context and article, and a tap opens the article's link in
         * WebViewActivity.
         */
        public final void bindLink(final Context viewContext, final Link article) {
            title.setText(article.getTitle());
            link.setText(article.getLink());
            link.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewContext.startActivity(WebViewActivity.createIntent(viewContext, article.getLink()));
                }
            });
        }
    }
}
