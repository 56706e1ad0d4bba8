/*
 * Pairs a tag's name with a url, both non-null strings.
 */
package com.lorderen.app.donghu.model.response

data class TagsResponse(

    var name: String,
    var url: String

)
