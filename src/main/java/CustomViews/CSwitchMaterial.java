/*
 * A material switch whose checked state can be set in code without calling its change listener.
 */
package CustomViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.google.android.material.switchmaterial.SwitchMaterial;

public class CSwitchMaterial extends SwitchMaterial {

    private static final String TAG = "AlphaButton";

    public CSwitchMaterial(Context context) {
        super(context);
    }

    public CSwitchMaterial(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CSwitchMaterial(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * When notifyListeners is false, the listener is detached for this one change and the stored
     * one is attached again afterwards. If no listener was ever set, the stored field is null and
     * none is attached.
     */
    public void setChecked(boolean checked, boolean notifyListeners) {
        if (!notifyListeners) {
            super.setOnCheckedChangeListener(null);
        }

        super.setChecked(checked);

        super.setOnCheckedChangeListener(onCheckedChangeListener);
    }

    /**
     * A copy of the current listener, kept so that setChecked(checked, false) can attach it again.
     */
    CompoundButton.OnCheckedChangeListener onCheckedChangeListener;
    @Override
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener) {
        super.setOnCheckedChangeListener(checkedChangeListener);
        this.onCheckedChangeListener= checkedChangeListener;
    }


}
