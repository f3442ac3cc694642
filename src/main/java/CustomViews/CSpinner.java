/*
 * A spinner that can call an extra listener on every setSelection call, even when the position
 * does not change.
 */
package CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class CSpinner extends Spinner {
    OnItemSelectedListener listener;
    public CSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setOnItemSelectedEvenIfUnchangedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSelection(int position) {
        super.setSelection(position);

        if(listener!=null)
            listener.onItemSelected(null,null, position,0);
    }
}
