/*
 * Compound view that shows one rank as a flag image and a localized rank number. Both constructors
 * inflate the layout into the view itself and bind its children, so setRank can be called right
 * after construction.
 */
package com.alvelor.therapist.Home.Home.views;

import Helpers.GlideHelper;
import Helpers.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseCompoundView;
import com.alvelor.therapist.R;

import networking.beans.Rank;

public class RankView extends BaseCompoundView
{
    public Rank rank;
    @BindView(R.id.flagImageView) public ImageView flagImageView;
    @BindView(R.id.rankLabel) public TextView rankLabel;

    public RankView(Context context)
    {
        super(context);
        init(context);
    }

    public RankView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this as the root attaches the layout's views directly under this view.
        View rootView = inflater.inflate(R.layout.layout_rank, this);
        ButterKnife.bind(this, rootView);
    }

    public void setRank(Rank rank)
    {
        this.rank = rank;
        // rank is dereferenced, so it must be non-null; the flag is loaded through GlideHelper
        // with ic_empty passed for both drawable arguments.
        rankLabel.setText(Utils.localizeNumber(rank.getRank()));
        GlideHelper.loadImage(getContext(), rank.getFlag(), flagImageView,
                R.drawable.ic_empty, R.drawable.ic_empty);
    }
}
