/*
 * A string-values map whose toString prints Headers followed by its entries; the Int constructor
 * ignores its number.
 */
package app.http.url

import io.ktor.util.StringValuesImpl as StringValuesMap

class Headers2 : StringValuesMap, ConfigValue {
    constructor(values: Map<String, List<String>>) : super(values)

    constructor(map: Map<String, List<String>>, i: Int) : super(map)

    final override fun toString(): String {
        return "Headers ${entries()}"
    }
}
