/*
 * Implements one callback type whose behaviour is fixed by caseIndex at construction, so each
 * instance runs a single branch of invoke. Each branch casts the argument to the type it expects,
 * so passing the wrong type throws ClassCastException. The branches fall into groups: debug
 * toggles that write DebugSettings, a ConstraintLayout centring rule, settings and global UI state
 * producers, Compose transitions, integer negation, and remote-config callbacks that update
 * RemoteConfigStore and RemoteConfigApplier and from them NewUserSafeStrategy and
 * JourneyPreferences. The class holds no state of its own beyond caseIndex; all branches work
 * through those shared global objects.
 */
package app.background

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeOut
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.tween
import androidx.constraintlayout.compose.ConstrainScope

import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.google.android.play.core.appupdate.iIll1i11
import com.yandex.div.internal.parser.JsonParsers

import app.remoteconfig.fetchRemoteConfig
import app.analytics2.AnalyticsFacade as AnalyticsLogger
import app.channel2.ChannelRegistry
import app.compose.CountryConfig
import app.debug.DebugSettings
import app.dialog.state.GlobalUiState
import app.journey2.JourneyPreferences
import app.newuser.safe.NewUserSafeStrategy
import app.remoteconfig.TriggerMode
import app.remoteconfig.RemoteConfigApplier
import app.remoteconfig.RemoteConfigStore
import config.RemoteConfigSettingsBuilder
import app.settings.SettingUiState
import app.settings.SettingsCache
import app.bridge.AppHelperUtils as AppTransitions
import config.ConfigValue

// Shared single-argument callback; caseIndex selects which action runs.
class UiActionFunction(
    val caseIndex: Int
): (Any?) -> Any? {
  /**
   * Side-effect branches return Unit; branches 6 to 10 and 13 to 22 return a computed value the
   * caller is expected to use.
   */
  override fun invoke(oaItem: Any?): Any? {
    when (caseIndex) {
      0 -> {
        // A null argument fails this non-null cast. Enabling revenue debugging switches
        // appIdDebugState off first; disabling leaves it as it was.
        val checked = oaItem as Boolean
        val checkedVal = checked
        if (checkedVal) {
          DebugSettings.appIdDebugState.value = false
        }
        DebugSettings.eventRevenueDebugState.value = checked
        return Unit
      }

      1 -> {
        val checked = oaItem as Boolean
        val checkedVal = checked
        if (checkedVal) {
          DebugSettings.dailyTaskDebugState.value = false
        }
        // In both branches dailyTaskDebugState ends equal to checked.
        DebugSettings.dailyTaskDebugState.value = checked
        return Unit
      }

      2 -> {
        val checked = oaItem as Boolean
        val checkedVal = checked
        // Both the plain flag and the observable setting are written, and the toast appears on
        // every toggle, whichever way it goes.
        DebugSettings.netWorkDebugFlag = checkedVal
        DebugSettings.eventRevenueDebugSetting.value = checked
        ConfigValue.showToast("重启APP生效")
        return Unit
      }

      3 -> {
        val checked = oaItem as Boolean
        val checkedVal = checked
        DebugSettings.netWorkDebugState.value = checked
        // Toggling the logger is best effort; failures are ignored.
        try {
          // If getDelegate returns null, the safe call skips enableLog.
          AnalyticsLogger.getDelegate()?.enableLog(0, checkedVal)
        } catch (e: Throwable) {
        }
        return Unit
      }

      4 -> {
        val oa = oaItem as ConstrainScope
        // Linking all four edges to the parent centres the element on both axes.
        oa.start.linkTo(oa.parent.start)
        oa.end.linkTo(oa.parent.end)
        oa.top.linkTo(oa.parent.top)
        oa.bottom.linkTo(oa.parent.bottom)
        return Unit
      }

      5 -> {
        val oa1 = oaItem as Float
        return Unit
      }

      6 -> {
        val oa = oaItem
        // Identity: the argument comes back unchanged, null included.
        return oa
      }

      7 -> {
        val oa = oaItem as SettingUiState
        // Comparing with true turns a null cached value into false.
        val soundOn = SettingsCache.getSoundEnabled() == true
        val vibrationOn = SettingsCache.getVibrationEnabled() == true
        val showSwitch = CountryConfig.showSwitchEnable
        val manualAction = CountryConfig.countrySwitch
        // The return value is discarded, so the call is made only for its side effects.
        ChannelRegistry.appInfo()
        // copy keeps every other field of the incoming state; appVersion is always the fixed
        // literal.
        return oa.copy(
          appVersion = "1.0.8",
          soundSwitch = soundOn,
          vibrationSwitch = vibrationOn,
          showContentMatching = showSwitch,
          contentMatching = manualAction
        )
      }

      8 -> {
        val oa = oaItem as GlobalUiState
        // Branches 8 and 9 ignore the incoming state and return a new GlobalUiState built with
        // true or false.
        return GlobalUiState(true)
      }

      9 -> {
        val oa2 = oaItem as GlobalUiState
        return GlobalUiState(false)
      }

      10 -> {
        return JsonParsers.i1iL1ILlll1lL(oaItem)
      }

      11 -> {
        val oa1 = oaItem as Boolean
        if (oa1) {
          // Enabling manual country copies the current country into dailyTaskValue before the flag
          // is set.
          DebugSettings.dailyTaskValue.value =
            CountryConfig.country
          DebugSettings.manualCountryEnabledState.value = oa1
        } else {
          DebugSettings.manualCountryEnabledState.value = oa1
          // Disabling passes CountryConfig.refreshCountry to iIll1i11 as a block instead of
          // calling it here.
          iIll1i11(block = {
            CountryConfig.refreshCountry()
          })
        }
        return Unit
      }

      12 -> {
        val oa1 = oaItem as String
        return Unit
      }

      13 -> {
        val oa = oaItem as AnimatedContentTransitionScope<*>
        return AppTransitions.createDefaultEnterTransition()

      }

      14 -> {
        val oa = oaItem as AnimatedContentTransitionScope<*>
        // targetAlpha 0.99 means the content fades only from 1.0 to 0.99 over 500 ms; branch 15
        // mirrors this, starting at 0.99.
        return fadeOut(tween(500), 0.99f)
      }

      15 -> {
        val oa = oaItem as AnimatedContentTransitionScope<*>
        return fadeIn(tween(500), 0.99f)
      }

      16 -> {
        val oa = oaItem as AnimatedContentTransitionScope<*>
        return AppTransitions.createDefaultExitTransition()

      }

      17 -> {
        val oa = oaItem as AnimatedContentTransitionScope<*>
        // Branches 17 to 20 turn the transition off entirely.
        return EnterTransition.None

      }

      18 -> {
        val oa = oaItem as AnimatedContentTransitionScope<*>
        return ExitTransition.None

      }

      19 -> {
        val oa = oaItem as AnimatedContentTransitionScope<*>
        return EnterTransition.None

      }

      20 -> {
        val oa = oaItem as AnimatedContentTransitionScope<*>
        return ExitTransition.None

      }

      21 -> {
        val oa1 = oaItem as Int
        // Branches 21 and 22 negate, for example 40 gives -40; Int.MIN_VALUE overflows and comes
        // back unchanged.
        return -oa1
      }

      22 -> {
        val oa1 = oaItem as Int
        return -oa1
      }

      23 -> {
        val oa = oaItem as RemoteConfigSettingsBuilder
        return Unit
      }

      24 -> {
        // The interstitial_ad_resume_trigger callback, as FetchCompleteHandler has it: a missing
        // key (null) throws.
        val state = oaItem as Boolean?
        RemoteConfigStore.interResumeAds = state!!
        return Unit
      }

      25 -> {
        val state = oaItem as Boolean?
        // The day0_int_strategy_config callback, as FetchCompleteHandler has it: a missing key
        // (null) throws.
        RemoteConfigStore.newUserSafe = state!!
        return Unit
      }

      26 -> {
        val success = oaItem as Boolean?
        RemoteConfigStore.fetchFailed = success == true
        return Unit
      }

      27 -> {
        val modeVal = oaItem as TriggerMode
        RemoteConfigApplier.analysisChannelMode = modeVal
        val userObj = ChannelRegistry.stateHolder()
        // A new install switches newUserEnable on; nothing in this branch switches it back off.
        if (userObj.isNewInstall) {
          NewUserSafeStrategy.newUserEnable = true
        }
        // Without newUserEnable the mode is still stored, but enable is left untouched.
        if (!NewUserSafeStrategy.newUserEnable) {
          return Unit
        }
        // Ordinal 0 forces enable off, ordinal 1 forces it on, and ordinal 2 defers to the remote
        // value.
        when (RemoteConfigApplier.analysisChannelMode.ordinal) {
          0 -> NewUserSafeStrategy.enable =
            false

          1 -> {
            NewUserSafeStrategy.enable = true
          }

          2 -> {
            // When newUserSafe is already known it is applied at once; otherwise a remote fetch is
            // started through iIll1i11.
            val remoteValue: Boolean? = RemoteConfigStore.newUserSafe
            if (remoteValue != null) {
              NewUserSafeStrategy.updateEnable(remoteValue)
            } else {
              // No remote value yet; load it in the background.
              iIll1i11(block = {
                RemoteConfigStore.fetchRemoteConfig()
              })
            }
          }

          else -> throw NoWhenBranchMatchedException()
        }
        return Unit
      }

      28 -> {
        val modeVal = oaItem as TriggerMode
        RemoteConfigApplier.cacheMode = modeVal
        // Ordinal 2 stores the mode but leaves enableCache at its current value.
        when (RemoteConfigApplier.cacheMode.ordinal) {
          0 ->
            JourneyPreferences.enableCache = false

          1 ->
            JourneyPreferences.enableCache = true

          2 -> {}
          else -> throw NoWhenBranchMatchedException()
        }
        return Unit
      }

      else -> {
        // Every caseIndex outside 0 to 28, negatives included, lands here, and a null argument is
        // stored as null.
        val configValue = oaItem as Int?
        RemoteConfigApplier.configValue = configValue
        return Unit
      }
    }
  }
}
