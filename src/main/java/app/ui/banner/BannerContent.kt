// Written from its callers: what app/ui/banner/BannerComposables.BannerList calls but no file of the first commit holds:
// BannerContent(data, onItemClick), the page content of its AutoScrollHost (app/autoscroll/AutoScrollHost.kt), and
// ScrollStateHolder.settle(data), run once per appearance of the banner. Behaviour from the caller: a page shows its banner
// with BannerImage (this package) and a tap reports (index, bean) to onItemClick; settle gives the holder the banner count,
// the count app/journey/util/TaskDispatcher 5 takes currentIndex modulo (at least 1 there, as the holder starts).
package app.ui.banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import app.autoscroll.AutoScrollPageScope
import app.richmedia.compose.ScrollStateHolder
import com.renleria.puzzle.bean.BannerBean

@Composable
fun AutoScrollPageScope.BannerContent(data: List<BannerBean>, onItemClick: (Int, BannerBean) -> Unit) {
    val bean = data.getOrNull(page) ?: return
    Box(Modifier.clickable { onItemClick(page, bean) }) {
        // Keyed by the banner, so a page shows the new banner's image when the list is replaced.
        key(bean) { BannerImage(bean) }
    }
}

fun ScrollStateHolder.settle(data: List<*>) {
    count = data.size.coerceAtLeast(1)
}
