package app.ui.loadstate

/**
 * 初始加载缓存数据状态
 * @param dataList 缓存的初始数据列表
 */
data class LoadInitCached(val dataList: List<*>) : ListLoadState()
