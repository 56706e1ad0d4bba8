/*
 * Gives each subclassed fragment a binding, a ViewModel and a state layout, tied to the fragment's
 * view lifecycle. onCreateView inflates the binding through VBReflect and returns the LoadService
 * wrapper as the fragment's view. onViewCreated creates the ViewModel, subscribes to its
 * loadingChange with the view lifecycle owner and then runs the page hooks. The first onResume
 * after each view creation calls lazyLoadData, and onDestroyView drops the binding.
 */
package com.lorderen.lib.mvvmhelper.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorderen.lib.mvvmhelper.ext.LoadingExtKt;
import com.lorderen.lib.mvvmhelper.loadsir.callback.Callback;
import com.lorderen.lib.mvvmhelper.loadsir.core.LoadService;
import com.lorderen.lib.mvvmhelper.widget.state.BaseEmptyCallback;
import com.lorderen.lib.mvvmhelper.widget.state.BaseErrorCallback;
import com.lorderen.lib.mvvmhelper.widget.state.BaseLoadingCallback;
import com.lorderen.trackbase.loading.LoadingState;
import com.lorderen.trackbase.state.LoadStatusEntity;

/**
 * Fragment 基类：按第一个泛型参数创建 ViewModel，按第二个填充 ViewBinding，内容外包一层状态布局；
 * 第一次 onResume 时调用 lazyLoadData。
 */
public abstract class BaseVBFragment<VM extends BaseViewModel, VB extends ViewBinding> extends Fragment {

    /**
     * Created in onViewCreated, so it is still unset during the first onCreateView; it is
     * fragment-scoped and survives view recreation.
     */
    public VM mViewModel;

    public VB mBinding;

    /**
     * The cast requires an AppCompatActivity host; any other Context throws ClassCastException in
     * onAttach.
     */
    public AppCompatActivity mActivity;

    public LoadService uiStatusManger;

    /**
     * Reset in every onCreateView, so the flag tracks each view rather than the fragment.
     */
    private boolean isFirst = true;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = (AppCompatActivity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Trace: on a return from the back stack, onDestroyView runs, then onCreateView sets this
        // back to true, and the next onResume calls lazyLoadData again.
        isFirst = true;
        // Uses inflate(LayoutInflater, ViewGroup, boolean) with false, because the fragment
        // manager attaches the returned view to the container itself.
        mBinding = VBReflect.invoke(VBReflect.typeArgument(getClass(), ViewBinding.class), "inflate",
                new Class<?>[]{LayoutInflater.class, ViewGroup.class, boolean.class}, inflater, container, false);
        uiStatusManger = new LoadService(mBinding.getRoot(), v -> onLoadRetry(), stateLayout(getEmptyStateLayout(), new BaseEmptyCallback()),
                stateLayout(getLoadingStateLayout(), new BaseLoadingCallback()), stateLayout(getErrorStateLayout(), new BaseErrorCallback()));
        // The fragment's view is the LoadService wrapper, so onViewCreated receives the wrapper
        // and not the binding root.
        return uiStatusManger.getLoadLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ViewModelProvider(this) keys the store on the fragment, so a recreated view gets the
        // same ViewModel back.
        mViewModel = new ViewModelProvider(this).get(VBReflect.<VM>typeArgument(getClass(), BaseViewModel.class));
        addLoadingUiChange();
        // Runs initView, then onBindViewClick, then onRequestSuccess.
        initView(savedInstanceState);
        onBindViewClick();
        onRequestSuccess();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            lazyLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is valid only between onCreateView and onDestroyView; anything that runs
        // later must not read mBinding.
        mBinding = null;
    }

    private static Callback stateLayout(Callback callback, Callback defaultCallback) {
        return callback != null ? callback : defaultCallback;
    }

    private void addLoadingUiChange() {
        // The view lifecycle owner removes these observers when the view is destroyed, so
        // re-subscribing in the next onViewCreated does not pile up duplicates.
        mViewModel.getLoadingChange().getLoading().observe(getViewLifecycleOwner(), setting -> {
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
        mViewModel.getLoadingChange().getShowError().observe(getViewLifecycleOwner(), status -> {
            if (status.getLoadingType() == 2) {
                showErrorUi(status.getErrorMessage());
            }
            onRequestError(status);
        });
        mViewModel.getLoadingChange().getShowSuccess().observe(getViewLifecycleOwner(), success -> showSuccessUi());
    }

    public VB getMBinding() {
        return mBinding;
    }

    public LoadService getUiStatusManger() {
        return uiStatusManger;
    }

    public abstract void initView(@Nullable Bundle savedInstanceState);

    public void onBindViewClick() {
    }

    public void onRequestSuccess() {
    }

    /**
     * 第一次可见时加载数据
     */
    public void lazyLoadData() {
    }

    /**
     * 状态布局里点击重新加载
     */
    public void onLoadRetry() {
    }

    public void onRequestError(LoadStatusEntity loadStatus) {
        // Uses the host activity captured in onAttach as the Toast context.
        Toast.makeText(mActivity, loadStatus.getErrorMessage(), Toast.LENGTH_SHORT).show();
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
        // Looks the state up by class, as in the activity version.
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
        // The library dialog is attached to the host activity, not to the fragment.
        LoadingExtKt.showLoadingExt(mActivity, setting.getLoadingMessage());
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
