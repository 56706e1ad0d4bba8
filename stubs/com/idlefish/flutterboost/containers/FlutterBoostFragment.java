// Stand-in for FlutterBoost: containers.FlutterBoostFragment, a fragment that hosts one Flutter page. No Dart
// runs: it shows a plain placeholder naming the page (route "url").
package com.idlefish.flutterboost.containers;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

/**
 * Extends a plain androidx Fragment, whereas the real FlutterBoostFragment is a FlutterFragment,
 * so only the placeholder text is shown and no Flutter view is attached.
 */
public class FlutterBoostFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        return FlutterBoostActivity.placeholder(inflater.getContext(), args.getString(FlutterBoostActivity.EXTRA_URL));
    }

    public static class CachedEngineFragmentBuilder {
        private String url;
        private HashMap<String, Object> params;

        public CachedEngineFragmentBuilder url(String url) {
            this.url = url;
            return this;
        }

        public CachedEngineFragmentBuilder urlParams(Map<String, Object> params) {
            this.params = params == null ? null : new HashMap<>(params);
            return this;
        }

        public FlutterBoostFragment build() {
            FlutterBoostFragment fragment = new FlutterBoostFragment();
            Bundle args = new Bundle();
            args.putString(FlutterBoostActivity.EXTRA_URL, url);
            args.putSerializable(FlutterBoostActivity.EXTRA_URL_PARAM, params);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
