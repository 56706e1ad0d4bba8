/*
 * Wraps a plain function as a LiveData Observer and forwards each value to it; two wrappers are
 * equal and hash alike when they hold the same function, so a lookup by an equal wrapper finds the
 * registered observer.
 */
package com.lorderen.app.donghu.ui.near

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class NearChargeFragment2ObserverAdapter(
    private val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        this.function(value)
    }

    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
