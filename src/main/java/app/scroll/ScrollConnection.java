/*
 * A nested-scroll hook that lets a vertical drag move ScrollController's offset, keeping it within
 * maxOffset below and 0 above. onPreScroll takes upward drag while the offset is above maxOffset,
 * and onPostScroll takes leftover downward drag while it is below 0. Both decode the packed
 * Offset, move the offset through ScrollController.updateOffset so fraction follows, and return
 * the used part packed the same way with x set to 0. Drags that are mostly horizontal are left
 * alone.
 */
package app.scroll;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.SnapshotMutableIntStateImpl;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import app.ui.compose.NestedScrollConnectionAdapter;

public final class ScrollConnection extends NestedScrollConnectionAdapter {
    public final ScrollController state;

    public ScrollConnection(ScrollController scrollController) {
        this.state = scrollController;
    }

    @Override 
    public final long onPreScroll(int source, long available) {
        ScrollController scrollController = this.state;
        MutableIntState mutableIntState = scrollController.offset;

        // An Offset packs x in the high 32 bits and y in the low 32 bits, each as raw float bits.
        float x = Float.intBitsToFloat((int) (available >> 32));
        float y = Float.intBitsToFloat((int) (available & 4294967295L));

        // Acts only on a mostly vertical upward drag (y < 0) while the offset is still above
        // maxOffset; otherwise it returns 0 and consumes nothing.
        if (!(Math.abs(x) > Math.abs(y)) && Float.intBitsToFloat((int) (available & 4294967295L)) < 0.0F && ((SnapshotMutableIntStateImpl) mutableIntState).getIntValue() > scrollController.maxOffset) {
            float y2 = Float.intBitsToFloat((int) (available & 4294967295L));
            // The float y is truncated toward zero, so a drag of -2.7 moves the offset by -2.
            int newOffset = ((SnapshotMutableIntStateImpl) mutableIntState).getIntValue() + ((int) y2);
            // The whole drag fits: with offset 0, maxOffset -100 and y -30, the new offset is -30
            // and all of y is reported as consumed.
            if (newOffset >= scrollController.maxOffset) {
                ScrollController.updateOffset(scrollController, newOffset);

                int fl = Float.floatToRawIntBits(0.0F);
                int fl2 = Float.floatToRawIntBits(y2);
                // Packs x = 0 and y back into an Offset; masking the low word keeps a negative y's
                // sign bits out of the x half.
                return (((long) fl) << 32) | (((long) fl2) & 4294967295L);
            } else {
                // The drag overshoots: with offset -90 and y -30, newOffset is -120 and overshot
                // is -20. The offset stops at -100, and -30 - (-20) = -10 is consumed, leaving -20
                // for the child.
                float consumed = Float.intBitsToFloat((int) (available & 4294967295L));
                int overshot = newOffset - scrollController.maxOffset;
                float remains = consumed - ((float) overshot);

                ScrollController.updateOffset(scrollController, scrollController.maxOffset);

                int fl = Float.floatToRawIntBits(0.0F);
                int fl2 = Float.floatToRawIntBits(remains);
                return (((long) fl) << 32) | (((long) fl2) & 4294967295L);
            }
        }
        return 0L;
    }

    @Override 
    public final long onPostScroll(int source, long consumed, long available) {
        ScrollController scrollController = this.state;
        MutableIntState mutableIntState = scrollController.offset;

        float x = Float.intBitsToFloat((int) (available >> 32));
        float y = Float.intBitsToFloat((int) (available & 4294967295L));

        // Leftovers that are mostly horizontal are ignored.
        if (Math.abs(x) > Math.abs(y)) {
            return 0L;
        }
        // Takes leftover downward drag (y > 0) while the offset is below 0, pulling the offset
        // back toward 0.
        if (Float.intBitsToFloat((int) (available & 4294967295L)) > 0.0F && ((SnapshotMutableIntStateImpl) mutableIntState).getIntValue() < 0) {
            float availableY = Float.intBitsToFloat((int) (available & 4294967295L));
            int currentOffset = ((SnapshotMutableIntStateImpl) mutableIntState).getIntValue() + ((int) availableY);
            // Both branches move the offset and report the part of y they used as consumed.
            if (currentOffset <= 0) {
                // With offset -50 and y 20, the offset becomes -30 and all 20 is consumed.
                ScrollController.updateOffset(scrollController, currentOffset);

                int fl = Float.floatToRawIntBits(0.0F);
                int fl2 = Float.floatToRawIntBits(availableY);
                return (((long) fl) << 32) | (((long) fl2) & 4294967295L);
            } else {
                // With offset -10 and y 30, the sum is 20, so the offset is set to 0 and only 0 -
                // (-10) = 10 is consumed. This reads the offset before updateOffset writes 0;
                // swapping the two steps would report 0 as consumed.
                float remains = (float) 0 - ((SnapshotMutableIntStateImpl) mutableIntState).getIntValue();

                ScrollController.updateOffset(scrollController, 0);

                int fl = Float.floatToRawIntBits(0.0F);
                int fl2 = Float.floatToRawIntBits(remains);
                return (((long) fl) << 32) | (((long) fl2) & 4294967295L);
            }
        }
        return 0L;
    }
}
