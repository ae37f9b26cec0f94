/*
 * Renders a snapshot of the piece items as children of one custom Layout inside a full-size Box.
 * Layer properties come from LayoutPositionHandler, and sizing and placement come from
 * ItemsMeasurePolicy. The snapshot list is passed to playState before the Layout runs. It also
 * keys the remembered measure policy, which is rebuilt only when playState changes or the list's
 * contents compare unequal.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import com.renleria.puzzle.game.core.PieceItem
import puzzle.drag.DragLayerManager

//渲染拼图碎片的列表视图
@Composable
fun PieceList(
    playState: DragLayerManager,
    layoutList: SnapshotStateList<PieceItem>
) {
    // 获取拼图块列表的快照
    val pieceList = layoutList.toList()

    // 填满父布局的修饰符
    val fixedSize = Modifier.fillMaxSize()

    // 图层属性由拖拽状态提供
    val modifier = fixedSize.graphicsLayer {
        LayoutPositionHandler(playState)
    }

    // 最外层容器，拼图的总容器
    Box(modifier, contentAlignment = Alignment.TopStart,) {
        // 通知当前的拼图组配置
        playState.setContentPieces(pieceList)

        // 记住测量策略，仅在依赖发生更改时重新计算
        val measurePolicy = remember(playState, pieceList) {
            // 放置拼图组中的所有拼图块
            ItemsMeasurePolicy(pieceList,playState)
        }

        // 渲染列表
        Layout(
            content = {
                // 展开并渲染拼图块列表
                pieceList.forEach { item ->
                    val shimmer = item.stateShimmer?.value?:false
                    // Children are emitted in pieceList order, which is the order the measure
                    // policy receives them. A missing shimmer state counts as not selected, and
                    // any non-null alphaState marks the item as highlighted.
                    PieceItemView(
                        Modifier.fillMaxSize(),
                        item,
                        isSelected = shimmer,
                        highlighted = item.alphaState!=null
                    )
                }
            },
            measurePolicy = measurePolicy,
            modifier = fixedSize
        )
    }
}
