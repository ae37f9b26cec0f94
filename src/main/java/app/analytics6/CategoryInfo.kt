/*
 * Holds a category name, a start time and an insertion-ordered image set; the public constructor
 * starts with an empty set.
 */
package app.analytics6

import java.util.LinkedHashSet

data class CategoryInfo private constructor(
    val name: String,
    val startTime: Long,
    val imageList: LinkedHashSet<Any>
) {
    constructor(name: String, startTime: Long) : this(name, startTime, LinkedHashSet<Any>())

    override fun toString(): String {
        return "CategoryInfo(name=$name, startTime=$startTime, imageList=$imageList)"
    }
}
