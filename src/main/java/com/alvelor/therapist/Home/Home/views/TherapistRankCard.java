/*
 * Compound view that lists ranks as RankView items in one of two containers, chosen by count. Up
 * to four ranks sit side by side with equal weight in a static row. More than four are handed to a
 * horizontal scroll container, and only the container in use is made visible. Each call rebuilds
 * the item views from the given list and treats null as empty.
 */
package com.alvelor.therapist.Home.Home.views;

import CustomViews.HorizontalScrollView;

import Helpers.Utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvelor.therapist.Base.BaseCompoundView;
import com.alvelor.therapist.R;

import java.util.ArrayList;

import networking.beans.Rank;

public class TherapistRankCard extends BaseCompoundView
{
    @BindView(R.id.staticContainer) public LinearLayout staticContainer;
    @BindView(R.id.dynamicContainer) public HorizontalScrollView dynamicContainer;

    public ArrayList<Rank> ranks;

    public TherapistRankCard(Context context)
    {
        super(context);
        init(context);
    }

    public TherapistRankCard(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    private void init(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rootView = inflater.inflate(R.layout.layout_therapist_rank_card, this);
        ButterKnife.bind(this, rootView);

        // The scroll container is configured once here with setWidthPercentage(0) and
        // setSpacing(16); setRanks only loads items into it.
        dynamicContainer.setWidthPercentage(0);
        dynamicContainer.setSpacing(16);
    }

    public void setRanks(ArrayList<Rank> ranks)
    {
        if (ranks == null)
            ranks = new ArrayList<>();
        this.ranks = ranks;

        // With four or fewer ranks, e.g. three, the static row is emptied and refilled, so
        // repeated calls don't stack views.
        if (ranks.size() <= 4)
        {
            staticContainer.removeAllViews();
            for (int i = 0; i < ranks.size(); i++)
            {
                Rank rank = ranks.get(i);
                RankView rankView = new RankView(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // A weight of 1 on each item splits the row's width evenly among them.
                params.weight = 1;
                // Only items before the last get a 12dp end margin, so three items give two gaps
                // and none after the last.
                if (i+1 < ranks.size())
                    params.setMarginEnd(Utils.dpToPx(getContext(), 12));

                rankView.setLayoutParams(params);
                staticContainer.addView(rankView);
                rankView.setRank(rank);
            }

            dynamicContainer.setVisibility(View.GONE);
            staticContainer.setVisibility(View.VISIBLE);
        }
        else
        {
            // Above four, the views are collected into a list and passed to loadInfo; the static
            // row keeps its old children but is hidden.
            ArrayList<View> rankViews = new ArrayList<>();
            for (Rank rank : ranks)
            {
                RankView rankView = new RankView(getContext());
                rankView.setRank(rank);
                rankViews.add(rankView);
            }

            dynamicContainer.loadInfo(rankViews);
            dynamicContainer.setVisibility(View.VISIBLE);
            staticContainer.setVisibility(View.GONE);
        }
    }
}
