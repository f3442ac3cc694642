/*
 * A bottom bar of five tabs. Each tab is a LinearLayout whose tag holds its index, whose first
 * child is an icon and whose second child is a label. Pressing a tab, or calling selectTabAt,
 * resets all five tabs to the normal color, highlights the chosen one, records its index and
 * notifies the listener; choosing the tab already selected does nothing. init selects tab 0 before
 * any listener can be set, so that first selection is never reported.
 */
package CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alvelor.therapist.Base.BaseCompoundView;
import com.alvelor.therapist.R;

public class HomeTabBar extends BaseCompoundView {

    @BindView(R.id.tab0)
    LinearLayout tab0;

    @BindView(R.id.tab1)
    LinearLayout tab1;

    @BindView(R.id.tab2)
    LinearLayout tab2;

    @BindView(R.id.tab3)
    LinearLayout tab3;

    @BindView(R.id.tab4)
    LinearLayout tab4;

    int defaultIndex = 0;

    /**
     * -1 means no tab is selected yet, so the call to selectTabAt(0) in init is not skipped by the
     * same-index check.
     */
    int selectedIndex = -1;

    int selectedColor;

    int normalColor;

    public interface TabSelectedListener{
        void onTabSelected(int index);
    }

    TabSelectedListener tabSelectedListener;

    /**
     * Both arrays are indexed by the tab's tag, so each needs five entries in tag order.
     */
    Integer[] activeIcons = new Integer[]{
            R.drawable.ic_my_sessions,
            R.drawable.ic_my_clients,
            R.drawable.ic_time_slots_2,
            R.drawable.ic_my_invoices,
            R.drawable.ic_more
    };

    Integer[] normalIcons = new Integer[]{
            R.drawable.ic_my_sessions,
            R.drawable.ic_my_clients,
            R.drawable.ic_time_slots_2,
            R.drawable.ic_my_invoices,
            R.drawable.ic_more
    };

    public HomeTabBar(Context context) {
        super(context);
        init(context);
    }

    public HomeTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Returns null when the tag is missing or is not an integer. For example, tag "2" gives 2 and
     * tag "x" gives null; onTabPressed ignores null.
     */
    private Integer getIndex(View tab){

        if (tab.getTag() == null)
            return null;

        try {
            return Integer.parseInt(tab.getTag().toString());
        } catch (Exception e) {
            return null;
        }
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        ButterKnife.bind(this, inflater.inflate(R.layout.layout_home_tab_bar, this));

        // The colors must be loaded before selectTabAt runs, because selectTab and unselectTab
        // read them.
        selectedColor = ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema1);
        normalColor = ContextCompat.getColor(getContext(), com.alvelor.global.R.color.colorSchema8);
        selectTabAt(defaultIndex);
    }

    private void selectTab(LinearLayout tab){

        // There is no guard here: the tag must parse to an index from 0 to 4, child 0 must be an
        // ImageView, and child 1 must be a TextView, or this throws.
        int index = Integer.parseInt(tab.getTag().toString());

        ((ImageView)tab.getChildAt(0)).setImageResource(activeIcons[index]);
        ((ImageView)tab.getChildAt(0)).setColorFilter(selectedColor);

        ((TextView)tab.getChildAt(1)).setTextColor(selectedColor);
    }

    private void unselectTab(LinearLayout tab){

        int index = Integer.parseInt(tab.getTag().toString());

        ((ImageView)tab.getChildAt(0)).setImageResource(normalIcons[index]);
        ((ImageView)tab.getChildAt(0)).setColorFilter(normalColor);

        ((TextView)tab.getChildAt(1)).setTextColor(normalColor);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @OnClick({R.id.tab0,
            R.id.tab1,
            R.id.tab2,
            R.id.tab3,
            R.id.tab4})
    public void onTabPressed(View sender){

        // Example: tab2, tagged "2", is pressed while selectedIndex is 0. All five tabs are reset,
        // tab2 is highlighted, selectedIndex becomes 2, and the listener receives 2.
        Integer i = getIndex(sender);

        if (i == null)
            return;

        if (selectedIndex != i){
            unselectTab(tab0);
            unselectTab(tab1);
            unselectTab(tab2);
            unselectTab(tab3);
            unselectTab(tab4);
            selectTab((LinearLayout) sender);

            selectedIndex = i;

            if (tabSelectedListener != null)
                tabSelectedListener.onTabSelected(selectedIndex);
        }
    }

    /**
     * Indexes outside 0 to 4, or equal to the current selection, are ignored. The matching view is
     * passed to onTabPressed, so that view's tag, not this argument, decides the index stored.
     */
    public void selectTabAt(int index){
        if (index > 4 || index < 0)
            return;

        if (selectedIndex == index)
            return;

        switch (index){
            case 0: onTabPressed(tab0);
                break;
            case 1: onTabPressed(tab1);
                break;
            case 2: onTabPressed(tab2);
                break;
            case 3: onTabPressed(tab3);
                break;
            case 4: onTabPressed(tab4);
                break;
        }
    }

    /**
     * A null listener is allowed; selection then happens without notification.
     */
    public void setTabSelectedListener(TabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }
}
