/*
 * Wraps a Kotlin function as a LiveData Observer whose onChanged calls that function. Equality and
 * hashCode come from the wrapped function, so two adapters around the same function count as the
 * same observer, for example in removeObserver.
 */
package com.lorderen.app.donghu.ui.travel.activitys

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MapsActivityObserverAdapter(private val function: Function1<@kotlin.ParameterName(name = "it") Any?, kotlin.Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        return when {
            other is Observer<*> && other is FunctionAdapter ->
                getFunctionDelegate() == other.getFunctionDelegate()
            else -> false
        }
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) { function(value) }
}
