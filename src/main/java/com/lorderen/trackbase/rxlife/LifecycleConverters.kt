package com.lorderen.trackbase.rxlife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableConverter

/**
 * 把数据流绑定到页面生命周期：页面销毁时自动取消订阅
 */
object LifecycleConverters {

    /**
     * Each subscription adds its own lifecycle observer. That observer disposes only its own
     * subscription when the owner reaches ON_DESTROY.
     */
    @JvmStatic
    fun <T : Any> bind(owner: LifecycleOwner): ObservableConverter<T, Observable<T>> =
        ObservableConverter { upstream ->
            upstream.doOnSubscribe { disposable ->
                owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                    if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
                })
            }
        }
}
