/*
 * Turns a Throwable-handling function into a LiveData Observer, so each emitted error goes
 * straight to that function; adapters wrapping the same function compare equal.
 */
package com.lorderen.app.donghu.ui.main.carcode.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class StandardCodeFragmentObserverAdapter(private val function: Function1<Throwable?, Unit>) : Observer<Throwable?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Matches hashCode, since both depend only on the wrapped delegate.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Throwable?) {
        return function.invoke(t)
    }
}
