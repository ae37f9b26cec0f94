package app.ui.loadstate

import java.util.ArrayList

/**
 * 初始加载成功状态
 * @param dataList 数据列表
 */
data class LoadInitSuccess(val dataList: ArrayList<*>) : ListLoadState()
