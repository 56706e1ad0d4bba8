package com.lorderen.app.donghu.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idlefish.flutterboost.FlutterBoost;
import com.lorderen.app.donghu.ui.pushreceive.PushReceiveActivity;
import com.lorderen.backend.Backend;
import io.flutter.plugin.common.MethodChannel;

import java.nio.file.Paths;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The README's start command: does the host's part and no more. It launches the manifest's launcher activity under
 * Robolectric and plays a person's input, given as steps in the system property {@code steps}, separated by {@code ;}:
 * {@code tap:TEXT_OR_ID} (only a view that shows takes the tap; on words inside a link of a text, that link;
 * {@code ID#N}: the N-th of the views with that id that show),
 * {@code swipe:ID} (a finger drags that pager or list on by one page), {@code type:ID=TEXT}, {@code sms:ID} (types the
 * last SMS code the backend stand-in sent, as the person reads it off the phone), {@code back}, {@code wait:MS} (the
 * app's clock goes on by MS); the system's part: {@code start:.ui.X} (a declared activity started over the running app,
 * as {@code am start} does), {@code home} (the app left and opened again), {@code push:URL} or {@code pushlogin:URL}
 * (a push notification tapped); what a Flutter or H5 page does: {@code flutter:METHOD{json args}} (a Flutter page's
 * call on the method channel; the reply is printed), {@code route:NAME{json args}} (a Flutter page opening a native
 * route), {@code js:NAMESPACE.METHOD{json args}} (the open H5 page's script calling the app's JS bridge; the reply is
 * printed).
 * Options: {@code activity} or {@code fragment} (what starts instead of the launcher), {@code granted} (permissions
 * allowed before), {@code notifications.enabled}, and the stand-ins' settings; the phone's gallery, camera, crop page
 * and place are {@link Phone}'s. After each step it prints the screen
 * (activity, visible texts, toasts, dialogs) and writes a screenshot to target/show/. Before the app starts it starts
 * the backend stand-in (data file: system property {@code backend.seed}) and points the app's base URL setting at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi", shadows = {Phone.PlaceNames.class, Phone.Storage.class})
public class AppLauncher {

    private static Backend backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        // -Dbackend.seed picks the data file; without it, Backend.DEFAULT_SEED is used.
        backend = Backend.start(0, Paths.get(System.getProperty("backend.seed", Backend.DEFAULT_SEED.toString())));
        // This is set before the app starts, so the app reads this address as its base URL.
        System.setProperty("donghu.base.url", backend.baseUrl());
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }
    private int shot;

    @Test
    public void start() throws Exception {
        // the phone's setting for this app's notifications (-Dnotifications.enabled=false: switched off)
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class))
                .setNotificationsEnabled(!"false".equals(System.getProperty("notifications.enabled")));
        // a phone's screen has a status bar and a navigation bar (Robolectric's has none unless told; its SystemUi isn't public)
        Class<?> systemUi = Class.forName("org.robolectric.shadows.SystemUi");
        // SystemUi isn't public, so it is reached by name; renaming any of these members in
        // Robolectric breaks the start.
        ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callStaticMethod(systemUi, "systemUiForDefaultDisplay"), "setBehavior",
                ReflectionHelpers.ClassParameter.from(Class.forName(systemUi.getName() + "$StatusBarBehavior"), ReflectionHelpers.getStaticField(systemUi, "STANDARD_STATUS_BAR")),
                ReflectionHelpers.ClassParameter.from(Class.forName(systemUi.getName() + "$NavigationBarBehavior"), ReflectionHelpers.getStaticField(systemUi, "THREE_BUTTON_NAVIGATION")));
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The manifest must declare a launcher activity: found.get(0) is evaluated even when
        // -Dactivity is given.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // the phone's pictures, camera, crop page and place
        Phone.setUp(RuntimeEnvironment.getApplication());
        // permissions the person allowed before (system settings), e.g. -Dgranted=android.permission.CAMERA
        for (String permission : System.getProperty("granted", "").split(",")) {
            // Blank entries are skipped, so an empty property or a trailing comma grants nothing.
            if (!permission.trim().isEmpty()) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.trim());
        }
        // -Dactivity=.ui.setting.activity.SettingActivity starts that declared activity instead, as `am start` does
        String activity = System.getProperty("activity", found.get(0).activityInfo.name);
        // -Dfragment=.ui.main.home.HomeLifeFragment shows that page of the app (one that no menu opens) on a plain screen
        if (System.getProperty("fragment") != null) {
            showFragment(main.getPackage(), System.getProperty("fragment"));
        } else {
            // A leading '.' is taken relative to the app's package: ".ui.X" becomes the package
            // name plus ".ui.X".
            launch(main.setClassName(RuntimeEnvironment.getApplication(), activity.startsWith(".") ? main.getPackage() + activity : activity));
        }
        settle(500);
        print("start");
        String steps = System.getProperty("steps", "");
        // Steps are split on ';', so a typed text can't contain one.
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            play(step.trim());
            print(step.trim());
        }
    }

    private void play(String step) throws Exception {
        // Only the first ':' splits the step, so the argument may hold more: "push:a:b" gives verb
        // "push" and arg "a:b". "back" and "home" have no argument.
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        View root = screen();
        switch (verb) {
            case "tap":
                View v = find(root, arg);
                // a link inside a text (a clickable span) takes the tap on its own words
                CharSequence shown = v instanceof TextView ? ((TextView) v).getText() : "";
                // This only matches when the tap was by text; an id name rarely appears in the
                // shown text, so such taps skip the link check.
                int at = String.valueOf(shown).indexOf(arg);
                ClickableSpan[] links = at >= 0 && shown instanceof Spanned
                        ? ((Spanned) shown).getSpans(at, at + arg.length(), ClickableSpan.class) : new ClickableSpan[0];
                if (links.length > 0) {
                    links[0].onClick(v);
                    break;
                }
                while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
                if (!v.isClickable() && v.getParent() instanceof AdapterView) {
                    // a row of a list (a menu's) is tapped by a finger: down and up on it, the list clicks the item
                    int[] spot = new int[2];
                    v.getLocationInWindow(spot);
                    long down = SystemClock.uptimeMillis();
                    for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                        // The touch lands at the row's centre, in window coordinates, dispatched
                        // from the decor view.
                        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, spot[0] + v.getWidth() / 2f, spot[1] + v.getHeight() / 2f, 0);
                        root.dispatchTouchEvent(event);
                        event.recycle();
                        // The idle between down and up lets the list see the press before the
                        // release.
                        ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                    }
                } else {
                    v.performClick();
                }
                break;
            case "swipe":
                View pane = find(root, arg);
                swipe(root, pane, pane.canScrollHorizontally(1) || pane.canScrollHorizontally(-1));
                break;
            case "type":
                EditText field = (EditText) find(root, arg.substring(0, arg.indexOf('=')));
                field.setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "sms":
                // The code is the last space-separated word of the newest SMS line: a line ending
                // in " 4821" types "4821". This fails if no SMS was sent yet.
                String line = backend.store.smsLog.get(backend.store.smsLog.size() - 1);
                ((EditText) find(root, arg)).setText(line.substring(line.lastIndexOf(' ') + 1));
                break;
            case "back":
                // the back key goes to the window in front: a dialog's, else the activity's (a box drawn among its
                // views takes it first)
                android.view.Window.Callback front = dialog() != null ? dialog() : top();
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                front.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "home":
                // the person leaves the app (Home) and opens it again: the system stops its activities (destroying
                // the finished ones) and brings them back
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().isFinishing()) close(stack.remove(i));
                    else stop(stack.get(i));
                }
                settle(300);
                // restart().start() leaves each activity STARTED; the settle after this step
                // resumes only the front one.
                for (ActivityController<? extends Activity> c : stack) c.restart().start();
                // the one in front is resumed (by settle)
                break;
            case "push":
            case "pushlogin":
                // the system opens the push's target as the person taps the notification
                launch(new Intent(RuntimeEnvironment.getApplication(), PushReceiveActivity.class)
                        .putExtra("jumpUrl", arg).putExtra("isNeedLogin", verb.equals("pushlogin")));
                break;
            case "flutter":
            case "route":
                // what a Flutter page does: a call on the app's method channel, or a native route it opens
                String name = arg.contains("{") ? arg.substring(0, arg.indexOf('{')).trim() : arg;
                Map<String, Object> args = arg.contains("{")
                        ? new Gson().fromJson(arg.substring(arg.indexOf('{')), new TypeToken<Map<String, Object>>() { }.getType()) : null;
                // args is null when the step has no '{'.
                if (verb.equals("route")) FlutterBoost.instance().pushNativeRouteFromDart(name, args);
                else MethodChannel.invokeFromDart("com.bd.donghu", name, args, new MethodChannel.Result() {
                    public void success(Object result) { System.out.println("  flutter reply: " + result); }
                    public void error(String code, String message, Object details) { System.out.println("  flutter error: " + message); }
                    public void notImplemented() { System.out.println("  flutter reply: not implemented"); }
                });
                break;
            case "js":
                js(arg);
                break;
            case "start":
                // the system starts a declared activity by name, as `am start` does, over the running app
                launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), arg.startsWith(".") ? "com.lorderen.app.donghu" + arg : arg));
                break;
            case "wait":
                settle(Long.parseLong(arg));
                // Returns without the trailing settle(300), so wait:MS moves the clock by MS alone
                // (at least 100).
                return;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
        settle(300);
    }

    /** The activities started for a result, and who asked. */
    private final Map<Activity, Activity> requesters = new java.util.HashMap<>();

    private void launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        int mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        // Only singleTask activities are reused, and a finishing instance never is.
        for (int i = 0; mode == ActivityInfo.LAUNCH_SINGLE_TASK && i < stack.size(); i++) {
            if (stack.get(i).get().getClass() != cls || stack.get(i).get().isFinishing()) continue;
            // singleTask: the task's instance comes to the front with the new intent; those above it close
            while (stack.size() > i + 1) close(stack.remove(stack.size() - 1));
            stack.get(i).newIntent(intent);
            return;
        }
        // the one in front is paused while the new one covers it
        if (!stack.isEmpty() && state(stack.get(stack.size() - 1)).equals("RESUMED")) stack.get(stack.size() - 1).pause();
        // setup() takes the new activity to RESUMED; the covered one stays PAUSED until a later
        // step.
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Where an activity stands in its life (RESUMED, PAUSED, STOPPED, …), as its controller last moved it. */
    private static String state(ActivityController<? extends Activity> c) {
        // This reads a private field of Robolectric's controller, so it depends on that field's
        // name.
        return String.valueOf((Object) ReflectionHelpers.getField(c, "currentState"));
    }

    /** The system stops an activity, pausing it first where it is resumed. */
    private static void stop(ActivityController<? extends Activity> c) {
        // Each call moves the activity only as far as it hasn't gone, so calling stop on a stopped
        // activity does nothing more.
        if (state(c).equals("RESUMED")) c.pause();
        if (!state(c).equals("STOPPED")) c.stop();
    }

    /** The system destroys a finished activity, stopping it first where it still runs. */
    private static Activity close(ActivityController<? extends Activity> c) {
        stop(c);
        return c.destroy().get();
    }

    /** Shows one of the app's pages (a fragment, by name) on a plain screen, as -Dfragment asks. */
    private void showFragment(String pkg, String name) throws Exception {
        // The host must be a FragmentActivity, because the page is added through
        // getSupportFragmentManager.
        ActivityController<com.lorderen.app.donghu.ui.near.custom.FilterBarTest.HostActivity> host =
                Robolectric.buildActivity(com.lorderen.app.donghu.ui.near.custom.FilterBarTest.HostActivity.class).setup();
        stack.add(host);
        host.get().setContentView(new android.widget.FrameLayout(host.get()));
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment)
                Class.forName(name.startsWith(".") ? pkg + name : name).getDeclaredConstructor().newInstance();
        // commitNow adds the page synchronously, so the first print already shows it.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    /** Lets the main looper and background work run for {@code ms} of clock time, following started activities. */
    private void settle(long ms) throws Exception {
        // The loop always runs at least once and for at least 100 ms, so wait:0 still moves the
        // clock by 100 ms. Each round moves the looper's clock by 50 ms and also sleeps 50 ms of
        // real time.
        long end = SystemClock.uptimeMillis() + Math.max(ms, 100);
        do {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            // background work (the backend's answers) takes its time as the clock goes on
            Thread.sleep(50);
            // the activity that starts another is the topmost one not finishing
            Activity from = stack.stream().map(c -> (Activity) c.get()).filter(a -> !a.isFinishing()).reduce((a, b) -> b).orElse(top());
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
                // A non-null record here means it was started for a result. The new top is mapped
                // to its requester, so that its result is handed back when it finishes.
                if (shadowOf(from).getNextStartedActivityForResult() != null) requesters.put(top(), from);
            } else if (next != null && Phone.takes(next)) {
                // the phone's camera or crop page does its part and hands the result back
                shadowOf(from).getNextStartedActivityForResult();
                shadowOf(from).receiveResult(next, Activity.RESULT_OK, Phone.answer(from.getContentResolver(), next));
            } else if (next != null) System.out.println("  hands to another app: " + next.getAction() + " " + next.getDataString()
                    + (next.getType() != null ? " (" + next.getType() + ")" : ""));
            // finished ones go, on top or under it, as the system destroys them
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                if (!stack.get(i).get().isFinishing()) continue;
                Activity done = close(stack.remove(i));
                // one started for a result hands it to the activity that asked, as the system does
                Activity asked = requesters.remove(done);
                if (asked != null) shadowOf(asked).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
            // the one now in front, paused under another or started again after Home, is resumed
            ActivityController<? extends Activity> front = stack.get(stack.size() - 1);
            // Only a PAUSED or STARTED front activity is resumed; a STOPPED one stays stopped.
            if ((state(front).equals("PAUSED") || state(front).equals("STARTED")) && !front.get().isFinishing()) front.resume();
        } while (SystemClock.uptimeMillis() < end);
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private View screen() {
        Dialog dialog = dialog();
        return dialog != null ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
    }

    /** The dialog showing over the top activity, if any. */
    private Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) return null;
        android.content.Context context = dialog.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        // A dialog is unwrapped through its ContextWrappers to its activity; a dialog owned by an
        // activity under the top one is ignored.
        return context == top() ? dialog : null;
    }

    private View find(View root, String textOrId) {
        // ID#N: the N-th of the views with that id that show (a list's rows)
        String name = textOrId.matches(".+#\\d+") ? textOrId.substring(0, textOrId.lastIndexOf('#')) : textOrId;
        int nth = name.equals(textOrId) ? 1 : Integer.parseInt(textOrId.substring(name.length() + 1));
        // getIdentifier returns 0 when no id has that name, and the lookup then goes by text.
        int id = root.getResources().getIdentifier(name, "id", top().getPackageName());
        List<View> named = new ArrayList<>();
        if (id != 0) withId(root, id, named);
        for (View v : named) {
            if (shows(v) && --nth == 0) return v;
        }
        // When the id exists but fewer than N of its views show, this fails instead of falling
        // back to text.
        if (!named.isEmpty()) throw new IllegalStateException(textOrId + " doesn't show: hidden, with no size or off the screen");
        // An exact, trimmed match anywhere in the tree wins over a substring match found earlier
        // in the walk.
        View exact = findText(root, textOrId, true);
        View found = exact != null ? exact : findText(root, textOrId, false);
        if (found == null) throw new IllegalStateException("nothing shows or is named " + textOrId);
        return found;
    }

    private View findText(View v, String text, boolean exact) {
        // A view that isn't VISIBLE hides its whole subtree.
        if (v.getVisibility() != View.VISIBLE) return null;
        String shown = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
        if (shown != null && (exact ? shown.trim().equals(text) : shown.contains(text)) && shows(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether a person sees {@code v}: it and its parents visible, with a size, on the screen. */
    private static boolean shows(View v) {
        // getGlobalVisibleRect is false when the view is clipped entirely off the screen.
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && v.getGlobalVisibleRect(new Rect());
    }

    /** The views with {@code id} under {@code v}, as in a list's rows. */
    private static void withId(View v, int id, List<View> found) {
        if (v.getId() == id) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) withId(((ViewGroup) v).getChildAt(i), id, found);
        }
    }

    /** A finger drags {@code pane} on by most of its width ({@code across}) or height, at a person's pace, and lifts. */
    private void swipe(View root, View pane, boolean across) {
        // on the part of it that shows
        Rect shown = new Rect();
        pane.getGlobalVisibleRect(shown);
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        // The finger runs from centre+dx to centre-dx, 80% of the shown extent: on a 1000 px wide
        // pane centred at 500, from 900 to 100. That is toward the next page.
        float dx = across ? shown.width() * 0.4f : 0, dy = across ? 0 : shown.height() * 0.4f;
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i <= 12; i++) {
            // down, moves each 20 ms, the finger held still a moment, then lifted: it drags, it doesn't fling
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i < 12 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP;
            // The step reaches 1 at i = 10; i = 11 holds still for 100 ms before the up at 12, so
            // the velocity falls away and the pane drags rather than flings.
            float step = Math.min(i, 10) / 10f;
            MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + dx - 2 * dx * step, y + dy - 2 * dy * step, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
            ShadowLooper.idleMainLooper(i < 10 ? 20 : 100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    /** The H5 pages called with {@code js:} and the last script the app ran on each (its replies to the page). */
    private final Map<android.webkit.WebView, String> pages = new java.util.LinkedHashMap<>();

    /**
     * {@code js:NAMESPACE.METHOD{json}}: the open H5 page's script calls the app's JS bridge, as
     * {@code window._bdbridge.call(method, JSON.stringify(args), callbackId)} does; the bridge's answer is printed, and
     * what the app hands back to the page's callback is printed by {@link #web} when it comes.
     */
    private void js(String arg) {
        android.webkit.WebView page = webView(top().getWindow().getDecorView());
        if (page == null || !(shadowOf(page).getJavascriptInterface("_bdbridge") instanceof com.lorderen.app.donghu.h5.bdbridge.BDWebView)) {
            throw new IllegalStateException("no H5 page with the JS bridge is open");
        }
        // the method's name, then its argument as JSON text: an object, or a string ("10086") for the methods taking one
        String method = arg.replaceFirst("^([\\w.]+).*$", "$1"), json = arg.substring(method.length()).trim();
        // The script present before the first call is recorded, so web() reports only replies that
        // come after it.
        pages.putIfAbsent(page, String.valueOf(shadowOf(page).getLastEvaluatedJavascript()));
        System.out.println("  js answer: " + ((com.lorderen.app.donghu.h5.bdbridge.BDWebView) shadowOf(page)
                .getJavascriptInterface("_bdbridge")).call(method, json.isEmpty() ? null : json, "cb" + ++calls));
    }

    private int calls;

    /** Prints the address the H5 page on top loaded, and what the app handed back to the pages' callbacks since the last step. */
    private void web() {
        android.webkit.WebView page = webView(top().getWindow().getDecorView());
        if (page != null) System.out.println("  web page: " + shadowOf(page).getLastLoadedUrl());
        for (Map.Entry<android.webkit.WebView, String> seen : pages.entrySet()) {
            String script = String.valueOf(shadowOf(seen.getKey()).getLastEvaluatedJavascript());
            // Only the last script per page is seen, so of several replies between two steps only
            // the newest prints.
            if (script.equals(seen.getValue()) || !script.startsWith("window[")) continue;
            seen.setValue(script);
            // window["cbN"]&&window["cbN"](VALUE)[;delete window["cbN"]]
            System.out.println("  js reply to " + script.substring(8, script.indexOf("\"]")) + ": "
                    + script.substring(script.indexOf("](") + 2, script.lastIndexOf(')')));
        }
    }

    private android.webkit.WebView webView(View v) {
        // This returns the first WebView in depth-first order.
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private void print(String step) throws Exception {
        StringBuilder out = new StringBuilder("== after [" + step + "] activity: " + top().getClass().getName()
                + (top().isFinishing() ? " (finished)" : "") + "\n");
        texts(top().getWindow().getDecorView(), out);
        Dialog dialog = dialog();
        if (dialog != null) {
            out.append("  dialog:\n");
            texts(dialog.getWindow().getDecorView(), out);
        }
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null) {
            // the app's toasts show their text in a view of their own
            String text = ShadowToast.getTextOfLatestToast();
            StringBuilder shown = new StringBuilder();
            // A toast with no text of its own is read from its view.
            if ((text == null || text.isEmpty()) && toast.getView() != null) texts(toast.getView(), shown);
            out.append("  toast: ").append(shown.length() > 0 ? shown.toString().trim() : text).append('\n');
        }
        System.out.print(out);
        web();
        View root = screen();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            // the frame is drawn at the clock's time, as the phone's window does (its views' animations show as they
            // stand then, not as before they started)
            ReflectionHelpers.setField(ReflectionHelpers.getField(root, "mAttachInfo"), "mDrawingTime", SystemClock.uptimeMillis());
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // Files are numbered from 1 in each run, and overwrite those of an earlier run.
            File file = new File("target/show/" + (++shot) + ".png");
            file.getParentFile().mkdirs();
            try (FileOutputStream stream = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            System.out.println("  screenshot: " + file);
        }
    }

    private void texts(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "";
            try {
                // Only positive ids are looked up; a generated id that no resource names throws,
                // and the view is listed without a name.
                if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException ignored) {
                // a view id that no resource names
            }
            out.append("  ").append(v instanceof EditText ? "[field " + id + "] " : "")
                    .append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
