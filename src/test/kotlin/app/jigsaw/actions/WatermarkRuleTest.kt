package app.jigsaw.actions

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import app.billing2.BillingSettings
import app.dialog.data.DialogData
import app.dialog.state.ShareSaveAction
import app.util4.PathUtils
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.LibraryDetail
import jigsaw.model.timer.JigsawLevels
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The watermark is drawn on a shared or saved picture only while the picture keeps it and the user is not subscribed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WatermarkRuleTest {
    @Test
    fun theWatermarkIsDrawnOnlyOnAWatermarkedPictureOfAnUnsubscribedUser() {
        val picture = JigsawLevels.resolveJigsawFile("p1", null).also { File(it).parentFile!!.mkdirs() }
        File(picture).outputStream().use { Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE); setHasAlpha(false) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        for ((watermark, subscribed) in listOf(true to false, true to true, false to false)) {
            BillingSettings.setEnabled(subscribed)
            val detail = LibraryDetail("p1", JigsawBean(uuid = "p1"), 1L, "c", JigsawAttr("p1", watermark = watermark))
            JigsawViewModel().handleIntent(ShareSaveAction(DialogData(detail, true)))
            repeat(10) { Thread.sleep(50); ShadowLooper.idleMainLooper() }
            // The shared copy: the only file of the temporary folder.
            val shared = File(PathUtils.tempDirKey.value as String).listFiles()!!.single().inputStream().use(BitmapFactory::decodeStream)
            // The placeholder icon_watermark is dark red, the middle of its mark 4% plus half of a sixth in from bottom-end.
            val mark = shared.getPixel(576 - 50, 576 - 50)
            assertEquals("watermark $watermark, subscribed $subscribed", watermark && !subscribed, Color.red(mark) > Color.blue(mark))
        }
    }
}
