package com.lorderen.app.donghu.ui.near

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a plain function as a LiveData [Observer]; two wrappers are equal when they wrap the same function.
 */
internal class NearParkingFragmentObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {

    /**
     * Exposes the wrapped function so equals and hashCode, here and in other adapters, compare by
     * it.
     */
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun equals(other: Any?): Boolean {
        // Equality goes by the wrapped function, so adding or removing the same lambda twice
        // targets one observer rather than two distinct ones.
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Hash follows the wrapped function to stay consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    /**
     * Each LiveData value is handed straight to the wrapped function; nothing is filtered or
     * cached here.
     */
    override fun onChanged(value: T) {
        function(value)
    }
}
