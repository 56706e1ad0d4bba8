/*
 * Holds one mutable, nullable result string that stays null until assigned.
 */
package com.lorderen.app.donghu.model.data

class ScanResult {
    var result: String? = null
}
