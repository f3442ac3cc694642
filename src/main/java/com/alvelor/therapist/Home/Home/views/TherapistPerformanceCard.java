/*
 * Compound view that shows a therapist's finished session count, review count and rating from a
 * BasicProfile. It inflates and binds its layout on construction, and setProfile writes the three
 * values with localized digits.
 */
package com.alvelor.therapist.Home.Home.views;

import Helpers.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseCompoundView;
import com.alvelor.therapist.R;

import networking.beans.BasicProfile;

public class TherapistPerformanceCard extends BaseCompoundView
{
    @BindView(R.id.sessionsCount) public TextView sessionsCount;
    @BindView(R.id.reviewsCount) public TextView reviewsCount;
    @BindView(R.id.rating) public TextView rating;

    public BasicProfile profile;

    public TherapistPerformanceCard(Context context)
    {
        super(context);
        init(context);
    }

    public TherapistPerformanceCard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rootView = inflater.inflate(R.layout.layout_therapist_performance_card, this);
        ButterKnife.bind(this, rootView);
    }

    /**
     * profile is dereferenced for each value, so it must be non-null.
     */
    public void setProfile(BasicProfile profile)
    {
        this.profile = profile;

        sessionsCount.setText(Utils.localizeNumber(profile.getFinishedSessionsCount()));
        reviewsCount.setText(Utils.localizeNumber(profile.getReviewsCount()));
        // Unlike the counts, the rating is first passed through Utils.round with 2 and turned into
        // a string, and that string is then localized with localizeNumbers.
        rating.setText(Utils.localizeNumbers(Utils.numberToString(
                Utils.round(profile.getRating(), 2))));
    }
}
