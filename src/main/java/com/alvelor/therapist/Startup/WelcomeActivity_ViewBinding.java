/*
 * Connects WelcomeActivity's views to its fields and the language switch to its click handler,
 * then undoes all of it on unbind. Each lookup searches a root view by id and throws if the id is
 * missing. The switch view is also kept here so its listener can be removed later. unbind may run
 * only once, after the views were bound; a second call throws.
 */
package com.alvelor.therapist.Startup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.Base.BaseActivity_ViewBinding;
import com.alvelor.therapist.R;

public class WelcomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  public WelcomeActivity target;

  public View switchLanguageView;

  @UiThread
  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found from
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The text names the field and method in the exception thrown when the layout has no such id.
    view = Utils.findRequiredView(source, R.id.switchLanguage, "field 'languageView' and method 'onSwitchLanguagePressed'");
    target.languageView = view;
    // Kept here because unbind clears target.languageView before it removes the click listener.
    switchLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchLanguagePressed(p0);
      }
    });
    target.languageLabel = Utils.findRequiredViewAsType(source, R.id.languageLabel, "field 'languageLabel'", TextView.class);
    target.languageLogo = Utils.findRequiredViewAsType(source, R.id.languageLogo, "field 'languageLogo'", ImageView.class);
    target.buttonsLayout = Utils.findRequiredView(source, R.id.buttonsLayout, "field 'buttonsLayout'");
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageView = null;
    target.languageLabel = null;
    target.languageLogo = null;
    target.buttonsLayout = null;

    switchLanguageView.setOnClickListener(null);
    switchLanguageView = null;

    super.unbind();
  }
}
