/*
 * Text watcher that enables or disables one main view. The builder collects the fields; the
 * constructor registers itself on each one and runs a first check; every text change then rechecks
 * all fields. The listener is asked only when every field is non-empty, and its answer decides the
 * final state.
 */
package com.lorderen.trackbase.form;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 输入框联动：所有输入框都有内容（且监听器同意）时主按钮才可用
 */
public final class InputTextManager implements TextWatcher {

    private final View mainView;
    private final List<TextView> views;
    private final OnInputTextListener listener;

    private InputTextManager(Builder builder) {
        mainView = builder.mainView;
        views = builder.views;
        listener = builder.listener;
        for (TextView view : views) {
            view.addTextChangedListener(this);
        }
        // The first check makes the button match any pre-filled text before the user types.
        notifyChanged();
    }

    public static Builder with(Activity activity) {
        return new Builder();
    }

    public void notifyChanged() {
        boolean enabled = true;
        for (TextView view : views) {
            // Whitespace counts as content, since only an empty string fails this test.
            if (view.getText().toString().isEmpty()) {
                enabled = false;
                break;
            }
        }
        // Example: two fields with text and a listener that returns false leave the button
        // disabled.
        if (enabled && listener != null) {
            enabled = listener.onInputChange(this);
        }
        // mainView is dereferenced here, so setMain must be called before build.
        mainView.setEnabled(enabled);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An edit in any watched field rechecks all fields, not just the one that was edited.
        notifyChanged();
    }

    public interface OnInputTextListener {
        boolean onInputChange(InputTextManager manager);
    }

    public static final class Builder {
        private final List<TextView> views = new ArrayList<>();
        private View mainView;
        private OnInputTextListener listener;

        public Builder addView(TextView view) {
            views.add(view);
            return this;
        }

        public Builder setMain(View view) {
            mainView = view;
            return this;
        }

        public Builder setListener(OnInputTextListener listener) {
            this.listener = listener;
            return this;
        }

        public InputTextManager build() {
            return new InputTextManager(this);
        }
    }
}
