/*
 * Builds settings-screen rows as Compose composables written directly against the Composer: a
 * clickable card with a title, a titled row with a toggle switch, a plain clickable card, and a
 * switch row with a fixed title. Each function opens a restart group and folds the arguments that
 * changed into a dirty bit mask. It then either emits its content or, when the mask says nothing
 * changed, skips to the group end. Click handlers are kept in the slot table through
 * rememberedValue and rebuilt only when the values they capture change. ClickableTitleRow and
 * ClickableRowItem delegate their container to ContentCard, while the switch rows emit their own
 * box layout node with the same node setup sequence.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")
@file:OptIn(InternalComposeApi::class)

package settingsui

import app.compose.ThunkAction0 as ActionLambda
import ALBEVIA.DispatchLambda as CollectionViewModel
import ALBEVIA.ToggleAction as PageTransformerTransition
import app.compose.modifier.clickable as appClickable
import app.compose.invokeComposable
import app.compose.invokeComposableValue
import app.settings.CategoryPageScreen as ComposeLambdaDispatcher
import ALBEVIA.RewardDialogComposables as ComposeActionAdapter
import toggle.ToggleSwitches

import android.content.Context

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.clickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext

/**
 * Composable for a clickable card whose click action and content both capture title and label.
 * Only label is compared here, in the 3-bit slot at bits 4-6 (32 means changed, 16 means same);
 * title's slot comes only from the caller's flags. Example: if label is unchanged and the caller
 * passes 2, dirty is 18, and 18 and 0x13 gives 18, so the body is skipped.
 */
fun ClickableTitleRow(title: String, label: String, composer: Composer, changed: Int) {
  val composerImpl = composer.startRestartGroup(1844938436)
  val dirty = (if (composerImpl.changed(label)) 32 else 16) or changed
  if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    val context = composerImpl.consume(LocalContext) as Context
    // The remembered click action is rebuilt when the current Context instance differs or label
    // changed; otherwise the instance from the earlier composition is reused, so the clickable
    // modifier receives the same lambda object.
    val invalid = composerImpl.changedInstance(context) or ((dirty and 0x70) == 32)
    var value = composerImpl.rememberedValue()
    if (invalid || value === Composer.Companion.Empty) {
      val action = CollectionViewModel(context, title, label, false, 1)
      composerImpl.updateRememberedValue(action)
      value = action
    }
    val onClick = value as () -> Unit
    // The flags 48 put value 3 in ContentCard's content slot, marking it static so it is not
    // compared; the content lambda is remembered under a fixed key and is built from title and
    // label.
    ContentCard(
      Modifier.clickable(onClick = onClick),
      invokeComposableValue(composerImpl, 0) { rememberComposableLambda(-651841451, true, ComposeLambdaDispatcher(1, title, label)) } as ComposableLambdaImpl,
      composerImpl, 48, 0
    )
  } else {
    composerImpl.skipToGroupEnd()
  }
  // endRestartGroup returns a scope only when this group can be invalidated; that scope re-calls
  // the function with the same arguments and with the force bit set (changed or 1), so the rerun
  // does not skip.
  val it = composerImpl.endRestartGroup()
  if (it != null) {
    it.updateScope { c, _ -> ClickableTitleRow(title, label, c, updateChangedFlags(changed or 1)) }
  }
}

/**
 * Composable for a full-width row with the title text at the start and a ToggleSwitch at the end,
 * where the whole row is clickable. changed1 carries default-argument bits: 4 means height was
 * omitted and becomes 70f, and 8 means the background was omitted and becomes white.
 * paddingHorizontal's slot is forced to 0x6000, and onClickItem's slot sits at bits 16-18 (131072
 * means changed, 65536 means same).
 */
fun TitledSwitchItem(
  title: String,
  state: Boolean,
  height: Float,
  clickDisabledBackgroud: Long,
  paddingHorizontal: Float,
  onClickItem: (clicked: Boolean) -> Unit,
  composer: Composer,
  changed: Int,
  changed1: Int,
) {
  var height = height
  var clickDisabledBackgroud = clickDisabledBackgroud
  var paddingHorizontal = paddingHorizontal
  val composerImpl = composer.startRestartGroup(-1153299579)
  // Each parameter takes 3 bits, starting at bit 1: title uses bits 1-3 (4 or 2), state uses bits
  // 4-6 (32 or 16), height uses bits 7-9 and the background uses bits 10-12. Title is compared
  // only when the caller left its slot at 0.
  var dirty = (if ((changed and 6) == 0) (if (composerImpl.changed(title)) 4 else 2) or changed else changed) or
    (if (composerImpl.changed(state)) 32 else 16)
  val heightDefault = changed1 and 4
  if (heightDefault != 0) {
    // A defaulted argument is marked same (0x180 or 0xc00), so it never forces a rerun on its own.
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.changed(height)) 256 else 128)
  }
  val backgroundDefault = changed1 and 8
  if (backgroundDefault != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.changed(clickDisabledBackgroud)) 2048 else 1024)
  }
  val withPadding = dirty or 0x6000
  val dirtyAll = if ((0x30000 and changed) == 0) {
    withPadding or (if (composerImpl.changedInstance(onClickItem)) 131072 else 65536)
  } else {
    withPadding
  }
  // 0x12493 keeps the force bit plus the low bit of every slot, and the body is skipped only when
  // the result is 74898, meaning every slot reports same and bit 0 is clear.
  if (composerImpl.shouldExecute((dirtyAll and 0x12493) != 74898, dirtyAll and 1)) {
    // Defaults are filled in only inside the executing branch; these locals are what updateScope
    // passes back on recomposition.
    if (heightDefault != 0) {
      height = 70f
    }
    if (backgroundDefault != 0) {
      // Color.value is a ULong; storing it as a Long here and converting it back with toULong
      // below round-trips the same packed color.
      clickDisabledBackgroud = Color.White.value.toLong()
    }
    paddingHorizontal = 16f
    val companion = Modifier
    val item = companion.fillMaxWidth(1.0f).height(height.dp).clip(RoundedCornerShape(8f)).background(
      Color(clickDisabledBackgroud.toULong()), RectangleShape
    )
    // The click lambda captures onClickItem and state, so it is rebuilt when either one changed;
    // reusing the old one after state flips would keep the old captured state.
    val invalid = ((dirtyAll and 0x70) == 32) or ((dirtyAll and 0x70000) == 131072)
    var value = composerImpl.rememberedValue()
    if (invalid || value === Composer.Companion.Empty) {
      value = PageTransformerTransition(onClickItem, state, 1)
      composerImpl.updateRememberedValue(value)
    }
    // The click area is applied before the padding, so the padded edges are clickable as well.
    val boxModifier = item.appClickable(onClick = value as () -> Unit).padding(horizontal = paddingHorizontal.dp)
    val policy = maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
    val map = composerImpl.currentCompositionLocalMap
    val materialized = composerImpl.materialize(boxModifier)
    val constructor = ComposeUiNode.Companion.Constructor
    // Node emission must follow this order: start a reusable node, create it on first insertion or
    // reuse the existing one, then set the measure policy, composition locals, composite key hash
    // and modifier. The node is closed with endNode after the children are emitted.
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
    // The hash is stored in the slot table and applied to the node only on insertion or when it
    // differs from the stored value.
    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
      composerImpl.updateRememberedValue(hashCode)
      composerImpl.apply(hashCode, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.Companion.SetModifier)
    val alignment = Alignment.Companion.CenterStart
    val boxScope = BoxScopeInstance
    val titleModifier = with(boxScope) { companion.align(alignment) }
    val weight = FontWeight.Medium
    val fontSize = 16.sp
    val textColor = Color(4281545523L)
    // dirtyAll and 0xe hands title's slot bits to Text as the changed flags for its first
    // argument.
    invokeComposable(composerImpl, dirtyAll and 0xe) {
      Text(title, titleModifier, style = TextStyle(color = textColor, fontSize = fontSize, fontWeight = weight)) }
    val switchModifier = with(boxScope) { companion.align(Alignment.Companion.CenterEnd) }
    val unselectBackground = Color(4294678638L)
    val selectedBackground = Color(4288256409L)
    // Shifting right by 3 moves state's slot into slot 0 for ToggleSwitch, and the constant ORed
    // in gives fixed flags to the remaining arguments.
    invokeComposable(composerImpl, ((dirtyAll shr 3) and 0xe) or 0x36db6c00) { ToggleSwitches.ToggleSwitch(state, switchModifier, width = 50f, height = 25f, Color(4294967295L),
      Color(4294967295L), unselectBackground, selectedBackground, 1.5f) }
    composerImpl.endNode()
  } else {
    composerImpl.skipToGroupEnd()
  }
  val it = composerImpl.endRestartGroup()
  if (it != null) {
    it.updateScope { c, _ ->
      TitledSwitchItem(title, state, height, clickDisabledBackgroud, paddingHorizontal, onClickItem, c, updateChangedFlags(changed or 1), changed1)
    }
  }
}

/**
 * Composable card that fills the width, clips to 8-rounded corners, paints a white background and
 * adds 16 dp of inner padding around content, laid out as a top-start box. Bit 1 of defaults means
 * modifier was omitted, so Modifier is used and its slot is marked 6. Example: callers here pass
 * 48, so with an unchanged modifier dirty is 50, and 50 and 0x13 gives 18, which skips the body.
 */
fun ContentCard(
  modifier: Modifier?,
  content: ComposableLambdaImpl,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  var modifier = modifier
  val composerImpl = composer.startRestartGroup(875574539)
  val modifierDefault = defaults and 1
  val dirty = if (modifierDefault != 0) {
    changed or 6
  } else {
    (if (composerImpl.changed(modifier)) 4 else 2) or changed
  }
  if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    if (modifierDefault != 0) {
      modifier = Modifier
    }
    // clip comes before background so the white fill is rounded, and padding comes last so it
    // insets the content inside the fill.
    val cardModifier = modifier!!.fillMaxWidth(1.0f).clip(RoundedCornerShape(8f)).background(
        Color.White, RectangleShape
      ).padding(16f.dp
    )
    val policy = maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
    val map = composerImpl.currentCompositionLocalMap
    val materialized = composerImpl.materialize(cardModifier)
    val constructor = ComposeUiNode.Companion.Constructor
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
      composerImpl.updateRememberedValue(hashCode)
      composerImpl.apply(hashCode, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.Companion.SetModifier)
    // Content runs inside this node as a BoxScope child, before endNode closes the node.
    content.invoke(BoxScopeInstance, composerImpl, 54)
    composerImpl.endNode()
  } else {
    composerImpl.skipToGroupEnd()
  }
  val it = composerImpl.endRestartGroup()
  if (it != null) {
    it.updateScope { c, _ -> ContentCard(modifier, content, c, updateChangedFlags(changed or 1), defaults) }
  }
}

/**
 * Composable for a clickable ContentCard whose click action wraps onClickItem in ActionLambda(12,
 * ...) and whose content comes from ComposeActionAdapter(12). onClickItem is compared by instance
 * in bits 4-6, and the action is rebuilt only when that instance changed.
 */
fun ClickableRowItem(onClickItem: () -> Unit, composer: Composer, changed: Int) {
  val composerImpl = composer.startRestartGroup(-1599336464)
  val dirty = (if (composerImpl.changedInstance(onClickItem)) 32 else 16) or changed
  if (composerImpl.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
    val invalid = (dirty and 0x70) == 32
    var value = composerImpl.rememberedValue()
    if (invalid || value === Composer.Companion.Empty) {
      value = ActionLambda(12, onClickItem)
      composerImpl.updateRememberedValue(value)
    }
    val onClick = value as () -> Unit
    ContentCard(
      Modifier.appClickable(onClick = onClick),
      invokeComposableValue(composerImpl, 0) { rememberComposableLambda(1369649343, true, ComposeActionAdapter(12)) } as ComposableLambdaImpl,
      composerImpl, 48, 0
    )
  } else {
    composerImpl.skipToGroupEnd()
  }
  val it = composerImpl.endRestartGroup()
  if (it != null) {
    it.updateScope { c, _ -> ClickableRowItem(onClickItem, c, updateChangedFlags(changed or 1)) }
  }
}

/**
 * Composable row with a fixed title text and a ToggleSwitch showing isOpen, clickable across the
 * full width at the given height. Only isOpen is compared here, with its flags at bits 4-6; the
 * other slots rely on the caller's flags. The mask 0x493 against 1170 skips the body when bits 1,
 * 4, 7 and 10 are set and the force bit is clear.
 */
fun CustomCountrySwitch(
  isOpen: Boolean,
  height: Float,
  onClickItem: (current: Boolean) -> Unit,
  composer: Composer,
  changed: Int,
) {
  val composerImpl = composer.startRestartGroup(1228866626)
  val dirty = changed or (if (composerImpl.changed(isOpen)) 32 else 16)
  if (composerImpl.shouldExecute((dirty and 0x493) != 1170, dirty and 1)) {
    val companion = Modifier
    val item = companion.fillMaxWidth(1.0f).height(height.dp)
    // The click lambda is rebuilt when isOpen changed, so it captures the current value.
    val invalid = (dirty and 0x70) == 32
    var value = composerImpl.rememberedValue()
    if (invalid || value === Composer.Companion.Empty) {
      value = PageTransformerTransition(onClickItem, isOpen, 2)
      composerImpl.updateRememberedValue(value)
    }
    val boxModifier = item.appClickable(onClick = value as () -> Unit)
    val policy = maybeCachedBoxMeasurePolicy(Alignment.Companion.TopStart, false)
    val hashCode = composerImpl.compositeKeyHashCode.hashCode()
    val map = composerImpl.currentCompositionLocalMap
    val materialized = composerImpl.materialize(boxModifier)
    val constructor = ComposeUiNode.Companion.Constructor
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
      composerImpl.createNode(constructor)
    } else {
      composerImpl.useNode()
    }
    Updater<ComposeUiNode>(composerImpl).set(policy, ComposeUiNode.Companion.SetMeasurePolicy)
    Updater<ComposeUiNode>(composerImpl).set(map, ComposeUiNode.Companion.SetResolvedCompositionLocals)
    val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != hashCode) {
      composerImpl.updateRememberedValue(hashCode)
      composerImpl.apply(hashCode, setCompositeKeyHash)
    }
    Updater<ComposeUiNode>(composerImpl).set(materialized, ComposeUiNode.Companion.SetModifier)
    val alignment = Alignment.Companion.CenterStart
    val boxScope = BoxScopeInstance
    val titleModifier = with(boxScope) { companion.align(alignment) }
    val weight = FontWeight.Medium
    val fontSize = 16.sp
    val textColor = Color(4281545523L)
    // Flags 6 mark the literal title as static for Text.
    invokeComposable(composerImpl, 6) { Text("开启自定义国家", titleModifier,
      style = TextStyle(color = textColor, fontSize = fontSize, fontWeight = weight)) }
    val switchModifier = with(boxScope) { companion.align(Alignment.Companion.CenterEnd) }
    val unselectBackground = Color(4294678638L)
    val selectedBackground = Color(4288256409L)
    invokeComposable(composerImpl, ((dirty shr 3) and 0xe) or 0x36db6c00) { ToggleSwitches.ToggleSwitch(isOpen, switchModifier, width = 50f, height = 25f, Color(4294967295L),
      Color(4294967295L), unselectBackground, selectedBackground, 1.5f) }
    composerImpl.endNode()
  } else {
    composerImpl.skipToGroupEnd()
  }
  val it = composerImpl.endRestartGroup()
  if (it != null) {
    it.updateScope { c, _ -> CustomCountrySwitch(isOpen, height, onClickItem, c, updateChangedFlags(changed or 1)) }
  }
}
