package app.journey

import androidx.constraintlayout.compose.ConstrainScope

/**
 * Stateless, so one shared instance serves every caller.
 */
object ParentConstraint : (ConstrainScope) -> Unit {
    override fun invoke(p1: ConstrainScope) {
        p1.i1iL1ILlll1lL(p1.parent)
        p1.II1IlLi1iL.linkTo(p1.parent.iilLiILi)
    }
}
