package app.loadmore;

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import app.ui.compose.NestedScrollConnectionAdapter;

/**
 * 下拉连接
 * 实现NestedScrollConnection接口，用于处理嵌套滚动中的下拉手势
 */
public final class FlingDownConnection extends NestedScrollConnectionAdapter {
    // 标志位，表示是否待处理下拉手势
    public boolean flingDownPending;

    /**
     * 滚动后的回调方法
     * 当发生滚动时被调用，用于检测和处理下拉手势
     *
     * @param source 嵌套滚动源
     * @param consumed 消费的滚动量
     * @param available 可用的滚动量
     * @return 返回实际消费的滚动量，这里始终返回0，表示不处理滚动
     */
    @Override
    public final long onPostScroll(int source, long consumed, long available) {
        // 取两个偏移量低 32 位中的浮点分量
        float dx = Float.intBitsToFloat((int) (consumed & 0xFFFFFFFFL));
        float dy = Float.intBitsToFloat((int) (available & 0xFFFFFFFFL));

        // 滚动源为 2 时，检测下拉手势
        if (source == 2 &&
                Math.abs(dx) < 0.1f && // 已消费的滚动量极小
                dy < -0.1f &&          // 剩余可用滚动量小于 -0.1
                !flingDownPending) {
            // 标记下拉手势待处理
            flingDownPending = true;
        }

        // 不处理滚动
        return 0L;
    }

    /**
     * 飞行前的回调方法
     * 在惯性飞行开始前被调用，用于重置手势检测标志
     *
     * @param velocity 速度
     */
    @Override
    public final void onPreFlingStart(long velocity) {
        // 飞行开始时重置手势检测标志
        flingDownPending = false;
        // The flag is cleared before the adapter delegates to the default onPreFling, so a fling
        // always ends consumption in onPreScroll.
    }

    /**
     * 滚动前的回调方法
     * 在滚动发生前被调用，用于处理待处理的下拉手势
     *
     * @param source 嵌套滚动源
     * @param available 可用的滚动量
     * @return 有待处理的下拉手势时消费全部可用滚动量，否则返回0
     */
    @Override
    public final long onPreScroll(int source, long available) {
        // 滚动源不为 2 时重置手势检测标志
        if (source != 2) {
            // While the flag is set and the source is 2, every pre-scroll offset is reported as
            // consumed. It stays that way until a fling or a scroll from another source clears the
            // flag.
            flingDownPending = false;
        }

        // 如果有待处理的下拉手势，则消费滚动量
        return flingDownPending ? available : 0L;
    }
}
