// Stand-in for the Yandex Div parser validators (Yandex Div is not served here); called members only,
// under the scrambled names the app's merged code calls. The stand-in validators accept every value.
package com.yandex.div.internal.parser

interface ValueValidator<T> {
    fun isValid(value: T): Boolean
}

interface ListValidator<T> {
    fun isValid(list: MutableList<T>): Boolean
}

object JsonParsers {
    @JvmStatic
    fun i1lLLiILI(value: String): Boolean = true

    @JvmStatic
    fun IIILLlIi1IilI(list: List<*>): Boolean = true

    // The body of the library's AS_IS converter (returns its argument); UiActionFunction case 10.
    @JvmStatic
    fun i1iL1ILlll1lL(value: Any?): Any? = value
}

object JsonTopologicalSorting {
    @JvmStatic
    fun i1lLLiILI(value: String): Boolean = true
}
