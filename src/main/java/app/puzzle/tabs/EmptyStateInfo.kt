/*
 * Holds the string and drawable resource IDs for one ConditionType's empty state and gives the
 * holder value semantics. Equality, hashing and text output all use the same five fields, so equal
 * objects always hash alike.
 */
package app.puzzle.tabs

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

public 
class EmptyStateInfo(
    public val type: ConditionType,
    @StringRes public val titleRes: Int,
    @StringRes public val emptyTextRes: Int,
    @DrawableRes public val emptyIconRes: Int,
    @StringRes public val buttonTextRes: Int
) {

 
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class is compared, so an instance of a subclass is never equal to a
        // plain EmptyStateInfo, even with identical fields.
        if (javaClass != other?.javaClass) return false

        other as EmptyStateInfo

        if (type != other.type) return false
        if (titleRes != other.titleRes) return false
        if (emptyTextRes != other.emptyTextRes) return false
        if (emptyIconRes != other.emptyIconRes) return false
        if (buttonTextRes != other.buttonTextRes) return false

        return true
    }

 
    override fun hashCode(): Int {
        var result = type.hashCode()
        // Each step multiplies by 31 before adding the next field, so the order of the fields
        // changes the hash.
        result = 31 * result + titleRes
        result = 31 * result + emptyTextRes
        result = 31 * result + emptyIconRes
        result = 31 * result + buttonTextRes
        return result
    }

  
    override fun toString(): String {
        return "MyInfo(" +
                "type=$type, " +
                "titleRes=$titleRes, " +
                "emptyTextRes=$emptyTextRes, " +
                "emptyIconRes=$emptyIconRes, " +
                "buttonTextRes=$buttonTextRes" +
                ")"
    }
}
