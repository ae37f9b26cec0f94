/*
 * Wraps one expression so it can be hashed and written back to JSON.
 */
package div.value

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionValue(
    val value: Expression<*>,
) : JSONSerializable, Hashable {
    private var cachedHash: Int? = null

    /**
     * Computed on the first call from the class hash plus the expression's hash, then cached for
     * later calls.
     */
    override fun hash(): Int = cachedHash ?: run {
        (ExpressionValue::class.hashCode() + value.hashCode()).also {
            cachedHash = it
        }
    }

    /**
     * Uses the built-in parser component's writer for expression values to serialize this object.
     */
    override fun writeToJSON(): JSONObject = builtInParserComponent.let {
        it.expressionValueJsonEntityParser.value as ExpressionJsonWriter
    }.serialize(builtInParsingContext, this)
}
