/*
 * Describes a selectable scene entry with icon, page link and jump type. Its serviceInfoList nests
 * further SceneBean entries, so entries can form a tree.
 */
package com.lorderen.app.donghu.model.data

class SceneBean {
    var id: String? = null
    var sceneId: String? = null
    var name: String? = null
    var selected = false
    var icon: String? = null
    var pageUrl: String? = null
    var jumpType: String? = null
    var serviceInfoList: List<SceneBean>? = null
    var infoId: String? = null

}
