package com.lorderen.app.donghu.launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * The README's start command: does the host's part and no more. It launches the manifest's launcher activity under
 * Robolectric and plays a person's input, given as steps in the system property {@code steps}, separated by {@code ;}:
 * {@code tap:TEXT_OR_ID}, {@code type:ID=TEXT}, {@code sms:ID} (types the last SMS code the backend stand-in sent, as
 * the person reads it off the phone), {@code back}, {@code wait:MS}; the system's and Flutter's part: {@code home} (the
 * app left and opened again), {@code push:URL} or {@code pushlogin:URL} (a push notification tapped),
 * {@code flutter:METHOD{json args}} (a Flutter page's call on the method channel; the reply is printed),
 * {@code route:NAME{json args}} (a Flutter page opening a native route). After each step it prints the screen (activity,
 * visible texts, toasts, dialogs) and writes a screenshot to target/show/. Before the app starts it starts the backend
 * stand-in (data file: system property {@code backend.seed}) and points the app's base URL setting at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class AppLauncher {

    private static Backend backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = Backend.start(0, Paths.get(System.getProperty("backend.seed", Backend.DEFAULT_SEED.toString())));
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
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        // permissions the person allowed before (system settings), e.g. -Dgranted=android.permission.CAMERA
        for (String permission : System.getProperty("granted", "").split(",")) {
            if (!permission.trim().isEmpty()) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission.trim());
        }
        // -Dactivity=.ui.setting.activity.SettingActivity starts that declared activity instead, as `am start` does
        String activity = System.getProperty("activity", found.get(0).activityInfo.name);
        // -Dfragment=.ui.main.home.HomeLifeFragment shows that page of the app (one that no menu opens) on a plain screen
        if (System.getProperty("fragment") != null) showFragment(main.getPackage(), System.getProperty("fragment")); else
        launch(main.setClassName(RuntimeEnvironment.getApplication(), activity.startsWith(".") ? main.getPackage() + activity : activity));
        settle(500);
        print("start");
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            if (step.trim().isEmpty()) continue;
            play(step.trim());
            print(step.trim());
        }
    }

    private void play(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        View root = screen();
        switch (verb) {
            case "tap":
                View v = find(root, arg);
                if (v == null) throw new IllegalStateException("nothing shows or is named " + arg);
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            case "type":
                EditText field = (EditText) find(root, arg.substring(0, arg.indexOf('=')));
                field.setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "sms":
                String line = backend.store.smsLog.get(backend.store.smsLog.size() - 1);
                ((EditText) find(root, arg)).setText(line.substring(line.lastIndexOf(' ') + 1));
                break;
            case "back":
                top().onBackPressed();
                break;
            case "home":
                // the person leaves the app (Home) and opens it again: the system stops its activities (destroying
                // the finished ones) and brings them back
                for (int i = stack.size() - 1; i >= 0; i--) {
                    if (stack.get(i).get().isFinishing()) stack.remove(i).pause().stop().destroy();
                    else stack.get(i).pause().stop();
                }
                settle(300);
                for (ActivityController<? extends Activity> c : stack) c.restart().start().resume();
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
                if (verb.equals("route")) FlutterBoost.instance().pushNativeRouteFromDart(name, args);
                else MethodChannel.invokeFromDart("com.bd.donghu", name, args, new MethodChannel.Result() {
                    public void success(Object result) { System.out.println("  flutter reply: " + result); }
                    public void error(String code, String message, Object details) { System.out.println("  flutter error: " + message); }
                    public void notImplemented() { System.out.println("  flutter reply: not implemented"); }
                });
                break;
            case "start":
                // the system starts a declared activity by name, as `am start` does, over the running app
                launch(new Intent().setClassName(RuntimeEnvironment.getApplication(), arg.startsWith(".") ? "com.lorderen.app.donghu" + arg : arg));
                break;
            case "wait":
                settle(Long.parseLong(arg));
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
        for (int i = 0; mode == ActivityInfo.LAUNCH_SINGLE_TASK && i < stack.size(); i++) {
            if (stack.get(i).get().getClass() != cls || stack.get(i).get().isFinishing()) continue;
            // singleTask: the task's instance comes to the front with the new intent; those above it close
            while (stack.size() > i + 1) stack.remove(stack.size() - 1).pause().stop().destroy();
            stack.get(i).newIntent(intent);
            return;
        }
        stack.add(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Lets the main looper and background work run for {@code ms} of clock time, following started activities. */
    private void showFragment(String pkg, String name) throws Exception {
        ActivityController<com.lorderen.app.donghu.ui.near.custom.FilterBarTest.HostActivity> host =
                Robolectric.buildActivity(com.lorderen.app.donghu.ui.near.custom.FilterBarTest.HostActivity.class).setup();
        stack.add(host);
        host.get().setContentView(new android.widget.FrameLayout(host.get()));
        androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment)
                Class.forName(name.startsWith(".") ? pkg + name : name).getDeclaredConstructor().newInstance();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
    }

    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + Math.max(ms, 100);
        do {
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            // the activity that starts another is the topmost one not finishing
            Activity from = stack.stream().map(c -> (Activity) c.get()).filter(a -> !a.isFinishing()).reduce((a, b) -> b).orElse(top());
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                launch(next);
                if (shadowOf(from).getNextStartedActivityForResult() != null) requesters.put(top(), from);
            } else if (next != null) System.out.println("  hands to another app: " + next.getAction() + " " + next.getDataString()
                    + (next.getType() != null ? " (" + next.getType() + ")" : ""));
            // finished ones go, on top or under it, as the system destroys them
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                if (!stack.get(i).get().isFinishing()) continue;
                Activity done = stack.remove(i).pause().stop().destroy().get();
                // one started for a result hands it to the activity that asked, as the system does
                Activity asked = requesters.remove(done);
                if (asked != null) shadowOf(asked).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
            }
        } while (System.currentTimeMillis() < end);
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
        return context == top() ? dialog : null;
    }

    private View find(View root, String textOrId) {
        int id = root.getResources().getIdentifier(textOrId, "id", top().getPackageName());
        if (id != 0 && root.findViewById(id) != null) return root.findViewById(id);
        View exact = findText(root, textOrId, true);
        return exact != null ? exact : findText(root, textOrId, false);
    }

    private View findText(View v, String text, boolean exact) {
        if (v.getVisibility() != View.VISIBLE) return null;
        String shown = v instanceof TextView ? String.valueOf(((TextView) v).getText()) : null;
        if (shown != null && (exact ? shown.trim().equals(text) : shown.contains(text))) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) return found;
            }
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
            if ((text == null || text.isEmpty()) && toast.getView() != null) texts(toast.getView(), shown);
            out.append("  toast: ").append(shown.length() > 0 ? shown.toString().trim() : text).append('\n');
        }
        System.out.print(out);
        View root = screen();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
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
