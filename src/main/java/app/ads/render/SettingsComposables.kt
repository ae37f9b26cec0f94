// Written from its callers: no file of the first commit holds these. AppInitTask cases 12 and 13
// (lazy default factories; nothing in this tree creates those cases) read them: a composition local
// whose default is RewardType.DEFAULT, and ConfigValue.DEFAULT. Only the members read are here.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE")

package app.ads.render

import androidx.compose.runtime.StaticProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object SettingsComposables {
    @JvmField
    val compositionLocal = staticCompositionLocalOf { RewardType.DEFAULT } as StaticProvidableCompositionLocal<RewardType>
}

enum class RewardType { DEFAULT }

enum class ConfigValue { DEFAULT }
