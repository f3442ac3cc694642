/*
 * Shows a list of caller-supplied views in a row that scrolls sideways, using an inflated platform
 * scroll view that wraps a LinearLayout container. loadInfo copies the views and refreshItems
 * rebuilds the container. Each item gets a width equal to a percentage of the screen width minus
 * 24dp, or wraps its content when the percentage is 0, and a VerticalSeparatorView of spacing dp
 * goes between neighbours. Changing spacing or width percentage rebuilds straight away, and the
 * padding setters act on the inner container rather than on this frame.
 */
package CustomViews;

import Helpers.Utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.alvelor.global.R;

import java.util.ArrayList;

public class HorizontalScrollView extends FrameLayout
{
    /**
     * The platform class is written out in full because this class shadows its simple name.
     */
    private android.widget.HorizontalScrollView scrollView;
    final String TAG="HorizontalScrollView";
    private LinearLayout container;
    /**
     * Cast to int when handed to each separator, so fractional values are truncated.
     */
    private float spacing = 12;
    /**
     * A value of 0 switches items to wrap_content instead of a computed width.
     */
    private float widthPercentage = 100;//Width as percentage of screen width
    /**
     * This is the source list that refreshItems adds back into the container on every rebuild.
     */
    ArrayList<View> views = new ArrayList<>();

    public HorizontalScrollView(Context context)
    {
        super(context);
        init(context, null);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);
    }

    public HorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.horizontal_scroll_layout, this);

        scrollView = findViewById(R.id.scrollView);
        container = findViewById(R.id.container);
    }
    private void refreshItems()
    {
        // Clearing first stops a rebuild from duplicating items and removes the old separators.
        container.removeAllViews();
        int screenWidth =  Resources.getSystem().getDisplayMetrics().widthPixels;
        // Example: a 1080px screen with 24dp at density 3 (72px) leaves 1008px, so 80 percent
        // gives 806.4, stored as 806.
        screenWidth = screenWidth - Utils.dpToPx(getContext(),24);
        for(int i = 0;i<views.size();i++)
        {
            container.addView(views.get(i));
            float width;
            if(widthPercentage==0)
            {
                width = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            else
            {
                width = screenWidth*widthPercentage/100;
            }

            // The cast relies on addView having just run, because the container gives the view
            // LinearLayout params when it is added.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) views.get(i).getLayoutParams();
            layoutParams.width = (int) width;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            views.get(i).setLayoutParams(layoutParams);
            // Separators go only between items, so n items get n-1 separators.
            if(i+1<views.size())
            {
                VerticalSeparatorView separatorView = new VerticalSeparatorView(getContext());
                container.addView(separatorView);
                separatorView.loadInfo((int)spacing);
            }
        }
    }
    public android.widget.HorizontalScrollView getScrollView()
    {
        return scrollView;
    }
    /**
     * Copies the list rather than keeping it; passing null leaves the row empty.
     */
    public void loadInfo(ArrayList<View> views)
    {
        this.views.clear();
        if(views!=null)
        {
            this.views.addAll(views);
        }
        refreshItems();
    }
    /**
     * Each padding setter changes one side of the container and keeps the other three.
     */
    public void setPaddingBottom(int padding)
    {
        container.setPadding(container.getPaddingLeft(),container.getPaddingTop(),container.getPaddingRight(),padding);
    }
    public void setPaddingEnd(int padding)
    {
        container.setPadding(container.getPaddingLeft(),container.getPaddingTop(),padding,container.getPaddingBottom());
    }
    @Override
    public void setPaddingRelative(int start, int top, int end, int bottom)
    {
        // Start and end are forced to 0, so only top and bottom padding reach this frame.
        super.setPaddingRelative(0, top, 0, bottom);

        super.setPaddingRelative(0, top, 0, bottom);
    }

    public void setPaddingStart(int padding)
    {
        container.setPadding(padding,container.getPaddingTop(),container.getPaddingRight(),container.getPaddingBottom());
    }
    public void setPaddingTop(int padding)
    {
        container.setPadding(container.getPaddingLeft(),padding,container.getPaddingRight(),container.getPaddingBottom());
    }
    /**
     * Takes effect at once because the row is rebuilt.
     */
    public void setSpacing(float spacing)
    {
        this.spacing = spacing;
        refreshItems();
    }
    public void setWidthPercentage(float widthPercentage)
    {
        this.widthPercentage = widthPercentage;
        refreshItems();
    }
}
