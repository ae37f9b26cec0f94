/*
 * Carries one load-more page, printed under the name LoadMoreSuccess.
 */
package app.ui.loadstate

/**
 * 加载更多成功状态
 * @param dataList 新加载的数据列表
 */
data class LoadMoreSuccess2(val dataList: List<*>) : ListLoadState() {
    override fun toString(): String = "LoadMoreSuccess(dataList=$dataList)"
}
