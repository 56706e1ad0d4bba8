package com.lorderen.app.donghu.ui.main.carcode.fragments

/**
 * Error handler that swallows any failure, including null, doing nothing.
 */
internal object StandardCodeInfoErrorIgnorer : Function1<Throwable?, Unit> {
    /**
     * A stateless object, so one shared instance can be passed as any error callback.
     */
    override fun invoke(e: Throwable?) {
        // The error is ignored.
    }
}
