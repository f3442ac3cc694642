package tests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import backend.Backend;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Plays the host's part for the app under Robolectric: starts the backend stand-in and points the
 * API setting at it, installs the manifest's content providers, launches the launcher activity,
 * follows the activities the app starts and finishes (results included), and finds views by their
 * id name in the dialog or activity on top. Used by the launcher and by the job tests.
 */
public class AppDriver {
    public static Backend backend;

    /**
     * The backend is started once per JVM, before the API clients are first built. Retrofit hands
     * its callbacks to the main thread only on the device's VM (it looks at java.vm.name), so the
     * driver names that VM as a device does.
     */
    public static Backend backend() {
        if (backend == null) {
            System.setProperty("java.vm.name", "Dalvik");
            NetworkIsolation.install();
            backend = Backend.start();
            System.setProperty("alvelor.api.url", backend.baseUrl());
        }
        return backend;
    }

    private static class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent intent;
        final int requestCode;
        Entry(ActivityController<? extends Activity> controller, Intent intent, int requestCode) {
            this.controller = controller;
            this.intent = intent;
            this.requestCode = requestCode;
        }
    }

    public final Application app = RuntimeEnvironment.getApplication();
    private final List<Entry> stack = new ArrayList<>();

    private static Application lastApp;

    public AppDriver() {
        backend();
        if (app != lastApp) resetSingletons();
        lastApp = app;
        installProviders();
    }

    /** A new test has a new Application: the app's singletons of the previous one must not outlive it. */
    private static void resetSingletons() {
        try {
            for (Class<?> type : new Class<?>[]{helpers.SharedPreferencesManager.class, helpers.DialogHelper.class}) {
                java.lang.reflect.Field field = type.getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private void installProviders() {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
            if (info.providers == null) return;
            for (ProviderInfo provider : info.providers)
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(android.content.ContentProvider.class), provider.authority);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the manifest's launcher activity, as the home screen does. */
    public AppDriver launch() {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    public AppDriver start(Intent intent) {
        push(intent, -1);
        settle();
        return this;
    }

    public Activity activity() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    public <T extends Activity> T activity(Class<T> type) {
        Activity top = activity();
        if (!type.isInstance(top))
            throw new AssertionError("expected " + type.getSimpleName() + " on top, found " + describe(top) + "\n" + screen());
        return (T) top;
    }

    private void push(Intent intent, int requestCode) {
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0)
            while (!stack.isEmpty()) pop(false);
        else if (!stack.isEmpty())
            stack.get(stack.size() - 1).controller.pause().stop();
        ComponentName component = intent.getComponent() != null ? intent.getComponent() : intent.resolveActivity(app.getPackageManager());
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            // outside the app (browser, store, settings): recorded by Robolectric, nothing to run
            if (!stack.isEmpty()) stack.get(stack.size() - 1).controller.start().resume();
            external.add(intent);
            return;
        }
        try {
            Class<? extends Activity> type = Class.forName(component.getClassName()).asSubclass(Activity.class);
            stack.add(new Entry(Robolectric.buildActivity(type, intent).setup(), intent, requestCode));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Intents the app sent outside itself (links, store pages), newest last. */
    public final List<Intent> external = new ArrayList<>();

    private void pop(boolean resumeNext) {
        Entry top = stack.remove(stack.size() - 1);
        ShadowActivity shadow = shadowOf(top.controller.get());
        top.controller.pause().stop().destroy();
        if (stack.isEmpty() || !resumeNext) return;
        Entry below = stack.get(stack.size() - 1);
        if (top.requestCode >= 0)
            shadowOf(below.controller.get()).receiveResult(top.intent, shadow.getResultCode(), shadow.getResultIntent());
        below.controller.restart().resume();
    }

    /** Runs the main looper and the app's HTTP calls until nothing is left to do. */
    public AppDriver settle() {
        long deadline = System.currentTimeMillis() + 20_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            if (follow() || httpBusy() || frames()) {
                quiet = 0;
                sleep();
            } else {
                quiet++;
            }
        }
        return this;
    }

    /** Advances the clock (timers, debounces), then settles. */
    public AppDriver waitFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        return settle();
    }

    private boolean follow() {
        boolean moved = false;
        for (int guard = 0; guard < 20; guard++) {
            Activity top = activity();
            if (top != null && top.isFinishing()) {
                pop(true);
                moved = true;
                continue;
            }
            // Robolectric logs every start twice (plain and for-result), each newest last: take them
            // from the for-result log in the order they were started and drop the plain copies
            List<ShadowActivity.IntentForResult> started = new ArrayList<>();
            for (ShadowActivity.IntentForResult next; (next = shadowOf(app).getNextStartedActivityForResult()) != null; ) started.add(0, next);
            shadowOf(app).clearNextStartedActivities();
            if (started.isEmpty()) break;
            for (ShadowActivity.IntentForResult next : started) push(next.intent, next.requestCode);
            moved = true;
        }
        return moved;
    }

    /**
     * The driver draws no frames; this gives what they would for scrolling. A frame's draw has each
     * shown view compute its scroll (a pager moving to the page a tab opened): here at a
     * frame time past any such scroll's end, so the scroll the app started reaches it, and the
     * pager's page is on screen as on a phone. Run once the looper and HTTP are quiet; true if a
     * view moved.
     */
    private boolean frames() {
        List<View> views = new ArrayList<>();
        for (View root : roots()) collect(root, view -> true, views);
        boolean moved = false;
        AnimationUtils.lockAnimationClock(SystemClock.uptimeMillis() + 10_000);
        try {
            for (int pass = 0, moves = 1; pass < 10 && moves > 0; pass++) {
                moves = 0;
                for (View view : views) {
                    int x = view.getScrollX(), y = view.getScrollY();
                    view.computeScroll();
                    if (view.getScrollX() != x || view.getScrollY() != y) moves++;
                }
                moved |= moves > 0;
            }
        } finally {
            AnimationUtils.unlockAnimationClock();
        }
        return moved;
    }

    private static boolean httpBusy() {
        for (Class<?> api : new Class<?>[]{networking.apis.API.class, networking.apis.NestAPI.class})
            for (java.lang.reflect.Field field : api.getFields())
                if (OkHttpClient.class.isAssignableFrom(field.getType())) {
                    try {
                        OkHttpClient client = (OkHttpClient) field.get(null);
                        if (client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount() > 0) return true;
                    } catch (IllegalAccessException e) {
                        throw new AssertionError(e);
                    }
                }
        return false;
    }

    private static void sleep() {
        try {
            Thread.sleep(15);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    // ---- views ----

    /** The showing dialogs, topmost last. */
    public List<Dialog> dialogs() {
        List<Dialog> showing = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs())
            if (dialog.isShowing()) showing.add(dialog);
        return showing;
    }

    /** The dialog on top. */
    public Dialog dialog() {
        List<Dialog> showing = dialogs();
        return showing.get(showing.size() - 1);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        if (popup() != null) roots.add(popup().getContentView());
        List<Dialog> dialogs = dialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--)
            roots.add(dialogs.get(i).getWindow().getDecorView());
        if (activity() != null) roots.add(activity().getWindow().getDecorView());
        return roots;
    }

    /** The popup window showing (a PowerMenu), or null. */
    public PopupWindow popup() {
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        return popup != null && popup.isShowing() ? popup : null;
    }

    /** The index-th shown view with that id name, in the topmost window that has one. */
    public View view(String idName, int index) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        if (id == 0) throw new AssertionError("no id " + idName);
        return shown(view -> view.getId() == id, idName, index);
    }

    public View view(String idName) {
        return view(idName, 0);
    }

    /** The index-th shown view that matches, in the topmost window that has one. */
    private View shown(Predicate<View> match, String name, int index) {
        for (View root : roots()) {
            List<View> found = new ArrayList<>();
            collect(root, match, found);
            if (found.size() > index) return found.get(index);
        }
        throw new AssertionError("no shown view " + name + "#" + index + "\n" + screen());
    }

    private static void collect(View view, Predicate<View> match, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (match.test(view)) found.add(view);
        if (view instanceof ViewGroup group)
            for (int i = 0; i < group.getChildCount(); i++)
                if (onPage(group, group.getChildAt(i))) collect(group.getChildAt(i), match, found);
    }

    /** A pager shows one page: its current item (decor children such as tabs always show). */
    private static boolean onPage(ViewGroup parent, View child) {
        if (!(parent instanceof androidx.viewpager.widget.ViewPager pager)) return true;
        androidx.viewpager.widget.ViewPager.LayoutParams params = (androidx.viewpager.widget.ViewPager.LayoutParams) child.getLayoutParams();
        if (params.isDecor) return true;
        try {
            java.lang.reflect.Field position = params.getClass().getDeclaredField("position");
            position.setAccessible(true);
            return position.getInt(params) == pager.getCurrentItem();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    public AppDriver type(String idName, String text) {
        View view = view(idName);
        EditText edit = view instanceof EditText e ? e : first(view, EditText.class);
        edit.setText(text);
        return settle();
    }

    public AppDriver click(String idName) {
        return click(idName, 0);
    }

    public AppDriver click(String idName, int index) {
        View view = reach(view(idName, index));
        if (!view.isEnabled()) return this; // a disabled view takes no tap, as on a phone
        if (!view.performClick() && view instanceof ViewGroup group && group.getChildCount() > 0)
            group.getChildAt(0).performClick();
        return settleClick();
    }

    /**
     * A finger taps only what is on screen: the user first scrolls the view well into sight (with
     * its own height of room around it, not at the screen's edge).
     */
    private static View reach(View view) {
        view.requestRectangleOnScreen(new Rect(0, -view.getHeight(), view.getWidth(), 2 * view.getHeight()), true);
        return view;
    }

    /** Clicks a view found otherwise than by its id name (a fragment's, a list row's). */
    public AppDriver tap(View view) {
        reach(view).performClick();
        return settleClick();
    }

    /**
     * Taps the index-th shown view whose text, or else whose class name, is that name, as a finger
     * does: a view that isn't clickable passes the tap to its nearest clickable ancestor, a row of a
     * list that isn't clickable to its list, a clickable span of that text inside a text to the span;
     * a disabled view takes no tap.
     */
    public AppDriver tap(String name, int index) {
        View view = reach(shown(v -> v instanceof TextView text && (text.getText().toString().equals(name) || span(text, name) != null)
                || v.getClass().getSimpleName().equals(name), name, index));
        ClickableSpan span = span(view, name);
        if (span != null) {
            span.onClick(view);
            return settleClick();
        }
        while (view != null && !view.isClickable() && !(view.getParent() instanceof AdapterView))
            view = view.getParent() instanceof View parent ? parent : null;
        if (view != null && !view.isClickable() && view.getParent() instanceof AdapterView<?> list) {
            int position = list.getPositionForView(view);
            if (list.isEnabled()) list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (view != null && view.isEnabled()) {
            view.performClick(); // a clickable row takes the tap itself, as on a phone
        }
        return settleClick();
    }

    /** The clickable span over exactly that text inside a longer text, or null. */
    private static ClickableSpan span(View view, String name) {
        if (!(view instanceof TextView text) || !(text.getText() instanceof Spanned spanned) || spanned.toString().equals(name)) return null;
        for (ClickableSpan span : spanned.getSpans(0, spanned.length(), ClickableSpan.class))
            if (spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span)).toString().equals(name)) return span;
        return null;
    }

    /** Scrolls the shown list to its last row, as a finger does (lists then load their next page). */
    public AppDriver scroll(String idName, int index) {
        View view = view(idName, index);
        RecyclerView list = view instanceof RecyclerView r ? r : first(view, RecyclerView.class);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        return waitFor(100);
    }

    /** Grants what the app asked for last, as tapping Allow does. */
    public AppDriver grant() {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity()).getLastRequestedPermission();
        shadowOf(app).grantPermissions(asked.requestedPermissions);
        activity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        return settle();
    }

    /**
     * Delivers a push message (a notification part and that data) to the manifest's messaging
     * service and taps the notification it posts.
     */
    public AppDriver push(Map<String, String> data) {
        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.notification.title", "Push");
        message.putString("gcm.notification.body", data.toString());
        data.forEach(message::putString);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> before = shadowOf(manager).getAllNotifications();
        messagingService().onMessageReceived(new RemoteMessage(message));
        settle();
        for (Notification posted : shadowOf(manager).getAllNotifications())
            if (!before.contains(posted)) return start(shadowOf(posted.contentIntent).getSavedIntent());
        return this;
    }

    /** Hands the app a new push token, as Firebase does when it issues one. */
    public AppDriver newToken(String token) {
        messagingService().onNewToken(token);
        return settle();
    }

    /** The manifest's messaging service, created as Firebase starts it. */
    private FirebaseMessagingService messagingService() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        try {
            return Robolectric.buildService(Class.forName(app.getPackageManager().resolveService(event, 0).serviceInfo.name)
                    .asSubclass(FirebaseMessagingService.class)).create().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Opens a link as the browser does. */
    public AppDriver link(String url) {
        return start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE));
    }

    private AppDriver settleClick() {
        settle();
        // ButterKnife's DebouncingOnClickListener re-enables clicks through a post
        shadowOf(Looper.getMainLooper()).idle();
        return this;
    }

    public AppDriver check(String idName, boolean checked) {
        View view = view(idName);
        CompoundButton button = (CompoundButton) reach(view instanceof CompoundButton c ? c : first(view, CompoundButton.class));
        // a tap, as on a phone: the app may turn it back (and ask first), and a disabled one takes none
        if (button.isChecked() != checked && button.isEnabled()) button.performClick();
        return settle();
    }

    public AppDriver pick(String idName, int position) {
        ((AdapterView<?>) view(idName)).setSelection(position);
        return settle();
    }

    /** Sets the date picker dialog on top to that day and presses OK. */
    public AppDriver date(LocalDate day) {
        DatePickerDialog picker = (DatePickerDialog) dialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return settle();
    }

    /** Taps the item at that index of the popup menu showing. */
    public AppDriver menu(int item) {
        first(popup().getContentView(), ListView.class).performItemClick(null, item, item);
        return settle();
    }

    /** Selects the index-th tab of the shown tab layout (its pages are then found with fragment()). */
    public AppDriver selectTab(int index) {
        ((TabLayout) view("tabLayout")).getTabAt(index).select();
        return settle();
    }

    /** The fragment of that type in the activity on top, or among the fragments they hold. */
    public <T extends Fragment> T fragment(Class<T> type) {
        T found = find(activity(FragmentActivity.class).getSupportFragmentManager().getFragments(), type);
        if (found == null) throw new AssertionError("no " + type.getSimpleName() + "\n" + screen());
        return found;
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f)) return type.cast(f);
            T inner = f.isAdded() ? find(f.getChildFragmentManager().getFragments(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** A view of a fragment, by id. */
    public static <V extends View> V view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /** A page's list. */
    public static XRecyclerView list(Fragment page) {
        return view(page, com.alvelor.therapist.R.id.recyclerView);
    }

    public AppDriver back() {
        if (popup() != null) popup().dismiss();
        else if (!dialogs().isEmpty()) dialog().onBackPressed();
        else activity().onBackPressed();
        return settle();
    }

    public String text(String idName) {
        View view = view(idName);
        TextView text = view instanceof TextView t ? t : first(view, TextView.class);
        return text.getText().toString();
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return (T) view;
        if (view instanceof ViewGroup group)
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = first(group.getChildAt(i), type);
                if (found != null) return found;
            }
        return null;
    }

    // ---- printing ----

    private static String describe(Object o) {
        return o == null ? "nothing" : o.getClass().getSimpleName();
    }

    /** The activity and dialogs on top, and their shown views with id and text. */
    public String screen() {
        StringBuilder out = new StringBuilder("== " + describe(activity()) + "\n");
        if (activity() != null) print(activity().getWindow().getDecorView(), out);
        for (Dialog dialog : dialogs()) {
            out.append("== dialog ").append(describe(dialog)).append("\n");
            print(dialog.getWindow().getDecorView(), out);
        }
        if (popup() != null) {
            out.append("== popup\n");
            print(popup().getContentView(), out);
        }
        return out.toString();
    }

    private void print(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        String line = line(view);
        if (line != null) out.append("  ").append(line).append("\n");
        if (view instanceof ViewGroup group && !(view instanceof AbsSpinner))
            for (int i = 0; i < group.getChildCount(); i++)
                if (onPage(group, group.getChildAt(i))) print(group.getChildAt(i), out);
    }

    private String line(View view) {
        String id = null;
        if (view.getId() != View.NO_ID) {
            try {
                Resources res = view.getResources();
                if (res.getResourcePackageName(view.getId()).equals(app.getPackageName()))
                    id = res.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
            }
        }
        String detail = null;
        if (view instanceof CompoundButton button)
            detail = (button.isChecked() ? "[x] " : "[ ] ") + button.getText();
        else if (view instanceof EditText edit)
            detail = "\"" + edit.getText() + "\"" + (edit.getError() != null ? " error: " + edit.getError() : "");
        else if (view instanceof TextView text && text.getText().length() > 0)
            detail = "\"" + text.getText() + "\"";
        else if (view instanceof AbsSpinner adapter)
            detail = "selected: " + adapter.getSelectedItem();
        else if (view instanceof RecyclerView list)
            detail = (list.getAdapter() == null ? 0 : list.getAdapter().getItemCount()) + " rows";
        else if (view instanceof WebView web)
            detail = "url: " + web.getUrl();
        if (id == null && detail == null && !view.isClickable()) return null;
        return view.getClass().getSimpleName() + (id != null ? "#" + id : "") + (detail != null ? " " + detail : "")
                + (view.isEnabled() ? "" : " (disabled)");
    }
}
