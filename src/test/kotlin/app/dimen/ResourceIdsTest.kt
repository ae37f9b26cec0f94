/*
 * Resolves the resource id constants against the app's resource table under Robolectric, checking
 * each one by entry name, by value or by loading it.
 */
package app.dimen

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The numeric ids that the code holds resolve to resources of their type in the app's table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ResourceIdsTest {
    private val ctx = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun heldIdsResolve() {
        // The constant must equal the generated R id, not merely point at some string.
        assertEquals(com.renleria.puzzle.R.string.retry, StringRes.retry)
        assertEquals("retry", ctx.resources.getResourceEntryName(StringRes.retry))
        assertEquals("dp_10", ctx.resources.getResourceEntryName(app.res.dimens.DimenRes.dp_10))
        // The dimension must equal 10 times the display density, within 0.01, so dp_10 holds 10dp.
        assertEquals(10f * ctx.resources.displayMetrics.density, ctx.resources.getDimension(app.res.dimens.DimenRes.dp_10), 0.01f)
        // Opaque white as a signed ARGB int.
        assertEquals(0xFFFFFFFF.toInt(), ctx.getColor(ColorRes.white))
        assertNotNull(ctx.getDrawable(DrawableRes.splash_bg))
        assertNotNull(ResourcesCompat.getFont(ctx, FontRes.rubik_bold))
        assertEquals(12, ctx.resources.getStringArray(ArrayRes.months).size)
        // The DimenIds constant must match the id generated in resources.R.
        assertEquals(DimenIds.default_button_height, resources.R.dimen.default_button_height)
    }
}
