/*
 * Holds five object slots, an int and a kind code, and when Compose calls it with a Composer it
 * re-issues one of ten composable calls chosen by the kind. Constructors only fill the fields.
 * invoke casts each stored Object to the type its branch needs, so kind and slot types must agree
 * or a ClassCastException is thrown. The Composer comes from the first invoke argument. The
 * changed flags handed on are built from fixed constants or changedBits, not from the second
 * argument.
 */
package app.collection.ui;

import app.ui.animation.GemAnimations;

import android.graphics.Rect;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.Transition;
import androidx.compose.animation.core.TransitionKt;
import androidx.compose.foundation.contextmenu.ContextMenuColors;
import androidx.compose.foundation.contextmenu.ContextMenuUi_androidKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material.TextFieldColors;
import androidx.compose.material.TextFieldDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import garriria.GarriRiaParam;

import app.tips.ui.TipsAnimationKt;

import app.lazylist.CenterSnapTracker;
import app.lazylist.WheelPickerKt;

import kotlinx.coroutines.CoroutineScope;

import GemType.GemLocation;

import jigsaw.model.timer.GridPosition;

import app.journey.state.CollectionItemState;

import app.compose.lambda.Function3;

import guide.GuideController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * 该类是将 Kotlin 中的 lambda 转换为 Java 中的 Function2 的适配器。
 */
public final class ComposeLambda2 implements Function2 {
  /** 第一个参数（`Object` 类型）。 */
  public final Object firstArg;
  /** 第二个参数（`Object` 类型）。 */
  public final Object secondArg;
  /** 调用的接收者或首个对象（`Object` 类型）。 */
  public final Object target;
  /** 第三个参数（`Object` 类型）。 */
  public final Object thirdArg;
  /** 第四个参数（`Object` 类型）。 */
  public final Object fourthArg;

  /** 整数参数，按分支用作变化标志、默认值掩码或普通参数。 */
  public final int changedBits;

  /** 指定 `ComposeLambda2` 实例执行的分支。 */
  public final int kind;

  /**
   * Matches the slot layout that kinds 1 and 7 read: value lands in changedBits and is later
   * passed as the leading argument of the icon call, the two objects fill firstArg and secondArg,
   * and the two actions fill thirdArg and fourthArg.
   */
  public ComposeLambda2(
      int value,
      Object first,
      Object second,
      Modifier modifier,
      Function0 firstAction,
      Function0 secondAction,
      int changed,
      int kind) {
    this.kind = kind;
    this.changedBits = value;
    this.firstArg = first;
    this.secondArg = second;
    this.target = modifier;
    this.thirdArg = firstAction;
    this.fourthArg = secondAction;
  }

  /**
   * Always builds kind 0, the collection item branch; defaults goes into changedBits and reaches
   * CollectionItem unchanged as its final argument.
   */
  public ComposeLambda2(
      Modifier modifier,
      Rect rect,
      CollectionItemState state,
      Function1 firstCallback,
      Function1 secondCallback,
      int changed,
      int defaults) {
    this.kind = 0;
    this.target = modifier;
    this.firstArg = rect;
    this.secondArg = state;
    this.thirdArg = firstCallback;
    this.fourthArg = secondCallback;
    this.changedBits = defaults;
  }

  /**
   * General form that sets every field directly, so the caller must order the objects the way the
   * chosen kind casts them; for example, kind 8 expects target as Modifier, firstArg as List,
   * secondArg as GridPosition, thirdArg as Function1 and fourthArg as GuideController.
   */
  public ComposeLambda2(
      Object target,
      Object firstArg,
      Object secondArg,
      Object thirdArg,
      Object fourthArg,
      int changedBits,
      int kind) {
    this.kind = kind;
    this.target = target;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.thirdArg = thirdArg;
    this.fourthArg = fourthArg;
    this.changedBits = changedBits;
  }

  /**
   * Always builds kind 3, the context menu item; the Modifier goes into target, while label and
   * colors take the first two slots.
   */
  public ComposeLambda2(
      String label,
      ContextMenuColors colors,
      Modifier modifier,
      Function3 icon,
      Function0 onClick,
      int changedBits) {
    this.kind = 3;
    this.firstArg = label;
    this.secondArg = colors;
    this.target = modifier;
    this.thirdArg = icon;
    this.fourthArg = onClick;
    this.changedBits = changedBits;
  }

  /**
   * {@inheritDoc} 接受两个任意类型的参数，访问内部变量，并将它们转发到指定的函数、可组合函数或回调中。
   */
  @Override
  public Object invoke(Object composer, Object changed) {
    // Every branch returns Unit.INSTANCE, the result a Kotlin Function2 returning Unit expects; a
    // kind outside 0 to 8 falls to the default branch.
    switch (kind) {
      case 0:
        {
          Modifier modifier = (Modifier) target;
          Rect rect = (Rect) firstArg;
          CollectionItemState collectionItemState = (CollectionItemState) secondArg;
          Function1 firstCallback = (Function1) thirdArg;
          Function1 secondCallback = (Function1) fourthArg;
          Composer currentComposer = (Composer) composer;
          ((Integer) changed).getClass();
          // The changed flags here are the fixed constant 24577 run through updateChangedFlags,
          // while changedBits travels separately as the last argument.
          CollectionItemView.CollectionItem(
              modifier,
              rect,
              collectionItemState,
              firstCallback,
              secondCallback,
              currentComposer,
              RecomposeScopeImplKt.updateChangedFlags(24577),
              changedBits);
          return Unit.INSTANCE;
        }
      case 1:
        {
          GemLocation firstLocation = (GemLocation) firstArg;
          GemLocation secondLocation = (GemLocation) secondArg;
          Modifier modifier = (Modifier) target;
          Function0 firstAction = (Function0) thirdArg;
          Function0 secondAction = (Function0) fourthArg;
          Composer currentComposer = (Composer) composer;
          ((Integer) changed).getClass();
          // Flags are always updateChangedFlags(1), whatever changedBits holds, since in this
          // branch changedBits is the first argument of AnimatedGemIcon.
          int flags = RecomposeScopeImplKt.updateChangedFlags(1);
          GemAnimations.AnimatedGemIcon(
              changedBits,
              firstLocation,
              secondLocation,
              modifier,
              firstAction,
              secondAction,
              currentComposer,
              flags);
          return Unit.INSTANCE;
        }
      case 2:
        {
          Transition transition = (Transition) target;
          Transition.TransitionAnimationState transitionAnimationState =
              (Transition.TransitionAnimationState) firstArg;
          FiniteAnimationSpec animationSpec = (FiniteAnimationSpec) fourthArg;
          Composer currentComposer = (Composer) composer;
          ((Integer) changed).intValue();
          // The 1 is ORed in before updateChangedFlags: with changedBits 6 the call receives
          // updateChangedFlags(7).
          int flags = RecomposeScopeImplKt.updateChangedFlags(1 | changedBits);
          // secondArg and thirdArg are passed uncast as the two transition values, so they can be
          // of any type the transition handles; only the animation spec is cast.
          TransitionKt.UpdateInitialAndTargetValues(
              transition,
              transitionAnimationState,
              secondArg,
              thirdArg,
              animationSpec,
              currentComposer,
              flags);
          return Unit.INSTANCE;
        }
      case 3:
        {
          String label = (String) firstArg;
          ContextMenuColors contextMenuColors = (ContextMenuColors) secondArg;
          Modifier modifier = (Modifier) target;
          Function3 icon = (Function3) thirdArg;
          Function0 onClick = (Function0) fourthArg;
          Composer currentComposer = (Composer) composer;
          ((Integer) changed).getClass();
          ContextMenuUi_androidKt.ContextMenuItem(
              label,
              contextMenuColors,
              modifier,
              icon,
              onClick,
              currentComposer,
              RecomposeScopeImplKt.updateChangedFlags(1 | changedBits));
          return Unit.INSTANCE;
        }
      case 4:
        {
          TextFieldDefaults defaults = (TextFieldDefaults) target;
          Function2 content = (Function2) firstArg;
          Shape shape = (Shape) secondArg;
          TextFieldColors colors = (TextFieldColors) thirdArg;
          PaddingValues paddingValues = (PaddingValues) fourthArg;
          Composer currentComposer = (Composer) composer;
          ((Integer) changed).getClass();
          TextFieldDefaults instance = TextFieldDefaults.INSTANCE;
          // target must hold a TextFieldDefaults; IIILLlIi1IilI is called on it with the other
          // four slots and the flags updateChangedFlags(1 | changedBits).
          defaults.IIILLlIi1IilI(
              content,
              shape,
              colors,
              paddingValues,
              currentComposer,
              RecomposeScopeImplKt.updateChangedFlags(1 | changedBits));
          return Unit.INSTANCE;
        }
      case 5:
        {
          ComposableLambdaImpl lambda = (ComposableLambdaImpl) target;
          Composer currentComposer = (Composer) composer;
          ((Integer) changed).intValue();
          // Unlike kinds 2, 3, 4, 8 and the default, the 1 is ORed in after updateChangedFlags:
          // changedBits 6 gives 1 | updateChangedFlags(6) rather than updateChangedFlags(7).
          int flags = 1 | RecomposeScopeImplKt.updateChangedFlags(changedBits);
          lambda.invoke(
              firstArg,
              secondArg,
              thirdArg,
              fourthArg,
              currentComposer,
              flags);
          return Unit.INSTANCE;
        }
      case 6:
        {
          ComposableLambdaImpl lambda = (ComposableLambdaImpl) target;
          // Same as kind 5, except that firstArg must be a Boolean; any other type fails the cast
          // before the lambda runs.
          Boolean flag = (Boolean) firstArg;
          Composer currentComposer = (Composer) composer;
          ((Integer) changed).getClass();
          int flags = 1 | RecomposeScopeImplKt.updateChangedFlags(changedBits);
          lambda.invoke(
              flag,
              secondArg,
              thirdArg,
              fourthArg,
              currentComposer,
              flags);
          return Unit.INSTANCE;
        }
      case 7:
        {
          GarriRiaParam firstParam = (GarriRiaParam) firstArg;
          GarriRiaParam secondParam = (GarriRiaParam) secondArg;
          Modifier modifier = (Modifier) target;
          Function0 firstAction = (Function0) thirdArg;
          Function0 secondAction = (Function0) fourthArg;
          Composer currentComposer = (Composer) composer;
          ((Integer) changed).getClass();
          // As in kind 1, changedBits is the leading argument of AnimatedTipsIcon, so the flags
          // are always the fixed updateChangedFlags(1).
          int flags = RecomposeScopeImplKt.updateChangedFlags(1);
          TipsAnimationKt.AnimatedTipsIcon(
              changedBits,
              firstParam,
              secondParam,
              modifier,
              firstAction,
              secondAction,
              currentComposer,
              flags);
          return Unit.INSTANCE;
        }
      case 8:
        {
          Modifier modifier = (Modifier) target;
          List list = (List) firstArg;
          GridPosition gridPosition = (GridPosition) secondArg;
          Function1 onSelect = (Function1) thirdArg;
          GuideController guideController = (GuideController) fourthArg;
          Composer currentComposer = (Composer) composer;
          ((Integer) changed).getClass();
          WheelPickerKt.WheelPicker(
              modifier,
              list,
              gridPosition,
              onSelect,
              guideController,
              currentComposer,
              RecomposeScopeImplKt.updateChangedFlags(1 | changedBits));
          return Unit.INSTANCE;
        }
      default:
        {
          // Reached for 9 or any other kind outside 0 to 8, negatives included; target must then
          // be a CoroutineScope, followed by the list state, item list, snap tracker and grid
          // position.
          CoroutineScope coroutineScope = (CoroutineScope) target;
          LazyListState lazyListState = (LazyListState) firstArg;
          List items = (List) secondArg;
          CenterSnapTracker centerSnapTracker = (CenterSnapTracker) thirdArg;
          GridPosition gridPosition = (GridPosition) fourthArg;
          Composer currentComposer = (Composer) composer;
          ((Integer) changed).intValue();
          WheelPickerKt.WheelListEffects(
              coroutineScope,
              lazyListState,
              items,
              centerSnapTracker,
              gridPosition,
              currentComposer,
              RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
          return Unit.INSTANCE;
        }
    }
  }
}
