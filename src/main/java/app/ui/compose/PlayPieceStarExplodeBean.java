/*
 * Holds the values of one star in an explosion effect: a center Offset packed into a long, a start
 * point, an angle, a starting scale and a speed. All of these are final and together define
 * equality, hashing and the string form. Only the mutable elapsed counter is left out of all
 * three.
 */
package app.ui.compose;

import app.compose.shim.Offset;

public final class PlayPieceStarExplodeBean {
    public final long center;
    public final float startX;
    public final float startY;
    public final float angle;
    public final float initScale;
    public final float speed;
    /**
     * This is the only mutable field and it starts at 0. It is excluded from equals and hashCode,
     * so two stars that differ only in elapsed are equal, and changing it does not alter the hash.
     */
    public long elapsed;

    public PlayPieceStarExplodeBean(long center, float startX, float startY, float angle, float initScale, float speed) {
        this.center = center;
        this.startX = startX;
        this.startY = startY;
        this.angle = angle;
        this.initScale = initScale;
        this.speed = speed;
        this.elapsed = 0L;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayPieceStarExplodeBean)) return false;
        PlayPieceStarExplodeBean o = (PlayPieceStarExplodeBean) other;
        // The packed center is compared through Offset.equals rather than by comparing the raw
        // long with ==.
        if (!Offset.equals(this.center, o.center)) return false;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // Float.hashCode.
        if (Float.compare(this.startX, o.startX) != 0) return false;
        if (Float.compare(this.startY, o.startY) != 0) return false;
        if (Float.compare(this.angle, o.angle) != 0) return false;
        if (Float.compare(this.initScale, o.initScale) != 0) return false;
        return Float.compare(this.speed, o.speed) == 0;
    }

    @Override
    public int hashCode() {
        // The hash is seeded from center and folds in the float fields in declaration order. speed
        // is added last without a multiplier.
        int h = Long.hashCode(this.center) * 31;
        h = androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(this.startX, h, 31);
        h = androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(this.startY, h, 31);
        h = androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(this.angle, h, 31);
        h = androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(this.initScale, h, 31);
        return Float.hashCode(this.speed) + h;
    }

    @Override
    public String toString() {
        // elapsed is not printed, which matches its absence from equals.
        return "PlayPieceStarExplodeBean(center=" + Offset.toString(this.center)
                + ", startX=" + this.startX
                + ", startY=" + this.startY
                + ", angle=" + this.angle
                + ", initScale=" + this.initScale
                + ", speed=" + this.speed + ")";
    }
}
