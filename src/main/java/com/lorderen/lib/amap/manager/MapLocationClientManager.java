/*
 * Keeps one manager per Activity in a static map, each holding location helpers by tag, and stops
 * every helper when that activity is destroyed. Callers obtain a manager with getInstance and
 * register helpers with addLocationClient; stopClientByTag and stopAll end them early. Destruction
 * is observed through the AndroidX Lifecycle when the activity is a LifecycleOwner, and through
 * activity lifecycle callbacks otherwise. Either path stops all helpers, drops the map entry and
 * clears the activity reference.
 */
package com.lorderen.lib.amap.manager;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lorderen.trackbase.location2.LocationHelper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 地图定位
 *
 */
public final class MapLocationClientManager implements LifecycleEventObserver, Application.ActivityLifecycleCallbacks {
    private static final String TAG = "MapLocationClientManager";

    /**
     * Holds strong references to activities; an entry is removed only by the two destroy handlers
     * below.
     */
    private static final HashMap<Activity, MapLocationClientManager> MANAGER_MAP = new HashMap<>();

	/**
	 * Putting an existing tag replaces the earlier helper without stopping it.
	 */
	private final HashMap<String, LocationHelper> mLocationClientMap = new HashMap<>();
	private Activity mActivity;

    private MapLocationClientManager(Activity activity) {
		mActivity = activity;
	    if (mActivity instanceof LifecycleOwner) {
		    ((LifecycleOwner) mActivity).getLifecycle().addObserver(this);
	    } else {
		    // From API 29, callbacks can be registered on the activity itself. Below that they go
		    // to the Application, which reports every activity, hence the identity check in
		    // onActivityDestroyed.
		    if (Build.VERSION.SDK_INT >= 29) {
			    activity.registerActivityLifecycleCallbacks(this);
		    } else {
			    activity.getApplication().registerActivityLifecycleCallbacks(this);
	    	}
	    }
	}

    public static MapLocationClientManager getInstance(Activity activity) {
        MapLocationClientManager manager = MANAGER_MAP.get(activity);
        if (manager == null) {
            manager = new MapLocationClientManager(activity);
            MANAGER_MAP.put(activity, manager);
        }
        return manager;
    }

	/**
     * 添加定位客户端
     *
     * @param tag	key
     * @param locationClient	定位客户端
     */
	public void addLocationClient(String tag, LocationHelper locationClient) {
		// Null and empty tags share the TAG key, so a second untagged helper replaces the first.
		if (TextUtils.isEmpty(tag)) {
			mLocationClientMap.put(TAG, locationClient);
		} else {
			mLocationClientMap.put(tag, locationClient);
		}
	}

	@Override
	public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {

	}

	@Override
	public void onActivityStarted(@NonNull Activity activity) {

	}

	@Override
	public void onActivityResumed(@NonNull Activity activity) {

	}

	@Override
	public void onActivityPaused(@NonNull Activity activity) {

	}

	@Override
	public void onActivityStopped(@NonNull Activity activity) {

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Ignores destroy events for other activities, which arrive when the callbacks were
		// registered on the Application.
		if (mActivity != activity) {
			return;
		}

		if (Build.VERSION.SDK_INT >= 29) {
			mActivity.unregisterActivityLifecycleCallbacks(this);
		} else {
			mActivity.getApplication().unregisterActivityLifecycleCallbacks(this);
		}
        stopAll();
        MANAGER_MAP.remove(mActivity);
		mActivity = null;
    }

	@Override
	public void onStateChanged(@NonNull LifecycleOwner lifecycleOwner, @NonNull Lifecycle.Event event) {
		// Only ON_DESTROY matters; the observer removes itself first, so no further events reach a
		// manager whose activity has been cleared.
		if (event == Lifecycle.Event.ON_DESTROY) {
			lifecycleOwner.getLifecycle().removeObserver(this);
			stopAll();
			MANAGER_MAP.remove(mActivity);
			mActivity = null;
		}
	}

    /**
     * 结束所有定位请求
     */
	public void stopAll() {
		// Stops each non-null helper, then clears the entry-set view, which empties the map,
		// including entries whose helper was null.
		Set<Map.Entry<String, LocationHelper>> entries = mLocationClientMap.entrySet();
		for (Map.Entry<String, LocationHelper> next : entries) {
			LocationHelper value = next.getValue();
			if (value != null) {
				value.stopLocation();
			}
		}
		entries.clear();
	}

    /**
     * 根据tag关闭指定定位客户端
     *
     * @param tag	客户端标识
     */
	public void stopClientByTag(String tag) {
		Set<Map.Entry<String, LocationHelper>> entries = mLocationClientMap.entrySet();
		for (Map.Entry<String, LocationHelper> next : entries) {
			// TextUtils.equals is used, so a null tag matches only a null key.
			if (TextUtils.equals(tag, next.getKey())) {
				LocationHelper value = next.getValue();
				if (value != null) {
					value.stopLocation();
					// tag 唯一，移除后即可结束遍历
					entries.remove(next);
					// Breaking right after removing through the set view avoids the
					// ConcurrentModificationException the next iteration step would throw. An
					// entry whose helper is null is neither stopped nor removed.
					break;
				}
			}
		}
	}
}
