/*
 * Links HeaderLayout's three view fields to children found by id and attaches click listeners that
 * forward to its three handlers. It keeps its own references to those children so that unbind can
 * remove the listeners after the target's fields are cleared.
 */
package CustomViews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvelor.therapist.R;

public class HeaderLayout_ViewBinding implements Unbinder {
  private HeaderLayout target;

  private View languageView;
  private View notificationsView;
  private View profileView;

  @UiThread
  public HeaderLayout_ViewBinding(HeaderLayout target) {
    // With a single argument, the header itself is searched for its children.
    this(target, target);
  }

  @UiThread
  public HeaderLayout_ViewBinding(final HeaderLayout target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description if the id is missing, and castView fails if the
    // view is not a TextView.
    view = Utils.findRequiredView(source, R.id.language, "field 'language' and method 'onSelectLanguagePressed'");
    target.language = Utils.castView(view, R.id.language, "field 'language'", TextView.class);
    languageView = view;
    // Debounced, so rapid repeated clicks are collapsed into one call of the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSelectLanguagePressed(clicked);
      }
    });
    // The notifications and profile fields are plain View, so they need no cast.
    view = Utils.findRequiredView(source, R.id.notifications, "field 'notifications' and method 'onNotificationsPressed'");
    target.notifications = view;
    notificationsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onNotificationsPressed(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.profile, "field 'profile' and method 'onProfilePressed'");
    target.profile = view;
    profileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onProfilePressed(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderLayout target = this.target;
    // Unbinding is single-use, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.language = null;
    target.notifications = null;
    target.profile = null;

    // Listeners are removed through these stored references, because the target's fields were
    // already set to null above.
    languageView.setOnClickListener(null);
    languageView = null;
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    profileView.setOnClickListener(null);
    profileView = null;
  }
}
