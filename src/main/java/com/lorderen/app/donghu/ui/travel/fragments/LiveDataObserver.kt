/*
 * Adapts a lambda to a LiveData Observer that forwards each value unchanged. Equality and hashCode
 * follow the wrapped function, so two wrappers of the same lambda compare equal.
 */
package com.lorderen.app.donghu.ui.travel.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    // 两个包装同一函数的观察者视为相等
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
