/*
 * Describes a star explosion by its size range, star count and a packed center Offset. equals,
 * hashCode and toString all report a duration of 800 and a delay of 0 as constants, since no field
 * holds either value.
 */
package app.ui.compose;

import app.compose.shim.Offset;

public final class StarExplodeState {
    public final int minSize;
    public final int maxSize;
    public final long center;
    public final int starCount;

    /**
     * The constructor takes starCount before center, which is the reverse of the field order.
     */
    public StarExplodeState(int minSize, int maxSize, int starCount, long center) {
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.center = center;
        this.starCount = starCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StarExplodeState)) return false;
        StarExplodeState o = (StarExplodeState) other;
        // Only minSize, maxSize, center and starCount decide equality.
        if (this.minSize != o.minSize) return false;
        if (this.maxSize != o.maxSize) return false;
        // duration ignored in equality
        // delay ignored in equality
        if (!Offset.equals(this.center, o.center)) return false;
        return this.starCount == o.starCount;
    }

    @Override
    public int hashCode() {
        int h = Integer.hashCode(this.minSize) * 31;
        h = androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(this.maxSize, h, 31);
        // Every instance feeds the same two constants into the hash, so they shift all hashes
        // alike and never separate two instances. This keeps hashCode consistent with equals.
        h = androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(800, h, 31);  // duration stable
        h = androidx.appcompat.view.menu.i1lLLiILI.IIILLlIi1IilI(0, h, 31);    // delay stable
        // The long center is mixed in through a different helper from the one used for the int
        // values.
        h = androidx.appcompat.view.menu.i1lLLiILI.iilLiILi(h, 31, this.center);
        return Integer.hashCode(this.starCount) + h;
    }

    @Override
    public String toString() {
        String centerStr = Offset.toString(this.center);
        StringBuilder sb = new StringBuilder("StarExplodeState(minSize=");
        sb.append(this.minSize);
        sb.append(", maxSize=");
        sb.append(this.maxSize);
        sb.append(", duration=");
        // The duration and delay printed here are fixed constants, the same ones folded into
        // hashCode.
        sb.append(800);
        sb.append(", delay=");
        sb.append(0);
        sb.append(", center=");
        sb.append(centerStr);
        sb.append(", starCount=");
        sb.append(this.starCount);
        sb.append(")");
        return sb.toString();
    }
}
