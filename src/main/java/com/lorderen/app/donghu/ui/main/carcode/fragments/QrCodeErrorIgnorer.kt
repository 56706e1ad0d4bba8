package com.lorderen.app.donghu.ui.main.carcode.fragments

/**
 * Same as the other handler: every error, null included, is dropped.
 */
internal object QrCodeErrorIgnorer : Function1<Throwable?, Unit> {
    /**
     * A stateless object, so one instance serves every place that needs a (Throwable?) -> Unit.
     */
    override fun invoke(e: Throwable?) {
        // The error is ignored.
    }
}
