/*
 * Routes clicks from many library views through one View.OnClickListener. The constructor's id
 * picks a branch, targetObject is cast to the type that branch expects, and the matching handler
 * then runs with the clicked view. Most branches hand off to a method on the target's class. A few
 * do the work inline: replaying a button's tap logging and listeners under a crash guard,
 * resetting player track selections, switching a date picker's input mode, clearing text and
 * toggling password visibility. A target of the wrong type for its id makes the cast throw
 * ClassCastException, and an id outside 0 to 28 falls to the Pair branch.
 */
package app.crash

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.Pair
import android.view.View
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ExoPlayer
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.chartboost.sdk.impl.j9
import com.chartboost.sdk.impl.ok
import com.chartboost.sdk.impl.v8
import com.facebook.UserSettingsManager as ILILilI1l1ll_2
import com.facebook.appevents.AppEventsLoggerImpl as iILLIILii
import com.facebook.FacebookButtonBase as ilLLiIilIIl
import com.facebook.internal.WebDialog as il1LI1iI_2
import com.five_corp.ad.internal.layouter.g
import com.five_corp.ad.internal.view.G
import com.five_corp.ad.internal.view.c
import com.google.android.exoplayer2.ui.StyledPlayerControlView.SettingViewHolder as IiIIL11IIlL1l_2
import com.google.android.exoplayer2.ui.StyledPlayerControlView.AudioTrackSelectionAdapter as Il1iIlL1L_2
import com.google.android.exoplayer2.ui.R
import com.google.android.exoplayer2.ui.StyledPlayerControlView
import com.google.android.exoplayer2.ui.StyledPlayerControlView.TextTrackSelectionAdapter as iIiLLLL1IlL_2
import com.google.android.exoplayer2.ui.StyledPlayerControlViewLayoutManager as iIiLlilIi_2
import com.google.android.material.datepicker.MaterialDatePicker as I1iIIilLII1ii_2
import com.google.android.material.textfield.ClearTextEndIconDelegate as IIILLlIi1IilI_2
import com.google.android.material.textfield.PasswordToggleEndIconDelegate as ILIi1L11I1l
import com.inmobi.media.A2
import com.inmobi.media.e9
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.ILill1111LIIi
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate
import com.smaato.sdk.core.ui.WatermarkImageButton
import com.smaato.sdk.nativead.view.NativeAdRendererImpl
import com.smaato.sdk.nativead.view.RendererHelper
import com.yandex.div.core.view2.errors.ErrorView
import com.yandex.div.internal.widget.SelectView
import com.yandex.div.internal.widget.SwitchView
import com.yandex.div.internal.widget.menu.OverflowMenuWrapper
import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity

/**
 * Unified click listener.
 * [id] selects which action is run on [targetObject].
 */
class ClickDispatcher(
    val targetObject: Any?,
    val id: Int
) : View.OnClickListener {

    /**
     * Casts written as `as X?` pass a null targetObject on to the handler, while plain `as X`
     * casts (ids 3, 5, 6, 8 to 16 and 28) throw when targetObject is null.
     */
    override fun onClick(view: View) {
        // Delegate call based on ID
        when (id) {
            0 -> {
                j9.b.a(targetObject as j9?, view)
            }
            1 -> {
                ok.a(targetObject as ok?, view)
            }
            2 -> {
                v8.a(targetObject as v8?, view)
            }
            3 -> {
                (targetObject as g).a(view)
            }
            4 -> {
                MaxNativeAdView.i1lLLiILI(targetObject as MaxNativeAd?, view)
            }
            5 -> {
                val button = targetObject as ilLLiIilIIl
                // The class-level guard is checked first, and while it reports crashing the whole
                // click is dropped, listeners included; a second, per-instance guard covers only
                // the logging step.
                if (!CrashGuard.isCrashing(ilLLiIilIIl::class.java)) {
                    try {
                        val context: Context = button.context
                        if (!CrashGuard.isCrashing(button)) {
                            try {
                                val logger = iILLIILii(context, null)
                                val eventName = button.analyticsButtonTappedEventName
                                // The tap is logged only when
                                // ILILilI1l1ll_2.getAutoLogAppEventsEnabled() is true, but the
                                // logger above is built in either case.
                                if (ILILilI1l1ll_2.getAutoLogAppEventsEnabled()) {
                                    logger.iLlll1lIIL(null, eventName)
                                }
                            } catch (e: Throwable) {
                                // A logging failure is reported against this button instance, and
                                // the listener dispatch below still runs.
                                CrashGuard.handleThrowable(button, e)
                            }
                        }
                        // internalOnClickListener takes precedence, and externalOnClickListener
                        // runs only when the internal one is null, so at most one listener fires
                        // per click.
                        val listener = button.internalOnClickListener
                        if (listener != null) {
                            listener.onClick(view)
                        } else {
                            button.externalOnClickListener?.onClick(view)
                        }
                    } catch (e: Throwable) {
                        // Failures in the context lookup or in the listeners are reported against
                        // the class, not the instance.
                        CrashGuard.handleThrowable(ilLLiIilIIl::class.java, e)
                    }
                }
            }
            6 -> {
                (targetObject as il1LI1iI_2).cancel()
            }
            7 -> {
                StyledPlayerControlView.onFullScreenButtonClicked(targetObject as StyledPlayerControlView?)
            }
            8 -> {
                val view = targetObject as Il1iIlL1L_2

                val dialogView = view.`this$0`
                val exoPlayer = dialogView.player

                // A null player leaves everything unchanged, including the open settings window.
                if (exoPlayer != null) {
                    // The player is cast to ExoPlayer here and again below, so any other player
                    // type makes the click throw.
                    val params: TrackSelectionParameters = (exoPlayer as ExoPlayer).trackSelectionParameters
                    val player = dialogView.player
                    val builder = TrackSelectionParameters.Builder(params)
                    // Overrides for type 1 are cleared and that type is re-enabled; the settings
                    // row 1 subtext is then set to the auto label to match.
                    builder.clearOverridesOfType(1)
                    builder.setTrackTypeDisabled(1, false)
                    val defaultTrackSelector = player as ExoPlayer
                    defaultTrackSelector.trackSelectionParameters = builder.build()
                    dialogView.settingsAdapter.subTexts[1] =
                        dialogView.resources.getString(R.string.exo_track_selection_auto)
                    // The window is dismissed only after the new parameters are set, so a throw
                    // while applying them leaves it open.
                    dialogView.settingsWindow.dismiss()
                }
            }
            9 -> {
                val inflateVal = targetObject as IiIIL11IIlL1l_2
                val dialogView = inflateVal.`this$0`
                // adapterPosition picks the action: row 0 opens the playback speed list, row 1 the
                // audio track list, and any other position, including -1 for a detached holder,
                // only dismisses the window.
                val target = inflateVal.adapterPosition

                val option = dialogView.settingsButton
                if (target == 0) {
                    dialogView.displaySettingsWindow(dialogView.playbackSpeedAdapter, option)
                } else if (target == 1) {
                    dialogView.displaySettingsWindow(dialogView.audioTrackSelectionAdapter, option)
                } else {
                    dialogView.settingsWindow.dismiss()
                }
            }
            10 -> {
                val view = targetObject as iIiLLLL1IlL_2

                val dialogView = view.`this$0`
                val exoPlayer = dialogView.player

                // As with id 8, a null player changes nothing; unlike id 8, no subtext is updated
                // and no track type is re-enabled.
                if (exoPlayer != null) {
                    val params: TrackSelectionParameters = (exoPlayer as ExoPlayer).trackSelectionParameters
                    val player = dialogView.player
                    val builder = TrackSelectionParameters.Builder(params)
                    // Same flow as id 8, but for track type 3 and with the ignored text selection flags -3.
                    builder.clearOverridesOfType(3)
                    builder.setIgnoredTextSelectionFlags(-3)
                    val defaultTrackSelector = player as ExoPlayer
                    defaultTrackSelector.trackSelectionParameters = builder.build()
                    dialogView.settingsWindow.dismiss()
                }
            }
            11 -> {
                val provider = targetObject as iIiLlilIi_2
                // Hide callbacks are reset for every click, and a view whose id is neither
                // overflow button gets only that reset, with no animation.
                provider.resetHideCallbacks()
                if (view.getId() == R.id.exo_overflow_show) {
                    provider.overflowShowAnimator.start()
                } else if (view.getId() == R.id.exo_overflow_hide) {
                    provider.overflowHideAnimator.start()
                }
            }
            12 -> {
                val scrubber = targetObject as I1iIIilLII1ii_2

                val onScrubbingChangeListener = scrubber.getDateSelector()

                // The confirm button is enabled only when the selector reports a complete
                // selection, checked before the mode switch.
                scrubber.confirmButton.setEnabled(onScrubbingChangeListener.isSelectionComplete())
                // Toggled before being passed to updateToggleContentDescription, which therefore sees the new state.
                scrubber.headerToggleButton.toggle()

                // Update state.
                scrubber.inputMode =
                    if (scrubber.inputMode == 1) 0 else 1
                // inputMode already holds the switched value here (1 becomes 0, any other value
                // becomes 1), so both the description and the restarted picker fragment follow the
                // new mode.
                scrubber.updateToggleContentDescription(scrubber.headerToggleButton)
                scrubber.startPickerFragment()
            }
            13 -> {
                val inputLayout = targetObject as IIILLlIi1IilI_2

                // Without an input, refreshIconState is not called either.
                val inputFrameLayout = inputLayout.editText ?: return

                val editable = inputFrameLayout.getText()
                // getText can return null, in which case clearing is skipped but refreshIconState
                // still runs.
                editable?.clear()

                inputLayout.refreshIconState()
            }
            14 -> {
                val container = targetObject as com.google.android.material.textfield.DropdownMenuEndIconDelegate
                container.showHideDropdown()
            }
            15 -> {
                val inputLayout = targetObject as ILIi1L11I1l

                val editText = inputLayout.editText ?: return
                // selectionEnd is saved before the transformation switch and applied again below;
                // a value of -1, meaning no selection, skips the restore.
                val cursorPos = editText.selectionEnd

                // Set the transformation method (Visible or Hidden)
                if (inputLayout.editText != null && inputLayout.editText.transformationMethod is PasswordTransformationMethod) {
                    // An active password transformation is removed so the text shows; any other
                    // state, including no transformation, switches to hiding the text.
                    inputLayout.editText.transformationMethod = null
                } else {
                    inputLayout.editText.setTransformationMethod(PasswordTransformationMethod.getInstance())
                }

                // Restore cursor position if it was valid
                if (cursorPos >= 0) {
                    inputLayout.editText.setSelection(cursorPos)
                }

                // Update controller state
                inputLayout.refreshIconState()
            }
            16 -> {
                val behavior = targetObject as ILill1111LIIi
                behavior.IiiiiI1li.i1lLLiILI("https://cdn-f.adsmoloco.com/moloco-cdn/privacy.html")
            }
            17 -> {
                SmaatoSdkViewDelegate.i1iL1ILlll1lL(targetObject as SmaatoSdkViewDelegate?, view)
            }
            18 -> {
                WatermarkImageButton.i1lLLiILI(targetObject as WatermarkImageButton?, view)
            }
            19 -> {
                NativeAdRendererImpl.i1iL1ILlll1lL(targetObject as NativeAdRendererImpl?, view)
            }
            20 -> {
                // Here the view is passed first and the target is cast to Runnable, unlike the
                // neighbouring branches.
                RendererHelper.i1iL1ILlll1lL(view, targetObject as Runnable?)
            }
            21 -> {
                SelectView.IlLL11iiiIlLL(targetObject as SelectView?, view)
            }
            22 -> {
                SwitchView.i1lLLiILI(targetObject as SwitchView?, view)
            }
            23 -> {
                OverflowMenuWrapper.i1lLLiILI(targetObject as OverflowMenuWrapper?, view)
            }
            24 -> {
                IntegrationInspectorActivity.i1lLLiILI(targetObject as IntegrationInspectorActivity?, view)
            }
            25 -> {
                A2.a(targetObject as A2?, view)
            }
            26 -> {
                e9.a(targetObject as e9?, view)
            }
            27 -> {
                ErrorView.i1iL1ILlll1lL(targetObject as ErrorView?, view)
            }
            28 -> {
                (targetObject as G).a(view)
            }
            else -> {
                // Any id not matched above, including negative ids and ids over 28, ends here and
                // expects a Pair target; the nullable cast lets null through.
                c.a(targetObject as Pair<*, *>?, view)
            }
        }
    }

}
