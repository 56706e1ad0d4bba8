/*
 * Nests problem categories as a tree: subclass holds child nodes of the same serializable type.
 */
package com.lorderen.app.donghu.model.response

import java.io.Serializable

data class FeedbackProblemResponse(
    val mainClass: String,
    val mainClassName: String,
    val problemParentClass: String,
    val problemParentClassName: String,
    val subclass: List<FeedbackProblemResponse>
) : Serializable
