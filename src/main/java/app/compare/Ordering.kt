package app.compare

import app.marker.ComparisonOperator
import app.util3.AppUtils

/** A condition's comparison code as an operator: 1 GreaterThan, -1 LessThan, anything else Equals. */
fun Int.toOrdering(): ComparisonOperator = AppUtils.toOrdering(this)
