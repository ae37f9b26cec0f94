/*
 * Holds one header parameter name and value and compares both case-insensitively. hashCode
 * lowercases with Locale.ROOT, so params that are equal, such as charset=UTF-8 and Charset=utf-8,
 * hash alike.
 */
package app.http.url

import java.util.Locale

class HeaderValueParam(
    val paramName: String,
    val paramValue: String
) {
    override fun equals(other: Any?): Boolean {
        if (other is HeaderValueParam) {
            return other.paramName.equals(paramName, ignoreCase = true) &&
                    other.paramValue.equals(paramValue, ignoreCase = true)
        }
        return false
    }

    override fun hashCode(): Int {
        var result = paramName.lowercase(Locale.ROOT).hashCode()
        result += 31 * result + paramValue.lowercase(Locale.ROOT).hashCode()
        return result
    }

    override fun toString(): String {
        return "HeaderValueParam(name=$paramName, value=$paramValue, escapeValue=false)"
    }
}
