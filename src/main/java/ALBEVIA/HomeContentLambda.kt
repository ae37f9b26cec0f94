/*
 * Builds one of three Compose sections by driving the Composer directly: a debug panel column, a
 * row of bottom navigation items, or a theme picker box holding a grid, picked by caseIndex when
 * invoke runs. Each call casts the untyped receiver, composer and changed-flag arguments, then
 * casts the four captured values to the types that case expects. Every emitted layout node follows
 * the same sequence: resolve a measure policy, check the applier, start a reusable node, create or
 * reuse it, set policy, composition locals, composite key hash and modifier, emit children, then
 * endNode. Callbacks and small states sit in the composer's remembered slots, so the order of
 * rememberedValue and changed calls must stay fixed between recompositions.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class, ExperimentalMaterial3Api::class)

package ALBEVIA

import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.text.font.FontListFontFamily
import app.compose.composableLambda

import android.content.Context
import android.content.res.Resources

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

import app.background.UiActionFunction as IndexedCallback
import app.background.ActionLambda
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import app.debug.DebugSettings
import events.JourneyLambda as GridItemsBuilder
import app.home.ui.BottomNavItem
import app.home.ui.HomeTab
import app.ui.bridge.DeferredAction
import app.model2.JourneyTabUiState
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import app.compose.modifier.clickable
import app.compose.modifier.fixStatusBarPadding
import app.theme3.ThemeBundle
import app.dimen.DimenIds
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.util.FontSizeConverter
import app.callbacks.PointerInputHandler as PointerTapDetector
import settingsui.BottomSettle as DebugOptionsDropdown
import settingsui.CustomCountrySwitch
import app.callbacks.TipText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * A three-argument function object whose body is chosen by caseIndex; the same four capture fields
 * hold different types per case, so a constructor call must pass captures in the order and types
 * that the selected case casts them to, or invoke fails with a ClassCastException.
 */
class HomeContentLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * 0 selects the debug panel, 1 the bottom navigation row, and any other value falls to the
     * theme picker branch.
     */
    val caseIndex: Int
    /**
     * Shared state read by every case: case 0 appends its value to the first text line, case 1
     * treats it as a Boolean state for each item and its click action, and the last case hands it
     * to the pointer handler and watches it with composer.changed.
     */
    val selectedCountryState: MutableState<*>
    /**
     * Captures are untyped and stay unchecked until invoke casts them.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?

    constructor(
        selectedCountryState: MutableState<*>,
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Any?,
        index: Int
    ) {
        // No check ties index to the captures; the caller must match them to the branch.
        this.caseIndex = index
        this.selectedCountryState = selectedCountryState
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Fixes the case to 1 and stores tabs, route, journey state and callback in the order case 1
     * reads them; valueParameters becomes selectedCountryState.
     */
    constructor(
        homeTabs: Array<HomeTab>,
        selectedRoute: String?,
        journeyTabState: JourneyTabUiState,
        function: Function0<*>,
        valueParameters: MutableState<*>
    ) {
        // Setting caseIndex here is what routes this instance to the bottom navigation branch.
        this.caseIndex = 1
        this.firstCapture = homeTabs
        this.secondCapture = selectedRoute
        this.thirdCapture = journeyTabState
        this.fourthCapture = function
        this.selectedCountryState = valueParameters
    }

    /**
     * receiver is used only in case 1, as a RowScope; case 0 and the last case ignore it, and the
     * last case also ignores changedArg. Every branch returns Unit.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (caseIndex) {
            // Case 0 expects three MutableStates and one State whose value is a Boolean; the
            // Boolean cast at use time throws if it holds anything else.
            0 -> {
                // 调试信息面板
                val ipCountryState = firstCapture as MutableState<*>
                val afCountryState = secondCapture as MutableState<*>
                val apiCountrySourceState = thirdCapture as MutableState<*>
                val debugEnabledState = fourthCapture as State<*>
                val composer = composerArg as Composer
                val flags = changedArg as Int
                // The second argument is false only when bit 0x10 is set and bit 0x01 is clear.
                // For example, flags 16 or 48 give false, while 17 or 0 give true; the false path
                // ends in skipToGroupEnd below.
                if (composer.shouldExecute((flags and 0x11) != 16, flags and 1)) {
                    // Top arrangement and Start alignment stack the text lines and controls from
                    // the top-left corner.
                    val policy: MeasurePolicy = invokeComposableValue(composer, 0) { columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start
                    ) }
                    // Hash taken before the node starts; it is compared against a remembered slot
                    // below so the node is only updated when it differs.
                    val hashCode = composer.compositeKeyHashCode.hashCode()
                    val map: CompositionLocalMap = composer.currentCompositionLocalMap
                    val companion: Modifier.Companion = Modifier
                    // materialize resolves any composed modifier elements on the bare companion
                    // before it is set on the node.
                    val modifier = composer.materialize(companion)
                    val constructor = ComposeUiNode.Constructor
                    // When applier is null, the composition cannot continue, so this
                    // throws before any node is opened.
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    // When inserting is true a new node is built from the constructor;
                    // otherwise the existing node is reused. The Updater calls below run on both
                    // paths.
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    // Policy and locals are set on both insert and reuse paths; Updater.set only
                    // applies when the value differs from what the node holds.
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The hash is written on first insertion or when the remembered slot holds a
                    // different value; this read consumes a slot, so later rememberedValue calls
                    // depend on it staying here.
                    if (composer.inserting || composer.rememberedValue() != hashCode) {
                        composer.updateRememberedValue(hashCode)
                        composer.apply(hashCode, setCompositeKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(modifier, ComposeUiNode.SetModifier)
                    // String concatenation with a null state value yields the text "null" rather
                    // than failing.
                    val businessCountryText = (
                        "\u4e1a\u52a1\u56fd\u5bb6:" + selectedCountryState.value
                    )
                    val weight = FontWeight.Medium
                    val fontSize = 16.sp
                    // All four labels share the same color, 16 sp size and Medium weight, so they
                    // read as one block.
                    val color = Color(4281545523L)
                    invokeComposable(composer, 0) {
                        Text(businessCountryText, style = TextStyle(color = color, fontSize = fontSize, fontWeight = weight))
                    }
                    val ipCountryText = (
                        "IP\u56fd\u5bb6:" + ipCountryState.value
                    )
                    val fontSize1 = 16.sp
                    val color1 = Color(4281545523L)
                    invokeComposable(composer, 0) {
                        Text(ipCountryText, style = TextStyle(color = color1, fontSize = fontSize1, fontWeight = weight))
                    }
                    val afCountryText = (
                        "AF\u56fd\u5bb6:" + afCountryState.value
                    )
                    val fontSize2 = 16.sp
                    val color2 = Color(4281545523L)
                    invokeComposable(composer, 0) {
                        Text(afCountryText, style = TextStyle(color = color2, fontSize = fontSize2, fontWeight = weight))
                    }
                    val apiCountrySourceText = (
                        "\u8bf7\u6c42\u63a5\u53e3\u4f7f\u7528\u56fd\u5bb6\u6765\u6e90:" + apiCountrySourceState.value
                    )
                    val fontSize3 = 16.sp
                    val color3 = Color(4281545523L)
                    invokeComposable(composer, 0) {
                        Text(apiCountrySourceText, style = TextStyle(color = color3, fontSize = fontSize3, fontWeight = weight))
                    }
                    // The same 12 dp spacer is placed above and below the switch.
                    val spacing = 12f
                    invokeComposable(composer, 0) { Spacer(companion.height(spacing.dp)) }
                    val booleanValue = debugEnabledState.value as Boolean
                    val switchHeight = 50f
                    // The callback is created only when the slot is Composer.Empty and is never
                    // replaced later, so it captures nothing that changes between recompositions.
                    var onCheckedChange = composer.rememberedValue()
                    val empty = Composer.Empty
                    if (onCheckedChange === empty) {
                        onCheckedChange = IndexedCallback(11)
                        composer.updateRememberedValue(onCheckedChange)
                    }
                    // The switch shows the current Boolean of the debug state at a height of 50;
                    // what toggling does is left to the remembered callback.
                    CustomCountrySwitch(
                        booleanValue,
                        switchHeight,
                        onCheckedChange as Function1<Boolean, Unit>,
                        composer,
                        3462
                    )
                    invokeComposable(composer, 0) { Spacer(companion.height(spacing.dp)) }
                    // The state is read again here, after the switch; distinct replace-group keys
                    // for the two branches mean turning the flag off discards the dropdown's
                    // remembered states, so turning it back on starts expanded as false and
                    // re-reads the selection.
                    if (debugEnabledState.value as Boolean) {
                        composer.startReplaceGroup(-196449311)
                        // Expanded starts false the first time this group is composed.
                        var expandedValue = composer.rememberedValue()
                        if (expandedValue === empty) {
                            expandedValue = mutableStateOf(false)
                            composer.updateRememberedValue(expandedValue)
                        }
                        val expanded = expandedValue as MutableState<Boolean>
                        var selectedValue = composer.rememberedValue()
                        if (selectedValue === empty) {
                            // The reverse lookup maps the current daily task value to a display
                            // name; a missing entry gives null, which becomes an empty string.
                            // This runs once per group, so later changes to the daily task value
                            // do not refresh it while the group lives.
                            val selectedName =
                                DebugSettings.reverseEventNameMap[DebugSettings.dailyTaskValue.value] as String?
                            selectedValue = mutableStateOf(selectedName ?: "")
                            composer.updateRememberedValue(selectedValue)
                        }
                        val selectedOption = selectedValue as MutableState<String>
                        var keysValue = composer.rememberedValue()
                        if (keysValue === empty) {
                            // The option set is captured once and reused, so keys added to the map
                            // later are not shown until the group is recreated.
                            keysValue = (DebugSettings.eventNameMap as Map<*, *>).keys
                            composer.updateRememberedValue(keysValue)
                        }
                        val options = keysValue as Set<*>
                        val value = expanded.value
                        var onExpandedChange = composer.rememberedValue()
                        if (onExpandedChange === empty) {
                            // The expand toggle is built once over the expanded state and kept for
                            // the life of the group.
                            onExpandedChange = ActionLambda(expanded as MutableState<Any?>, 4)
                            composer.updateRememberedValue(onExpandedChange)
                        }
                        // 下拉菜单内容
                        invokeComposable(composer, 3120) { ExposedDropdownMenuBox(
                            value,
                            onExpandedChange as Function1<Boolean, Unit>,
                            content = composableLambda<@Composable ExposedDropdownMenuBoxScope.() -> Unit>(rememberComposableLambda(
                                2113936,
                                true,
                                DebugOptionsDropdown(selectedOption, expanded, options)
                            ))
                        ) }
                    } else {
                        // The disabled branch opens an empty group with its own key so the
                        // endReplaceGroup below always has a matching start.
                        composer.startReplaceGroup(-200499709)
                    }
                    // Closes whichever replace group was started, then endNode closes the column
                    // opened before the text lines.
                    composer.endReplaceGroup()
                    composer.endNode()
                } else {
                    // Skipping leaves the previously emitted panel untouched.
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // Case 1 lays out one column per tab inside the caller's RowScope.
            1 -> {
                // 底部导航栏
                val homeTabs = firstCapture as Array<HomeTab>
                val selectedRoute = secondCapture as String?
                val journeyTabState = thirdCapture as JourneyTabUiState
                val function = fourthCapture as Function0<*>
                val scope = receiver as RowScope
                val composer = composerArg as Composer
                var flags = changedArg as Int
                // When the scope bits are unset, the scope is checked: 4 if it changed, 2 if not.
                // For example, flags 16 with an unchanged scope become 18, which the check below
                // treats as skippable.
                if ((flags and 6) == 0) {
                    flags = flags or if (composer.changed(scope)) 4 else 2
                }
                // This check is false only when bits 0x02 and 0x10 are set and bit 0x01 is clear,
                // e.g. flags 18. In that case the whole row is skipped through skipToGroupEnd.
                if (composer.shouldExecute((flags and 0x13) != 18, flags and 1)) {
                    // Tabs are emitted in array order; an empty array emits no nodes.
                    for (index in 0..homeTabs.lastIndex) {
                        val tab = homeTabs[index]
                        // A null route only matches a tab whose route is also null.
                        val isSelected = selectedRoute == tab.route
                        // Weight 1 on each item splits the row evenly, so four tabs each get a
                        // quarter of the width.
                        val itemModifier = with(scope) { Modifier.fillMaxHeight().weight(1.0f) }
                        // Only the Journey tab can report enabled, taken from the journey state;
                        // all other tabs pass false.
                        val isEnabled = when (tab) {
                            HomeTab.Journey -> journeyTabState.enabled
                            else -> false
                        }
                        // Non-short-circuit or makes all three changed calls run, so each consumes
                        // its slot; the click action is rebuilt when the tab, callback or route
                        // changes.
                        val changed = composer.changed(tab.ordinal) or
                                composer.changed(function) or
                                composer.changed(selectedRoute)
                        var onClick = composer.rememberedValue()
                        val state = selectedCountryState
                        if (changed || onClick === Composer.Empty) {
                            // The action receives the tab, callback, current route and the shared
                            // Boolean state.
                            onClick = DeferredAction(tab, function as () -> Unit, selectedRoute, state as MutableState<Boolean>)
                            composer.updateRememberedValue(onClick)
                        }
                        val clickableModifier = itemModifier.clickable(
                            onClick = onClick as Function0<Unit>
                        )
                        // Each item centres its icon and title both vertically and horizontally.
                        val policy: MeasurePolicy = invokeComposableValue(composer, 54) { columnMeasurePolicy(
                            Arrangement.Center,
                            Alignment.CenterHorizontally
                        ) }
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val map: CompositionLocalMap = composer.currentCompositionLocalMap
                        val nodeModifier = composer.materialize(clickableModifier)
                        val constructor = ComposeUiNode.Constructor
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                        Updater<ComposeUiNode>(composer).set(map, ComposeUiNode.SetResolvedCompositionLocals)
                        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != hashCode) {
                            composer.updateRememberedValue(hashCode)
                            composer.apply(hashCode, setCompositeKeyHash)
                        }
                        Updater<ComposeUiNode>(composer).set(nodeModifier, ComposeUiNode.SetModifier)
                        // Width is read once here; the height resource is read inside the item
                        // lambda.
                        val itemWidth = invokeComposableValue(composer, 0) { dimensionResource(DimenIds.home_bottom_nav_item_width) }
                        invokeComposable(composer, 0) { BottomNavItem(
                            Modifier.width(itemWidth).height(
                                dimensionResource(DimenIds.home_bottom_nav_item_height)
                            ),
                            tab.normalIcon,
                            tab.selectedIcon,
                            isSelected,
                            state.value as Boolean,
                            isEnabled
                        ) }
                        // Title string comes from the tab's own resource id.
                        val s = invokeComposableValue(composer, 0) { stringResource(tab.titleRes) }
                        val fontName: FontFamily = AppTypography.rubikFontFamily
                        val fontWeight = FontWeight.Normal
                        val textSizeRes = DimenIds.home_bottom_nav_text_size
                        // 读取文字尺寸（像素），失败时为 0
                        val textSizePx: Int = if (textSizeRes != 0) {
                            try {
                                val context: Context = IIILLlIi1IilI_2.i1iL1ILlll1lL
                                val resources: Resources = context.resources
                                resources.getDimensionPixelSize(textSizeRes)
                            } catch (e: Throwable) {
                                0
                            }
                        } else {
                            0
                        }
                        // The first style uses the secondary text color with Normal weight.
                        val fontSize = FontSizeConverter.toSp(textSizePx)
                        val f = AppColors.textSecondary
                        val textStyle = TextStyle(
                            color = f,
                            fontSize = fontSize,
                            fontWeight = fontWeight,
                            fontFamily = fontName
                        )
                        // The second style repeats the same size lookup and differs only in Medium
                        // weight and the primary text color.
                        val fontWeight2 = FontWeight.Medium
                        val textSizeRes2 = DimenIds.home_bottom_nav_text_size
                        val textSizePx2: Int = if (textSizeRes2 != 0) {
                            try {
                                val context: Context = IIILLlIi1IilI_2.i1iL1ILlll1lL
                                val resources: Resources = context.resources
                                resources.getDimensionPixelSize(textSizeRes2)
                            } catch (e: Throwable) {
                                0
                            }
                        } else {
                            0
                        }
                        val fontSize2 = FontSizeConverter.toSp(textSizePx2)
                        val f2 = AppColors.textPrimary
                        val textStyle2 = TextStyle(
                            color = f2,
                            fontSize = fontSize2,
                            fontWeight = fontWeight2,
                            fontFamily = fontName
                        )
                        // highlighted repeats the selection test, and both styles go in; which
                        // style shows is decided by TipText.
                        invokeComposable(composer, 12582912) { TipText(
                            s, highlighted = selectedRoute == tab.route, style = textStyle,
                            secondaryStyle = textStyle2, maxLines = 1
                        ) }
                        // Closes this tab's column before the next iteration starts another.
                        composer.endNode()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            else -> {
                // 主题选择器
                val theme = firstCapture as ThemeBundle
                // The last case expects a current theme, a list of themes, a one-argument action
                // and the selected theme, in that capture order.
                val themes = secondCapture as List<*>
                val action = thirdCapture as Function1<*, *>
                val selectedTheme = fourthCapture as ThemeBundle
                // This case has no skip check, so it emits its nodes on every invocation.
                val composer = composerArg as Composer
                // The outer box fills the whole available space so the pointer handler covers it
                // all.
                val element: Modifier = Modifier.fillMaxSize()
                val unit = Unit
                val state = selectedCountryState
                val changed = composer.changed(state)
                var pointerHandler = composer.rememberedValue()
                val empty = Composer.Empty
                // The handler is rebuilt when the shared state instance changes or the slot is
                // still empty.
                if (changed || pointerHandler === empty) {
                    pointerHandler = PointerTapDetector(state, 2)
                    composer.updateRememberedValue(pointerHandler)
                }
                // Unit as the key keeps the pointer input block from being restarted by a key
                // change.
                val modifier = element.pointerInput(
                    unit,
                    pointerHandler as PointerInputEventHandler
                )
                val topStart: Alignment = Alignment.TopStart
                // Both boxes use TopStart with propagateMinConstraints false, so children keep
                // their own minimum sizes.
                val policy: MeasurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val map: CompositionLocalMap = composer.currentCompositionLocalMap
                val nodeModifier = composer.materialize(modifier)
                // The same node constructor is reused for the inner box below.
                val constructor = ComposeUiNode.Constructor
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                // Setter references are kept in locals so the inner box can reuse them.
                val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                Updater<ComposeUiNode>(composer).set(policy, setMeasurePolicy)
                val setResolvedCompositionLocals = ComposeUiNode.SetResolvedCompositionLocals
                Updater<ComposeUiNode>(composer).set(map, setResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != hashCode) {
                    composer.updateRememberedValue(hashCode)
                    composer.apply(hashCode, setCompositeKeyHash)
                }
                val setModifier = ComposeUiNode.SetModifier
                Updater<ComposeUiNode>(composer).set(nodeModifier, setModifier)

                // The picker's top offset is the sum of three resources: with a 56 dp bar, 4 dp
                // bar padding and 8 dp picker padding it sits 68 dp below the status bar padding.
                val topBarHeight = invokeComposableValue(composer, 0) { dimensionResource(DimenIds.top_bar_height) }
                val layoutTop = invokeComposableValue(composer, 0) { dimensionResource(DimenIds.top_bar_padding) } +
                        topBarHeight
                val pickerTop = invokeComposableValue(composer, 0) { dimensionResource(DimenIds.play_theme_picker_padding_top) } + layoutTop
                val companion: Modifier.Companion = Modifier
                // Status bar padding is applied first, then the computed top offset and the end
                // margin.
                val paddedModifier = companion.fixStatusBarPadding().padding(
                    top = pickerTop,
                    end = invokeComposableValue(composer, 0) { dimensionResource(DimenIds.default_horizontal_margin) }
                )
                val topEnd: Alignment = Alignment.TopEnd
                // The card aligns to the top end of the outer box and wraps its content; shadow
                // and background use the same corner radius so the shadow follows the rounded
                // edges, and the fill color comes from the theme's background value.
                val bgModifier = with(BoxScopeInstance) { paddedModifier.align(topEnd) }.wrapContentSize().shadow(
                        invokeComposableValue(composer, 0) { dimensionResource(DimenIds.elevation_value) },
                        RoundedCornerShape(
                            invokeComposableValue(composer, 0) { dimensionResource(DimenIds.play_theme_picker_round) }
                        )
                    ).background(
                    Color(theme.colors.background.toULong()),
                    RoundedCornerShape(
                        invokeComposableValue(composer, 0) { dimensionResource(DimenIds.play_theme_picker_round) }
                    )
                )
                // The inner box repeats the node sequence with its own hash and materialized
                // modifier.
                val policy1: MeasurePolicy = maybeCachedBoxMeasurePolicy(topStart, false)
                val hashCode1 = composer.compositeKeyHashCode.hashCode()
                val map1: CompositionLocalMap = composer.currentCompositionLocalMap
                val nodeModifier1 = composer.materialize(bgModifier)
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                Updater<ComposeUiNode>(composer).set(policy1, setMeasurePolicy)
                Updater<ComposeUiNode>(composer).set(map1, setResolvedCompositionLocals)
                // This compares against the next remembered slot, separate from the outer box's
                // hash slot.
                if (composer.inserting || composer.rememberedValue() != hashCode1) {
                    composer.updateRememberedValue(hashCode1)
                    composer.apply(hashCode1, setCompositeKeyHash)
                }
                Updater<ComposeUiNode>(composer).set(nodeModifier1, setModifier)
                /*
                        列表内容
                         */
                val gridModifier = companion.padding(
                            invokeComposableValue(composer, 0) { dimensionResource(DimenIds.play_theme_content_padding) }
                        ).width(
                        invokeComposableValue(composer, 0) { dimensionResource(DimenIds.play_theme_picker_width) }
                    ).wrapContentHeight()
                // Three fixed columns: seven themes give rows of 3, 3 and 1.
                val columns = GridCells.Fixed(3)
                // changedInstance compares the list by identity, while the other two use changed;
                // any change rebuilds the grid content builder.
                val changed1 = composer.changedInstance(themes) or
                        composer.changed(action) or
                        composer.changed(selectedTheme)
                var content = composer.rememberedValue()
                if (changed1 || content === empty) {
                    // The builder receives the themes, the action and the selected theme, and is
                    // passed to the grid below as its content.
                    content = GridItemsBuilder(themes, action, selectedTheme, 4)
                    composer.updateRememberedValue(content)
                }
                // The grid sits in a padded, fixed-width area whose height wraps its rows.
                invokeComposable(composer, 0) { LazyVerticalGrid(
                    columns,
                    gridModifier,
                    content = content as LazyGridScope.() -> Unit
                ) }
                // The first endNode closes the inner card box and the second the outer full-size
                // box, matching the order they were started.
                composer.endNode()
                composer.endNode()
                return unit
            }
        }
    }
}
