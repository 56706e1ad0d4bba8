/*
 * Builds every subclassed screen in onCreate. It inflates the shared base layout, resolves the
 * ViewModel and binding classes from the subclass's type arguments through VBReflect, inserts the
 * optional title bar, adds the binding root as content and wraps it in a LoadService with empty,
 * loading and error layouts. addLoadingUiChange then observes the three LiveData in the
 * ViewModel's loadingChange and turns each loading type into a dialog, a state layout or the
 * custom hooks. The page hooks run later, once the lifecycle reaches ON_CREATE. Subclasses
 * customise through the getters, which return null to keep the base layouts, and through the empty
 * hook methods.
 */
package com.lorderen.lib.mvvmhelper.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorderen.lib.mvvmhelper.databinding.ActivityBaseBinding;
import com.lorderen.lib.mvvmhelper.ext.LoadingExtKt;
import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback;
import com.lorderen.lib.mvvmhelper.loadsir.core.LoadService;
import com.lorderen.lib.mvvmhelper.widget.state.BaseEmptyCallback;
import com.lorderen.lib.mvvmhelper.widget.state.BaseErrorCallback;
import com.lorderen.lib.mvvmhelper.widget.state.BaseLoadingCallback;
import com.lorderen.trackbase.loading.LoadingState;
import com.lorderen.trackbase.state.LoadStatusEntity;

/**
 * Activity 基类：按第一个泛型参数创建 ViewModel，按第二个填充 ViewBinding；
 * 标题栏放在内容上方，内容外包一层状态布局（加载、空、错误），并响应 ViewModel 的加载状态。
 */
public abstract class BaseVBActivity<VM extends BaseViewModel, VB extends ViewBinding> extends AppCompatActivity {

    /**
     * Scoped to this activity through ViewModelProvider(this), so the same instance is returned
     * after a configuration change.
     */
    public VM mViewModel;

    public VB mBinding;

    public LoadService uiStatusManger;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityBaseBinding base = ActivityBaseBinding.inflate(getLayoutInflater());
        setContentView(base.getRoot());
        // Takes the first type argument that extends BaseViewModel. It must be set before
        // addLoadingUiChange, which observes it.
        mViewModel = new ViewModelProvider(this).get(VBReflect.<VM>typeArgument(getClass(), BaseViewModel.class));
        // Calls the static inflate(LayoutInflater) of the first type argument that implements
        // ViewBinding; a raw or type-variable argument makes typeArgument throw.
        mBinding = VBReflect.invoke(VBReflect.typeArgument(getClass(), ViewBinding.class), "inflate",
                new Class<?>[]{LayoutInflater.class}, getLayoutInflater());
        if (showTitleBar()) {
            View titleBarView = getTitleBarView();
            if (titleBarView != null) {
                // Index 0 places the title bar above baseContentView; when getTitleBarView returns
                // null, nothing is added.
                base.baseRootView.addView(titleBarView, 0);
            }
        }
        initImmersionBar();
        base.baseContentView.addView(mBinding.getRoot());
        // State layouts are passed in the order empty, loading, error, each falling back to the
        // base callback when its getter returns null; a retry click goes to onLoadRetry.
        uiStatusManger = new LoadService(mBinding.getRoot(), v -> onLoadRetry(), stateLayout(getEmptyStateLayout(), new BaseEmptyCallback()),
                stateLayout(getLoadingStateLayout(), new BaseLoadingCallback()), stateLayout(getErrorStateLayout(), new BaseErrorCallback()));
        addLoadingUiChange();
        // 子类的 onCreate 走完（如注册事件总线）之后、onStart 之前再初始化页面
        getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            // Every other event is ignored, so initView, onRequestSuccess and onBindViewClick run
            // once per activity instance, in that order.
            if (event != Lifecycle.Event.ON_CREATE) return;
            initView(savedInstanceState);
            onRequestSuccess();
            onBindViewClick();
        });
    }

    private static Callback stateLayout(Callback callback, Callback defaultCallback) {
        // A non-null override wins, so a subclass replaces one state layout by returning its own
        // Callback.
        return callback != null ? callback : defaultCallback;
    }

    private void addLoadingUiChange() {
        mViewModel.getLoadingChange().getLoading().observe(this, setting -> {
            // 1 shows or closes the library dialog, and 3 routes to the custom hooks. 2 only
            // reacts to show, because the state layout leaves through showSuccess or showError. 0
            // and any other value are ignored.
            switch (setting.getLoadingType()) {
                case 1:
                    if (setting.isShow()) showLoading(setting); else dismissLoading(setting);
                    break;
                case 2:
                    if (setting.isShow()) showLoadingUi();
                    break;
                case 3:
                    if (setting.isShow()) showCustomLoading(setting); else dismissCustomLoading(setting);
                    break;
                default:
                    break;
            }
        });
        mViewModel.getLoadingChange().getShowError().observe(this, status -> {
            // Only type 2 switches the content to the error layout; onRequestError runs for every
            // loading type.
            if (status.getLoadingType() == 2) {
                showErrorUi(status.getErrorMessage());
            }
            onRequestError(status);
        });
        // The Boolean value is not read; any emission switches to the success state.
        mViewModel.getLoadingChange().getShowSuccess().observe(this, success -> showSuccessUi());
    }

    public VB getMBinding() {
        return mBinding;
    }

    public LoadService getUiStatusManger() {
        return uiStatusManger;
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    /**
     * 是否在内容上方显示标题栏
     */
    public boolean showTitleBar() {
        return true;
    }

    /**
     * 标题栏 View，showTitleBar 为 true 时放在内容上方
     */
    public View getTitleBarView() {
        return null;
    }

    protected void initImmersionBar() {
    }

    public void onBindViewClick() {
    }

    public void onRequestSuccess() {
    }

    /**
     * 状态布局里点击重新加载
     */
    public void onLoadRetry() {
    }

    public void onRequestError(LoadStatusEntity loadStatus) {
        // The default shows the error message as a short Toast; override it to handle errors
        // differently.
        Toast.makeText(this, loadStatus.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }

    public Callback getLoadingStateLayout() {
        return null;
    }

    public Callback getEmptyStateLayout() {
        return null;
    }

    public Callback getErrorStateLayout() {
        return null;
    }

    public void showSuccessUi() {
        uiStatusManger.showSuccess();
    }

    public void showLoadingUi() {
        // The state is chosen by class. A fresh fallback instance therefore names the same state
        // that onCreate registered, as long as the getter keeps returning the same class.
        uiStatusManger.showCallback(stateLayout(getLoadingStateLayout(), new BaseLoadingCallback()).getClass());
    }

    public void showEmptyUi() {
        showEmptyUi("");
    }

    public void showEmptyUi(String message) {
        showEmptyUi(false, true, message);
    }

    public void showEmptyUi(boolean finishVisible, boolean reloadVisible, String message) {
        uiStatusManger.showCallback(stateLayout(getEmptyStateLayout(), new BaseEmptyCallback()).getClass());
    }

    public void showErrorUi() {
        showErrorUi("");
    }

    public void showErrorUi(String message) {
        showErrorUi(false, true, message);
    }

    public void showErrorUi(boolean finishVisible, boolean reloadVisible, String message) {
        uiStatusManger.showCallback(stateLayout(getErrorStateLayout(), new BaseErrorCallback()).getClass());
    }

    public void showLoading(LoadingState setting) {
        // Shows the library dialog with the state's message; showCustomLoading and
        // dismissCustomLoading fall back to this pair unless overridden.
        LoadingExtKt.showLoadingExt(this, setting.getLoadingMessage());
    }

    public void showCustomLoading(LoadingState setting) {
        showLoading(setting);
    }

    public void dismissLoading(LoadingState setting) {
        LoadingExtKt.dismissLoadingExt();
    }

    public void dismissCustomLoading(LoadingState setting) {
        dismissLoading(setting);
    }
}
