/*
 * Wraps an array of scene type strings and compares responses by array contents rather than by
 * array identity.
 */
package com.lorderen.app.donghu.model.response

/**
 * 获取场景类型
 */
data class GetSceneTypesResp(
    var types: Array<String>
) {
    // 数组按内容比较
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GetSceneTypesResp

        if (!types.contentEquals(other.types)) return false

        return true
    }

    override fun hashCode(): Int {
        // Matches equals: the same elements in the same order give the same hash.
        return types.contentHashCode()
    }
}
