/*
 * Wraps a single scanned string, which may be null, in an immutable holder.
 */
package com.lorderen.app.donghu.model.data

class ScanInfo(val scanString: String?)
