/*
 * Collects analytics events, stores them through a content provider under the app's own package,
 * and uploads them in batches to config.serverUrl. startWithConfig must run first: it replaces the
 * shared instance, which until then has no context and no config and drops every event, registers
 * the lifecycle callbacks and starts one daemon dispatcher thread. enable must then be called
 * before any track call is recorded. Each track call builds the event on the caller's thread and
 * queues the database write on TaskQueue. An upload is queued when the stored count reaches 100,
 * on flush, or when the last activity stops with APP_END enabled.
 */
package com.lorderen.app.tracking.sdk.other;

import android.app.Activity;
import android.app.Application;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.lorderen.app.tracking.sdk.R;
import com.lorderen.app.tracking.sdk.open.IdentityBean;
import com.lorderen.app.tracking.sdk.open.OnLoggingCallback;
import com.lorderen.app.tracking.sdk.open.SADataFragmentTitle;
import com.lorderen.app.tracking.sdk.open.SADataIgnoreTrackAppViewScreen;
import com.lorderen.app.tracking.sdk.visual.model.ViewNode;
import com.lorderen.trackbase.listener.TrackEventListener;
import com.lorderen.trackbase.task.AutoTrackConfig;
import com.lorderen.trackbase.task.ClickTrackingDelegate;
import com.lorderen.trackbase.task.TaskDispatcher;
import com.lorderen.trackbase.task.TaskQueue;
import com.lorderen.trackbase.util.TrackLogger;
import com.lorderen.trackbase.util.ViewNodeBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 埋点 SDK 核心：事件经 SAContentProvider 写入本地库；攒满 100 条、App 退到后台或调用 flush 时，按批（每批 50 条）
 * 以表单 data_list 上报到初始化时给出的地址，上报成功的事件从库中删除。自动采集 App 启动/退出、页面浏览与控件点击（按配置的事件类型）。
 */
public class SADataAPI {

    /**
     * SDK 内部的自动采集事件类型
     */
    public enum AutoTrackEventType {
        /**
         * Bit flags tested against config.autoTrackEventType: a mask of 5 (1|4) enables APP_START
         * and APP_CLICK only.
         */
        APP_START(1), APP_END(1 << 1), APP_CLICK(1 << 2), APP_VIEW_SCREEN(1 << 3);

        final int flag;

        AutoTrackEventType(int flag) {
            this.flag = flag;
        }
    }

    /**
     * Maximum number of events sent in one upload request.
     */
    private static final int BATCH = 50;
    /**
     * When the stored count is at or above this after a write, that write also runs an upload.
     */
    private static final int FLUSH_BULK_SIZE = 100;

    /**
     * Default instance before startWithConfig: with a null config trackEvent returns early, and
     * with a null context upload does nothing.
     */
    private static SADataAPI instance = new SADataAPI(null, null);
    /**
     * Checked under the class lock, so the dispatcher thread starts only once per process even if
     * startWithConfig runs again.
     */
    private static boolean dispatcherStarted;

    private final Context context;
    private final AutoTrackConfig config;
    private final Uri eventsUri;
    private boolean enabled;
    private String projectId;
    private boolean locationEnabled;
    private Double latitude, longitude;
    private JSONObject identities;
    private final JSONObject customProperties = new JSONObject();
    private OnLoggingCallback loggingCallback;
    private final List<TrackEventListener> eventListeners = new CopyOnWriteArrayList<>();
    /**
     * Activities started minus activities stopped; 0 means no activity of the app is started.
     */
    private int startedActivities;

    private SADataAPI(Context context, AutoTrackConfig config) {
        this.context = context;
        this.config = config;
        this.eventsUri = context == null ? null : uri("events");
    }

    public static void startWithConfig(Context context, AutoTrackConfig config) {
        // Keeps the application context; from and sharedInstance return this new instance from now
        // on.
        instance = new SADataAPI(context.getApplicationContext(), config);
        // Makes the config readable to WebViewBridge through SdkConfigHolder.
        SdkConfigHolder.configOptions = config;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(instance.lifecycle);
        synchronized (SADataAPI.class) {
            if (!dispatcherStarted) {
                // A daemon thread does not keep the JVM alive on its own.
                Thread worker = new Thread(new TaskDispatcher(), "SADataAPI");
                worker.setDaemon(true);
                worker.start();
                dispatcherStarted = true;
            }
        }
    }

    /**
     * Returns the shared instance whatever context is passed.
     */
    public static SADataAPI from(Context context) {
        return instance;
    }

    public static SADataAPI sharedInstance() {
        return instance;
    }

    /**
     * 开始采集：此前的 track 调用不记录
     */
    public void enable() {
        // Nothing here sets it back to false; trackEvent drops every event while it is false.
        enabled = true;
    }

    public AutoTrackConfig getConfig() {
        return config;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void enableLocation(boolean enable) {
        locationEnabled = enable;
    }

    public void setGPSLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * 两次前台之间的间隔超过 session 时长才记为一次新的启动
     */
    public void setSessionTime(int sessionTime) {
        // onActivityStarted compares this value with elapsed milliseconds, so it is in
        // milliseconds. If none is stored, no $AppStart is recorded.
        ContentValues values = new ContentValues();
        values.put("session_interval_time", sessionTime);
        context.getContentResolver().insert(uri("session_interval_time"), values);
    }

    public String getLoginId() {
        // Returns an empty string, not null, when nothing is stored or before startWithConfig.
        String loginId = (String) readValue("events_login_id");
        return loginId == null ? "" : loginId;
    }

    public void login(String loginId) {
        ContentValues values = new ContentValues();
        values.put("events_login_id", loginId);
        context.getContentResolver().insert(uri("events_login_id"), values);
    }

    /**
     * identities is replaced on each call, by the four bean fields or by an empty object when the
     * bean is null. It is sent only along with a non-empty login id.
     */
    public void loginWithIdentity(String loginId, IdentityBean identityBean) {
        login(loginId);
        try {
            JSONObject ids = new JSONObject();
            if (identityBean != null) {
                ids.put("merchant_uid", identityBean.getMerchantUid());
                ids.put("wx_openid", identityBean.getWxOpenId());
                ids.put("alipay_id", identityBean.getAlipayId());
                ids.put("mobile", identityBean.getMobile());
            }
            identities = ids;
        } catch (Exception e) {
            TrackLogger.logChunked("SADataAPI", e.toString(), e);
        }
    }

    public void logout() {
        // An empty login id makes trackEvent leave out both login_id and identities.
        login("");
        identities = null;
    }

    public void track(String eventName, JSONObject properties) {
        trackEvent(eventName, properties, null);
    }

    public void trackActivityEvent(String eventName, Activity activity, JSONObject properties) {
        trackEvent(eventName, properties, screen(activity, null));
    }

    public void trackFragmentEvent(String eventName, Object fragment, JSONObject properties) {
        trackEvent(eventName, properties, screen(null, fragment));
    }

    /**
     * Fragment 页面浏览事件 $AppViewScreen
     */
    public void trackFragment(Object fragment) {
        trackEvent("$AppViewScreen", null, screen(null, fragment));
    }

    /**
     * New keys overwrite existing ones. These properties go into every event, but SDK fields and
     * call properties with the same key replace them.
     */
    public void addCustomProperties(JSONObject superProperties) {
        merge(customProperties, superProperties);
    }

    public void removeCustomProperty(String propertyKey) {
        customProperties.remove(propertyKey);
    }

    public void clearCustomProperties() {
        // Removes through the iterator, so keys are dropped during the walk.
        for (Iterator<String> keys = customProperties.keys(); keys.hasNext(); ) {
            keys.next();
            keys.remove();
        }
    }

    public void setLoggingCallback(OnLoggingCallback loggingCallback) {
        this.loggingCallback = loggingCallback;
    }

    public void addEventListener(TrackEventListener listener) {
        eventListeners.add(listener);
    }

    /**
     * 控件点击事件 $AppClick：带控件的路径、位置、id、文字与类型
     */
    public void trackViewAppClick(View view, JSONObject properties, JSONObject viewText) {
        // Caller properties override these collected fields, and viewText overrides both (see
        // trackAppClick).
        JSONObject click = new JSONObject();
        try {
            ViewNode node = ViewNodeBuilder.buildViewNode(view);
            click.put("$element_path", node.getViewPath());
            click.put("$element_position", node.getViewPosition());
            if (view.getId() != View.NO_ID) {
                // A view whose id has no resource entry gets no $element_id.
                try {
                    click.put("$element_id", view.getResources().getResourceEntryName(view.getId()));
                } catch (Resources.NotFoundException ignored) {
                }
            }
            if (view instanceof TextView) {
                click.put("$element_content", ((TextView) view).getText().toString());
            }
            click.put("$element_type", view.getClass().getSimpleName());
            // Walks up from the view; the nearest ancestor tagged by onFragmentViewCreated or by
            // onActivityResumed gives $screen_name.
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                Object fragmentName = v.getTag(R.id.sa_tag_view_fragment_name);
                if (fragmentName != null) {
                    click.put("$screen_name", fragmentName);
                    break;
                }
            }
            // If no tag is found, the activity class is used, but only when the view's context is
            // the activity itself.
            if (!click.has("$screen_name") && view.getContext() instanceof Activity) {
                click.put("$screen_name", view.getContext().getClass().getName());
            }
        } catch (Exception e) {
            TrackLogger.logChunked("SADataAPI", e.toString(), e);
        }
        // Still runs if collecting failed, with whatever fields were put before the exception.
        trackAppClick(merge(click, properties), viewText);
    }

    public void trackAppClick(JSONObject properties, JSONObject viewText) {
        // Copies into a new object, so properties is not modified; viewText keys win on conflict.
        trackEvent("$AppClick", merge(merge(new JSONObject(), properties), viewText), null);
    }

    /**
     * 把本地缓存的事件上报（在后台线程）
     */
    public void flush() {
        // Runs upload on the TaskQueue rather than on the caller's thread.
        TaskQueue.getInstance().enqueue(this::upload);
    }

    boolean isAutoTrackEnabled(AutoTrackEventType type) {
        // False before startWithConfig, because config is then null.
        return config != null && (config.autoTrackEventType & type.flag) != 0;
    }

    private void trackEvent(String eventName, JSONObject properties, JSONObject screen) {
        if (!enabled || config == null) {
            return;
        }
        try {
            // Later merges override earlier keys in this order: custom properties, SDK fields,
            // screen, properties. For example, a custom $source is replaced by config.source, and
            // a caller's $screen_name replaces the page's.
            JSONObject props = new JSONObject();
            merge(props, customProperties);
            props.put("$lib", "Android");
            props.put("$source", config.source);
            if (config.extraTracking) {
                props.put("$os", "Android");
                props.put("$os_version", Build.VERSION.RELEASE);
                props.put("$model", Build.MODEL);
                props.put("$manufacturer", Build.MANUFACTURER);
            }
            // Location is added only after both enableLocation(true) and setGPSLocation.
            if (locationEnabled && latitude != null) {
                props.put("$latitude", latitude);
                props.put("$longitude", longitude);
            }
            merge(props, screen);
            merge(props, properties);
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("type", "track");
            // The time is taken at the call, not when the event is stored or uploaded.
            event.put("time", System.currentTimeMillis());
            event.put("project", projectId);
            // Reads the provider on the calling thread, once for each event.
            String loginId = getLoginId();
            if (!loginId.isEmpty()) {
                event.put("login_id", loginId);
                event.put("identities", identities);
            }
            event.put("properties", props);
            // The database write and the count check run on the task queue, while the listeners
            // and debug log below run at once on the calling thread, possibly before the write.
            TaskQueue.getInstance().enqueue(() -> {
                store(event);
                // For example, when the stored count reaches 100, that write uploads them as two
                // batches of 50.
                if (count() >= FLUSH_BULK_SIZE) {
                    upload();
                }
            });
            for (TrackEventListener listener : eventListeners) {
                listener.trackEvent(event);
            }
            if (config.debugMode) {
                Log.i("SADataAPI", event.toString());
            }
        } catch (Exception e) {
            TrackLogger.logChunked("SADataAPI", e.toString(), e);
        }
    }

    /**
     * 写入事件表（在后台线程）；库文件超过缓存上限时先删去最早的 100 条
     */
    private void store(JSONObject event) {
        // Trims by file size: the first 100 ids in ascending _id order are read, and the last of
        // them is the cutoff. With ids 1–250 stored, ids 1–100 are deleted; with fewer than 100
        // rows, all are deleted.
        if (context.getDatabasePath("sensorsdata").length() >= config.maxCacheSize) {
            try (Cursor cursor = context.getContentResolver().query(eventsUri, new String[]{"_id"}, null, null, "_id LIMIT 100")) {
                if (cursor != null && cursor.moveToLast()) {
                    context.getContentResolver().delete(eventsUri, "_id <= ?", new String[]{cursor.getString(0)});
                }
            }
        }
        ContentValues values = new ContentValues();
        values.put("data", event.toString());
        values.put("created_at", System.currentTimeMillis());
        // data holds the whole event JSON as text; upload parses it back.
        context.getContentResolver().insert(eventsUri, values);
    }

    private int count() {
        // Counts by querying every _id row.
        try (Cursor cursor = context.getContentResolver().query(eventsUri, new String[]{"_id"}, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }

    /**
     * 按批上报：每批成功后删除已上报的事件，失败时停止并保留事件等下次上报
     */
    private void upload() {
        // Also returns when there is no connection allowed by networkTypePolicy; the events stay
        // stored.
        if (context == null || !networkAllowed()) {
            return;
        }
        // Repeats until the table is empty or a request fails. For example, 120 stored events go
        // out as 50, 50 and 20, and the next, empty query ends the loop.
        while (true) {
            String lastId = null;
            JSONArray batch = new JSONArray();
            // Reads the oldest events first by _id; lastId ends as the largest id in the batch and
            // later serves as the delete bound.
            try (Cursor cursor = context.getContentResolver().query(eventsUri, new String[]{"_id", "data"}, null, null, "_id LIMIT " + BATCH)) {
                while (cursor != null && cursor.moveToNext()) {
                    lastId = cursor.getString(0);
                    batch.put(new JSONObject(cursor.getString(1)));
                }
            } catch (Exception e) {
                TrackLogger.logChunked("SADataAPI", e.toString(), e);
                return;
            }
            if (lastId == null) {
                return;
            }
            String error = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(config.serverUrl).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                // Form body holding gzip=0 and the URL-encoded JSON array as data_list.
                byte[] body = ("gzip=0&data_list=" + URLEncoder.encode(batch.toString(), "UTF-8")).getBytes(StandardCharsets.UTF_8);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
                int code = connection.getResponseCode();
                // Only a 2xx status counts as success.
                if (code < 200 || code >= 300) {
                    error = "HTTP " + code;
                }
                connection.disconnect();
            } catch (Exception e) {
                error = e.toString();
            }
            if (loggingCallback != null) {
                // Reports success with the batch size, or failure with a count of 0 and the error
                // text.
                loggingCallback.onLoggingResponse(error == null, error == null ? batch.length() : 0, error);
            }
            if (error != null) {
                TrackLogger.logChunked("SADataAPI", error, null);
                return;
            }
            // Deletes up to lastId; events stored in the meantime have larger ids and stay for the
            // next pass.
            context.getContentResolver().delete(eventsUri, "_id <= ?", new String[]{lastId});
        }
    }

    /**
     * 当前网络是否在发送策略之内（网络类型位：移动网络 2G/3G/4G/5G 为 1|2|4|16，WIFI 为 8，全部为 0xFF）
     */
    private boolean networkAllowed() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Any network other than Wi-Fi counts as 1|2|4|16 = 23 and Wi-Fi as 8. A policy of 8
        // therefore allows Wi-Fi only, and a policy of 1 allows any network but Wi-Fi.
        int type = info.getType() == ConnectivityManager.TYPE_WIFI ? 8 : 1 | 2 | 4 | 16;
        return (config.networkTypePolicy & type) != 0;
    }

    private Uri uri(String path) {
        // The provider authority is the app package name plus .SAContentProvider.
        return Uri.parse("content://" + context.getPackageName() + ".SAContentProvider/" + path);
    }

    private Object readValue(String path) {
        if (context == null) {
            return null;
        }
        try (Cursor cursor = context.getContentResolver().query(uri(path), null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int type = cursor.getType(0);
                // Integer columns come back as Long and all others as String; callers check which
                // with instanceof.
                return type == Cursor.FIELD_TYPE_INTEGER ? (Object) cursor.getLong(0) : cursor.getString(0);
            }
        }
        return null;
    }

    private void writeValue(String path, long value) {
        ContentValues values = new ContentValues();
        // The column name equals the path, as the matching readValue calls in onActivityStarted
        // expect.
        values.put(path, value);
        context.getContentResolver().insert(uri(path), values);
    }

    /**
     * 页面信息：$screen_name 为 Activity（或 Activity|Fragment）类名，$title 为页面标题
     */
    private JSONObject screen(Activity activity, Object fragment) {
        JSONObject screen = new JSONObject();
        try {
            if (fragment != null) {
                SADataFragmentTitle title = fragment.getClass().getAnnotation(SADataFragmentTitle.class);
                Activity host = fragment instanceof androidx.fragment.app.Fragment
                        ? ((androidx.fragment.app.Fragment) fragment).getActivity() : null;
                // For example com.example.MainActivity|com.example.HomeFragment. Only the fragment
                // class is used when the fragment is not an AndroidX Fragment or has no activity.
                screen.put("$screen_name", (host == null ? "" : host.getClass().getName() + "|") + fragment.getClass().getName());
                // A title is added only when pageNameEnabled is on and the annotation gives a
                // non-empty title.
                if (config.pageNameEnabled && title != null && !title.title().isEmpty()) {
                    screen.put("$title", title.title());
                }
            } else if (activity != null) {
                screen.put("$screen_name", activity.getClass().getName());
                if (config.pageNameEnabled && activity.getTitle() != null) {
                    screen.put("$title", activity.getTitle().toString());
                }
            }
        } catch (Exception e) {
            TrackLogger.logChunked("SADataAPI", e.toString(), e);
        }
        return screen;
    }

    /**
     * Copies every key of from into to, overwriting existing ones, and returns to. A null from
     * leaves to unchanged, and an exception stops the copy partway.
     */
    private static JSONObject merge(JSONObject to, JSONObject from) {
        if (from != null) {
            try {
                for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    to.put(key, from.get(key));
                }
            } catch (Exception e) {
                TrackLogger.logChunked("SADataAPI", e.toString(), e);
            }
        }
        return to;
    }

    /**
     * 自动采集：回到前台（离开超过 session 时长）记 $AppStart，Activity 显示记 $AppViewScreen 并为其控件挂上点击采集，
     * 全部退到后台记 $AppEnd 并上报
     */
    private final Application.ActivityLifecycleCallbacks lifecycle = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityStarted(Activity activity) {
            // Only the step from 0 to 1 started activities counts. With the last end at T and a
            // 30000 ms interval, a start at T+45000 records $AppStart and one at T+10000 does not.
            // With no end time stored, endTime is 0, so the first start passes whenever an
            // interval is stored.
            if (startedActivities++ == 0 && isAutoTrackEnabled(AutoTrackEventType.APP_START)) {
                Object end = readValue("app_end_time");
                Object interval = readValue("session_interval_time");
                long endTime = end instanceof Long ? (Long) end : 0L;
                if (interval instanceof Long && System.currentTimeMillis() - endTime > (Long) interval) {
                    JSONObject properties = new JSONObject();
                    try {
                        properties.put("$resume_from_background", endTime > 0);
                    } catch (Exception e) {
                        TrackLogger.logChunked("SADataAPI", e.toString(), e);
                    }
                    trackEvent("$AppStart", properties, screen(activity, null));
                }
            }
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Skipped when screenViewEnabled is off or the activity class carries
            // SADataIgnoreTrackAppViewScreen.
            if (isAutoTrackEnabled(AutoTrackEventType.APP_VIEW_SCREEN) && config.screenViewEnabled
                    && !activity.getClass().isAnnotationPresent(SADataIgnoreTrackAppViewScreen.class)) {
                trackEvent("$AppViewScreen", null, screen(activity, null));
            }
            Window window = activity.getWindow();
            if (isAutoTrackEnabled(AutoTrackEventType.APP_CLICK) && window != null
                    && window.getDecorView().getTag(R.id.sa_tag_view_fragment_name) == null) {
                window.getDecorView().setTag(R.id.sa_tag_view_fragment_name, activity.getClass().getName());
                new ClickTrackingDelegate(window.getDecorView()).instrumentTree(window.getDecorView());
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The end time is stored whenever the last activity stops, even with APP_END off, so
            // the next start can measure the gap.
            if (--startedActivities == 0) {
                writeValue("app_end_time", System.currentTimeMillis());
                if (isAutoTrackEnabled(AutoTrackEventType.APP_END)) {
                    trackEvent("$AppEnd", null, screen(activity, null));
                    // Uploads stored events when the last started activity stops.
                    flush();
                }
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };
}
