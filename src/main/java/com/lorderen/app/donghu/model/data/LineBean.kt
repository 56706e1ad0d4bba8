/*
 * Holds a line code for a passing route, null until assigned.
 */
package com.lorderen.app.donghu.model.data

//途经线路
class LineBean {
    var lineCode: String? = null
}
