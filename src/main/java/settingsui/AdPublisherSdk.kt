package settingsui

import actions.ActionLambda
import clicks.ClickableFactory
import lambdas.RestartLambda
import app.settings.ComposeLambdaDispatcher
import toggle.ToggleSwitches

import android.content.Context

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt

fun ClickableTitleRow(title: String, label: String, composer: Composer, changed: Int) {
  val composerImpl = composer.I1iIIilLII1ii(1844938436)
  // The label is compared with the remembered value: 32 in the 0x70 slot marks it changed and 16
  // marks it unchanged. title is not compared here.
  val dirty = (if (composerImpl.IliiL1LliI1i(label)) 32 else 16) or changed
  // The body runs only when the check on bit 1 and on (dirty and 0x13) != 18 passes. Otherwise the
  // else branch skips it.
  if (composerImpl.Il1iIlL1L(dirty and 1, (dirty and 0x13) != 18)) {
    val context = composerImpl.II1LlI1i(AndroidCompositionLocals_androidKt.i1iL1ILlll1lL) as Context
    // The cached click action is rebuilt when the Context differs from the remembered one or the
    // label slot reads 32. A changed title alone keeps the old action.
    val invalid = composerImpl.I1ilLlllLLLL(context) or ((dirty and 0x70) == 32)
    var value = composerImpl.IiIIL11IIlL1l()
    // The empty marker means nothing is cached yet, so the first composition always builds the
    // action.
    if (invalid || value === Composer.Companion.i1lLLiILI) {
      val action = CollectionViewModel(context, title, label, false, 1)
      composerImpl.Il1LL1lLLIl(action)
      value = action
    }
    val onClick = value as () -> Unit
    ContentCard(
      ClickableKt.IlLL11iiiIlLL(Modifier.Companion.IiiiiI1li, null, onClick, 15),
      ComposableLambdaKt.IIILLlIi1IilI(-651841451, ComposeLambdaDispatcher(1, title, label), composerImpl),
      composerImpl, 48, 0
    )
  } else {
    composerImpl.ilLLiIilIIl()
  }
  // When the returned scope is non-null, it keeps this call's arguments together with the caller's
  // original changed flags, not dirty.
  val it = composerImpl.Ii1L1li1IILi1()
  if (it != null) {
    it.IlLL11iiiIlLL = PagerState(title, label, changed, 0)
  }
}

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
  val composerImpl = composer.I1iIIilLII1ii(-1153299579)
  // title is compared only when the caller left its slot (changed and 6) at zero. state is always
  // compared, and 32 means changed.
  var dirty = (if ((changed and 6) == 0) (if (composerImpl.IliiL1LliI1i(title)) 4 else 2) or changed else changed) or
    (if (composerImpl.IiiiiI1li(state)) 32 else 16)
  // Bit 4 of changed1 means height was not supplied. Its slot is then forced to 0x180 so no
  // comparison is made, and height becomes 70f below. Example: changed1 = 4 gives a 70f row
  // whatever height was passed.
  val heightDefault = changed1 and 4
  if (heightDefault != 0) {
    dirty = dirty or 0x180
  } else if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.Iililli1lI(height)) 256 else 128)
  }
  // Bit 8 of changed1 does the same for the background: it forces 0xc00, and Color.IlLL11iiiIlLL
  // is used later.
  val backgroundDefault = changed1 and 8
  if (backgroundDefault != 0) {
    dirty = dirty or 0xc00
  } else if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.ILIlLiLl1I(clickDisabledBackgroud)) 2048 else 1024)
  }
  // The paddingHorizontal slot is set to 0x6000 without comparing the argument.
  val withPadding = dirty or 0x6000
  val dirtyAll = if ((0x30000 and changed) == 0) {
    withPadding or (if (composerImpl.I1ilLlllLLLL(onClickItem)) 131072 else 65536)
  } else {
    withPadding
  }
  // When every slot under 0x12493 reads its unchanged pattern, the masked value equals 74898 and
  // the body is skipped.
  if (composerImpl.Il1iIlL1L(dirtyAll and 1, (dirtyAll and 0x12493) != 74898)) {
    if (heightDefault != 0) {
      height = 70f
    }
    if (backgroundDefault != 0) {
      clickDisabledBackgroud = Color.IlLL11iiiIlLL
    }
    // paddingHorizontal is set to 16f here whatever value was passed in.
    paddingHorizontal = 16f
    val companion = Modifier.Companion.IiiiiI1li
    // The row takes full width at the given height and is clipped to 8f rounded corners. The clip
    // comes before the background, so the colour follows the rounded edge.
    val item = BackgroundKt.i1iL1ILlll1lL(
      ClipKt.i1lLLiILI(SizeKt.iilLiILi(SizeKt.IIILLlIi1IilI(companion, 1.0f), height), RoundedCornerShapeKt.i1iL1ILlll1lL(8f)),
      clickDisabledBackgroud, RectangleShapeKt.i1lLLiILI
    )
    // The cached click action is rebuilt when state changed (0x70 slot reads 32) or onClickItem
    // changed (0x70000 slot reads 131072).
    val invalid = ((dirtyAll and 0x70) == 32) or ((dirtyAll and 0x70000) == 131072)
    var value = composerImpl.IiIIL11IIlL1l()
    if (invalid || value === Composer.Companion.i1lLLiILI) {
      value = PageTransformerTransition(onClickItem, state, 1)
      composerImpl.Il1LL1lLLIl(value)
    }
    // clickable is applied before padding, so the padded margin still responds to clicks.
    val boxModifier = PaddingKt.iLlll1lIIL(ClickableFactory.clickable(item, value as () -> Unit), paddingHorizontal, 0.0f, 2)
    val policy = BoxKt.IlLL11iiiIlLL(Alignment.Companion.i1lLLiILI, false)
    val hashCode = composerImpl.iiill11iILl.hashCode()
    val map = composerImpl.IlLliiiI()
    val materialized = ComposedModifierKt.IlLL11iiiIlLL(composerImpl, boxModifier)
    val constructor = ComposeUiNode.Companion.i1iL1ILlll1lL
    composerImpl.Ill1L1lILi1()
    if (composerImpl.IlLliiiI) {
      composerImpl.iiIliILiIL(constructor)
    } else {
      composerImpl.iLIIIIilI1ilI()
    }
    Updater.i1iL1ILlll1lL(composerImpl, policy, ComposeUiNode.Companion.ILill1111LIIi)
    Updater.i1iL1ILlll1lL(composerImpl, map, ComposeUiNode.Companion.II1IlLi1iL)
    val setCompositeKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i
    // The composite key hash is written again when the flag is set or when the remembered value
    // differs from hashCode.
    if (composerImpl.IlLliiiI || composerImpl.IiIIL11IIlL1l() != hashCode) {
      androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(hashCode, composerImpl, hashCode, setCompositeKeyHash)
    }
    Updater.i1iL1ILlll1lL(composerImpl, materialized, ComposeUiNode.Companion.IlLL11iiiIlLL)
    val alignment = Alignment.Companion.IlLL11iiiIlLL
    val boxScope = BoxScopeInstance.i1lLLiILI
    val titleModifier = boxScope.i1lLLiILI(companion, alignment)
    val weight = FontWeight.I1IIilIii1l
    val fontSize = TextUnitKt.IIILLlIi1IilI(16)
    val textColor = ColorKt.IlLL11iiiIlLL(4281545523L)
    // Only title's bits (dirtyAll and 0xe) are passed on to the text.
    TextKt.i1iL1ILlll1lL(title, titleModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
      TextStyle(textColor, fontSize, weight, null, 0L, 0, 0, 0L, 16777208), composerImpl, dirtyAll and 0xe, 0, 65532)
    val switchModifier = boxScope.i1lLLiILI(companion, Alignment.Companion.II1IlLi1iL)
    val unselectBackground = ColorKt.IlLL11iiiIlLL(4294678638L)
    val selectedBackground = ColorKt.IlLL11iiiIlLL(4288256409L)
    // (dirtyAll shr 3) and 0xe moves state's bits from the 0x70 slot into the first slot, because
    // state is ToggleSwitch's first argument. Example: 32 shr 3 = 4.
    ToggleSwitches.ToggleSwitch(state, switchModifier, 0.0f, 50f, 25f, ColorKt.IlLL11iiiIlLL(4294967295L),
      ColorKt.IlLL11iiiIlLL(4294967295L), unselectBackground, selectedBackground, 1.5f, null, null, null, composerImpl,
      ((dirtyAll shr 3) and 0xe) or 0x36db6c00, 0, 7172)
    composerImpl.IiIiiiIlLIiLl(true)
  } else {
    composerImpl.ilLLiIilIIl()
  }
  val it = composerImpl.Ii1L1li1IILi1()
  if (it != null) {
    it.IlLL11iiiIlLL = LayoutProvider(title, state, height, clickDisabledBackgroud, paddingHorizontal, onClickItem, changed, changed1)
  }
}

fun ContentCard(
  modifier: Modifier?,
  content: ComposableLambdaImpl,
  composer: Composer,
  changed: Int,
  defaults: Int,
) {
  var modifier = modifier
  val composerImpl = composer.I1iIIilLII1ii(875574539)
  val modifierDefault = defaults and 1
  // Bit 1 of defaults means modifier was omitted. Its slot is then forced to 6, and the Modifier
  // companion value is used instead.
  val dirty = if (modifierDefault != 0) {
    changed or 6
  } else {
    (if (composerImpl.IliiL1LliI1i(modifier)) 4 else 2) or changed
  }
  if (composerImpl.Il1iIlL1L(dirty and 1, (dirty and 0x13) != 18)) {
    if (modifierDefault != 0) {
      modifier = Modifier.Companion.IiiiiI1li
    }
    // The card is full width and clipped to 8f rounded corners with a background. The 16f padding
    // comes last, so content sits 16f inside the rounded edge.
    val cardModifier = PaddingKt.II1IlLi1iL(
      BackgroundKt.i1iL1ILlll1lL(
        ClipKt.i1lLLiILI(SizeKt.IIILLlIi1IilI(modifier, 1.0f), RoundedCornerShapeKt.i1iL1ILlll1lL(8f)),
        Color.IlLL11iiiIlLL, RectangleShapeKt.i1lLLiILI
      ), 16f
    )
    val policy = BoxKt.IlLL11iiiIlLL(Alignment.Companion.i1lLLiILI, false)
    val hashCode = composerImpl.iiill11iILl.hashCode()
    val map = composerImpl.IlLliiiI()
    val materialized = ComposedModifierKt.IlLL11iiiIlLL(composerImpl, cardModifier)
    val constructor = ComposeUiNode.Companion.i1iL1ILlll1lL
    composerImpl.Ill1L1lILi1()
    if (composerImpl.IlLliiiI) {
      composerImpl.iiIliILiIL(constructor)
    } else {
      composerImpl.iLIIIIilI1ilI()
    }
    Updater.i1iL1ILlll1lL(composerImpl, policy, ComposeUiNode.Companion.ILill1111LIIi)
    Updater.i1iL1ILlll1lL(composerImpl, map, ComposeUiNode.Companion.II1IlLi1iL)
    val setCompositeKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i
    if (composerImpl.IlLliiiI || composerImpl.IiIIL11IIlL1l() != hashCode) {
      androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(hashCode, composerImpl, hashCode, setCompositeKeyHash)
    }
    Updater.i1iL1ILlll1lL(composerImpl, materialized, ComposeUiNode.Companion.IlLL11iiiIlLL)
    content.invoke(BoxScopeInstance.i1lLLiILI, composerImpl, 54)
    composerImpl.IiIiiiIlLIiLl(true)
  } else {
    composerImpl.ilLLiIilIIl()
  }
  val it = composerImpl.Ii1L1li1IILi1()
  if (it != null) {
    it.IlLL11iiiIlLL = DragSource(modifier, content, changed, defaults)
  }
}

fun ClickableRowItem(onClickItem: () -> Unit, composer: Composer, changed: Int) {
  val composerImpl = composer.I1iIIilLII1ii(-1599336464)
  // Only onClickItem is compared. The ActionLambda is rebuilt when its slot reads 32.
  val dirty = (if (composerImpl.I1ilLlllLLLL(onClickItem)) 32 else 16) or changed
  if (composerImpl.Il1iIlL1L(dirty and 1, (dirty and 0x13) != 18)) {
    val invalid = (dirty and 0x70) == 32
    var value = composerImpl.IiIIL11IIlL1l()
    if (invalid || value === Composer.Companion.i1lLLiILI) {
      value = ActionLambda(12, onClickItem)
      composerImpl.Il1LL1lLLIl(value)
    }
    val onClick = value as () -> Unit
    ContentCard(
      ClickableFactory.clickable(Modifier.Companion.IiiiiI1li, onClick),
      ComposableLambdaKt.IIILLlIi1IilI(1369649343, ComposeActionAdapter(12), composerImpl),
      composerImpl, 48, 0
    )
  } else {
    composerImpl.ilLLiIilIIl()
  }
  val it = composerImpl.Ii1L1li1IILi1()
  if (it != null) {
    it.IlLL11iiiIlLL = RestartLambda(changed, 1, onClickItem)
  }
}

fun CustomCountrySwitch(
  isOpen: Boolean,
  height: Float,
  onClickItem: (current: Boolean) -> Unit,
  composer: Composer,
  changed: Int,
) {
  val composerImpl = composer.I1iIIilLII1ii(1228866626)
  // Only isOpen is compared. height and onClickItem do not contribute flags.
  val dirty = changed or (if (composerImpl.IiiiiI1li(isOpen)) 32 else 16)
  if (composerImpl.Il1iIlL1L(dirty and 1, (dirty and 0x493) != 1170)) {
    val companion = Modifier.Companion.IiiiiI1li
    val item = SizeKt.iilLiILi(SizeKt.IIILLlIi1IilI(companion, 1.0f), height)
    // The click action is rebuilt only when isOpen's slot reads 32, or on the first composition.
    val invalid = (dirty and 0x70) == 32
    var value = composerImpl.IiIIL11IIlL1l()
    if (invalid || value === Composer.Companion.i1lLLiILI) {
      value = PageTransformerTransition(onClickItem, isOpen, 2)
      composerImpl.Il1LL1lLLIl(value)
    }
    // This row has no clip or background. It is full width at the given height.
    val boxModifier = ClickableFactory.clickable(item, value as () -> Unit)
    val policy = BoxKt.IlLL11iiiIlLL(Alignment.Companion.i1lLLiILI, false)
    val hashCode = composerImpl.iiill11iILl.hashCode()
    val map = composerImpl.IlLliiiI()
    val materialized = ComposedModifierKt.IlLL11iiiIlLL(composerImpl, boxModifier)
    val constructor = ComposeUiNode.Companion.i1iL1ILlll1lL
    composerImpl.Ill1L1lILi1()
    if (composerImpl.IlLliiiI) {
      composerImpl.iiIliILiIL(constructor)
    } else {
      composerImpl.iLIIIIilI1ilI()
    }
    Updater.i1iL1ILlll1lL(composerImpl, policy, ComposeUiNode.Companion.ILill1111LIIi)
    Updater.i1iL1ILlll1lL(composerImpl, map, ComposeUiNode.Companion.II1IlLi1iL)
    val setCompositeKeyHash = ComposeUiNode.Companion.iLIIL1IiL1i
    if (composerImpl.IlLliiiI || composerImpl.IiIIL11IIlL1l() != hashCode) {
      androidx.appcompat.view.menu.i1lLLiILI.I1iIIilLII1ii(hashCode, composerImpl, hashCode, setCompositeKeyHash)
    }
    Updater.i1iL1ILlll1lL(composerImpl, materialized, ComposeUiNode.Companion.IlLL11iiiIlLL)
    val alignment = Alignment.Companion.IlLL11iiiIlLL
    val boxScope = BoxScopeInstance.i1lLLiILI
    val titleModifier = boxScope.i1lLLiILI(companion, alignment)
    val weight = FontWeight.I1IIilIii1l
    val fontSize = TextUnitKt.IIILLlIi1IilI(16)
    val textColor = ColorKt.IlLL11iiiIlLL(4281545523L)
    // The title is fixed, so a constant 6 is passed for its flags instead of bits taken from
    // dirty.
    TextKt.i1iL1ILlll1lL("开启自定义国家", titleModifier, 0L, 0L, null, null, null, 0L,
      null, null, 0L, 0, false, 0, 0, null, TextStyle(textColor, fontSize, weight, null, 0L, 0, 0, 0L, 16777208),
      composerImpl, 6, 0, 65532)
    val switchModifier = boxScope.i1lLLiILI(companion, Alignment.Companion.II1IlLi1iL)
    val unselectBackground = ColorKt.IlLL11iiiIlLL(4294678638L)
    val selectedBackground = ColorKt.IlLL11iiiIlLL(4288256409L)
    // As in TitledSwitchItem, isOpen's bits are shifted from the 0x70 slot into ToggleSwitch's
    // first slot.
    ToggleSwitches.ToggleSwitch(isOpen, switchModifier, 0.0f, 50f, 25f, ColorKt.IlLL11iiiIlLL(4294967295L),
      ColorKt.IlLL11iiiIlLL(4294967295L), unselectBackground, selectedBackground, 1.5f, null, null, null, composerImpl,
      ((dirty shr 3) and 0xe) or 0x36db6c00, 0, 7172)
    composerImpl.IiIiiiIlLIiLl(true)
  } else {
    composerImpl.ilLLiIilIIl()
  }
  val it = composerImpl.Ii1L1li1IILi1()
  if (it != null) {
    it.IlLL11iiiIlLL = ComposeScreenRenderer(isOpen, height, onClickItem, changed)
  }
}
