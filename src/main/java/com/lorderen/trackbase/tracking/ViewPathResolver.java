/*
 * Works out the page name used as $view_url for a clicked view. Each entry point scans a view
 * tree, under the activity's content view or under every fragment's view. It records one ViewEntry
 * per descendant view, holding the owning class's canonical name, the view id and the title from
 * an SADataViewAlias annotation on that class. The first entry whose id equals the target's id
 * decides the result: the title if non-empty, otherwise the class name. A miss, a null target or a
 * target without an id gives an empty string.
 */
package com.lorderen.trackbase.tracking;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.lorderen.app.tracking.sdk.open.SADataViewAlias;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 说明：
 * 1. 这是埋点页面路径解析器。
 * 2. `viewPathFromActivity(View)` 和 `viewPathFromFragments(View)` 是 `PushAliasManager` 里 `$view_url` 的来源。
 * 3. 它通过 View 树和 Fragment 树来计算“当前控件属于哪个 class + 哪个 viewId + 哪个 title”。
 */
public class ViewPathResolver {

    /**
     * Weak reference to the root scanned most recently. Each collect call replaces it, and because
     * it is weak it does not keep a detached view tree alive.
     */
    public static WeakReference<View> lastContentView;

    /**
     * AppCompatActivity is a FragmentActivity, so both branches run the same scan. A context that
     * is neither, such as a wrapped activity context, collects nothing and returns an empty
     * string. Matching is by id only, so any view in the tree sharing the target's id counts.
     * Example: with SADataViewAlias title 'Home' on the activity class, a match returns 'Home';
     * without it, the class's canonical name.
     */
    public static String viewPathFromActivity(View targetView) {
        if (targetView != null && targetView.getId() != -1) {
            List<ViewEntry> viewIds = new ArrayList<>();
            Context context = targetView.getContext();
            if (context instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) context;
                collectFromActivity(activity, targetView, viewIds);

            } else if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                collectFromActivity(activity, targetView, viewIds);
            }
            if (!viewIds.isEmpty()) {
                for (ViewEntry tag : viewIds) {
                    if (tag.getViewId() == targetView.getId()) {
                        return TextUtils.isEmpty(tag.getTitle()) ? tag.getClassName() : tag.getTitle();
                    }
                }
                return "";
            }

            return "";
        } else {
            return "";
        }
    }

    /**
     * Scans each top-level fragment of the support FragmentManager, descending into child
     * fragments first. When a child fragment's view and its parent's view both hold the id, the
     * child's title or class wins because its entries are listed earlier.
     */
    public static String viewPathFromFragments(View targetView) {
        if (targetView != null && targetView.getId() != -1) {
            List<ViewEntry> viewIds = new ArrayList<>();
            Context context = targetView.getContext();
            if (context instanceof AppCompatActivity) {
                AppCompatActivity activity = (AppCompatActivity) context;
                FragmentManager manager = activity.getSupportFragmentManager();
                List<Fragment> fragmentList = manager.getFragments();
                if (fragmentList != null && !fragmentList.isEmpty()) {
                    for (Fragment fragment : fragmentList) {
                        collectFromFragmentTree(fragment, targetView, viewIds);
                    }
                }
            } else if (context instanceof FragmentActivity) {
                FragmentActivity homeActivity = (FragmentActivity) context;
                FragmentManager manager = homeActivity.getSupportFragmentManager();
                List<Fragment> fragmentList = manager.getFragments();
                if (fragmentList != null && !fragmentList.isEmpty()) {
                    for (Fragment fragment : fragmentList) {
                        collectFromFragmentTree(fragment, targetView, viewIds);
                    }
                }
            }

            if (!viewIds.isEmpty()) {
                for (ViewEntry tag : viewIds) {
                    if (tag.getViewId() == targetView.getId()) {
                        return TextUtils.isEmpty(tag.getTitle()) ? tag.getClassName() : tag.getTitle();
                    }
                }
            }

            return "";
        } else {
            return "";
        }
    }

    /**
     * Only descendants of the content view are recorded, not the root itself, and the scan runs
     * only while the content view's ViewTreeObserver is alive.
     */
    public static void collectFromActivity(Activity activity, View targetView, List<ViewEntry> viewIds) {
        View content = activity.findViewById(android.R.id.content);
        ViewTreeObserver contentObserver = content != null ? content.getViewTreeObserver() : null;
        if (contentObserver != null) {
            lastContentView = new WeakReference<>(content);
            View contentView = lastContentView.get();
            if (contentView != null) {
                ViewTreeObserver contentViewObserver = contentView.getViewTreeObserver();
                if ((contentViewObserver != null) && contentViewObserver.isAlive()) {
                    collectViewEntries(activity.getClass(), contentView, targetView, viewIds);
                }
            }
        }
    }

    public static void collectFromFragment(Fragment fragment, View targetView, List<ViewEntry> viewIds) {
        View view = fragment.getView();
        ViewTreeObserver fragmentObserver = view != null ? view.getViewTreeObserver() : null;
        if (fragmentObserver != null) {
            lastContentView = new WeakReference<>(view);
            View contentView = lastContentView.get();
            collectViewEntries(fragment.getClass(), contentView, targetView, viewIds);
        }
    }

    /**
     * Post-order: children are collected before the fragment's own view, which sets the entry
     * order relied on by viewPathFromFragments. A fragment without a view adds no entries of its
     * own, but its children are still scanned.
     */
    public static void collectFromFragmentTree(Fragment fragment, View targetView, List<ViewEntry> viewIds) {
        FragmentManager manager = fragment.getChildFragmentManager();
        List<Fragment> childFragments = manager.getFragments();
        if (childFragments != null && !childFragments.isEmpty()) {
            for (Fragment child : childFragments) {
                collectFromFragmentTree(child, targetView, viewIds);
            }
        }

        collectFromFragment(fragment, targetView, viewIds);
    }

    /**
     * Depth-first pre-order walk: each child is recorded before its own descendants. Every entry
     * from one scan carries the same class name and title, since viewClass stays fixed throughout.
     * Views without an id are recorded with -1, which never matches because both entry points
     * reject targets with that id.
     */
    public static void collectViewEntries(Class<?> viewClass, View contentView, View targetView,
                                          List<ViewEntry> viewIds) {
        if (contentView instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) contentView;
            int count = container.getChildCount();
            for (int i = 0; i < count; ++i) {
                View view = container.getChildAt(i);
                String title = "";
                if (viewClass.isAnnotationPresent(SADataViewAlias.class)) {
                    SADataViewAlias alias = viewClass.getAnnotation(SADataViewAlias.class);
                    title = alias.title();
                }
                ViewEntry entry = new ViewEntry(viewClass.getCanonicalName(), view.getId(), title);
                if (!viewIds.contains(entry)) {
                    viewIds.add(entry);
                }
                collectViewEntries(viewClass, view, targetView, viewIds);
            }
        }
    }

    /**
     * Mutable record of one scanned view: owning class name, view id and alias title.
     */
    public static class ViewEntry {
        public String title;
        public String className;

        public int viewId;

        public ViewEntry(String className, int viewId, String title) {
            this.className = className;
            this.viewId = viewId;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public String getClassName() {
            return className;
        }

        public int getViewId() {
            return viewId;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setViewId(int viewId) {
            this.viewId = viewId;
        }
    }
}
