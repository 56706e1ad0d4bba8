/*
 * Robolectric tests that send XXPermissions requests through PermissionRationaleInterceptor on a
 * bare Activity and check what appears on screen. setUp calls Utils.init before building the
 * activity, as the app's start does. The shared callback copies each denial's permissions and
 * doNotAskAgain flag into fields that the assertions read. JUnit makes a new instance for each
 * test, so these start empty every time. Each test runs the paused main looper forward with idle,
 * so work posted there has run before anything is asserted.
 */
package com.lorderen.trackbase.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.Utils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lorderen.app.donghu.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The interceptor every permission request goes through: the description shown first, then what a refusal leads to. */
@RunWith(RobolectricTestRunner.class)
public class PermissionRationaleInterceptorTest {

    private Activity activity;
    private final List<String> denied = new ArrayList<>();
    /**
     * Holds the doNotAskAgain flag from the most recent onDenied call; it stays false until a
     * denial arrives.
     */
    private final boolean[] never = {false};
    private final OnPermissionCallback callback = new OnPermissionCallback() {
        @Override
        public void onGranted(@NonNull List<String> permissions, boolean all) {
        }

        @Override
        public void onDenied(@NonNull List<String> permissions, boolean doNotAskAgain) {
            denied.addAll(permissions);
            never[0] = doNotAskAgain;
        }
    };

    @Before
    public void setUp() {
        // what the app's start does: the application for the utils
        Utils.init(RuntimeEnvironment.getApplication());
        // setup() takes the activity through create, start and resume, and makes it visible, so
        // the request starts from a shown activity.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * idleFor moves the main looper's clock forward and runs every task due by then; idle(0) runs
     * only the tasks that are already due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void locationRequestShowsWhatTheLocationIsFor() {
        PermissionRationaleInterceptor interceptor = new PermissionRationaleInterceptor();
        XXPermissions.with(activity).permission(Permission.ACCESS_FINE_LOCATION).interceptor(interceptor).request(callback);
        idle(300);

        assertTrue(interceptor.descPopup.isShowing());
        TextView message = interceptor.descPopup.getContentView().findViewById(R.id.tv_permission_description_message);
        assertEquals("定位用于寻找附近停车场和充电站", message.getText().toString());
    }

    @Test
    public void cameraRefusedForGoodLeadsToTheSettingsGuide() {
        PermissionRationaleInterceptor interceptor = new PermissionRationaleInterceptor("scan");
        XXPermissions.with(activity).permission(Permission.CAMERA).interceptor(interceptor).request(callback);
        idle(300);
        // the person refuses and ticks "don't ask again": the system gives no rationale any more
        Fragment request = activity.getFragmentManager().getFragments().get(0);
        // The denial goes straight to the first fragment in the activity's fragment manager, so
        // the test relies on the request having added exactly that one fragment.
        request.onRequestPermissionsResult(1025, new String[]{Permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        idle(0);

        assertEquals(List.of(Permission.CAMERA), denied);
        assertTrue(never[0]);
        // The description popup has to be closed by the time the refusal has been handled.
        assertFalse(interceptor.descPopup.isShowing());
        // Because the lookup starts at the activity's decor view, the guide has to sit in the
        // activity's own view tree and not in a separate window.
        View guide = activity.getWindow().getDecorView().findViewById(R.id.tv_message);
        assertEquals("相机权限已关闭，请前往设置开启，用于扫码功能", ((TextView) guide).getText().toString());
        activity.getWindow().getDecorView().findViewById(R.id.btn_cancel).performClick();
        idle(0);
        // findViewById also finds hidden views, so a null here means cancel removed the guide from
        // the tree and did not just hide it.
        assertTrue(activity.getWindow().getDecorView().findViewById(R.id.tv_message) == null);
    }
}
