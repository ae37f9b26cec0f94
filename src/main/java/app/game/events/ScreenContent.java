/*
 * Holds everything a puzzle screen's content effects need and replays them as a composable lambda
 * taking a Composer and a changed-flags integer. Each invoke forwards every captured value, in
 * constructor order, to JigsawDetailScreens.ContentEffects along with the current composer. The
 * captured states and lists are shared with the caller, so changes made through them are seen by
 * both sides.
 */
package app.game.events;

import app.hints.HintViewModel;
import app.ui.compose.HintTipController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import game.hint.HintController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import puzzle.drag.DragLayerManager;

/**
 * Implements Function2 so Compose can call it with a Composer and an Integer of changed flags.
 */
public final class ScreenContent implements Function2 {
   public final JigsawViewModel viewModel;
   public final HintViewModel hintViewModel;
   public final DragLayerManager dragLayerManager;
   public final HintController hintController;
   public final State observedState;
   public final HintTipController hintTipController;
   public final SnapshotStateList primaryList;
   public final SnapshotStateList secondaryList;
   public final MutableState firstState;
   public final MutableState secondState;
   public final MutableState thirdState;
   public final MutableState fourthState;
   public final MutableState fifthState;
   public final MutableState sixthState;
   public final MutableState seventhState;
   public final SnapshotStateList extraList;

   /**
    * The changed argument is accepted but never stored, so it has no effect on later calls.
    */
   public ScreenContent(
      JigsawViewModel viewModel,
      HintViewModel hintViewModel,
      DragLayerManager dragLayerManager,
      HintController hintController,
      State observedState,
      HintTipController hintTipController,
      SnapshotStateList primaryList,
      SnapshotStateList secondaryList,
      MutableState firstState,
      MutableState secondState,
      MutableState thirdState,
      MutableState fourthState,
      MutableState fifthState,
      MutableState sixthState,
      MutableState seventhState,
      SnapshotStateList extraList,
      int changed
   ) {
      // Fields are kept by reference. invoke passes these same objects on every call rather than
      // copies.
      this.viewModel = viewModel;
      this.hintViewModel = hintViewModel;
      this.dragLayerManager = dragLayerManager;
      this.hintController = hintController;
      this.observedState = observedState;
      this.hintTipController = hintTipController;
      this.primaryList = primaryList;
      this.secondaryList = secondaryList;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
      this.fourthState = fourthState;
      this.fifthState = fifthState;
      this.sixthState = sixthState;
      this.seventhState = seventhState;
      this.extraList = extraList;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Cast needs a Composer, and the second argument must be an Integer, whose value is then
      // discarded.
      Composer composer = (Composer)composerArg;
      ((Integer)changedArg).intValue();
      // Flags come from a fixed constant run through updateChangedFlags, not from the caller's
      // changed argument, so every invoke passes ContentEffects the same flags.
      int flags = RecomposeScopeImplKt.updateChangedFlags(920150017);
      // The argument order must match the ContentEffects signature exactly, because several
      // parameters share the types MutableState and SnapshotStateList and a swap would still
      // compile.
      JigsawDetailScreens.ContentEffects(this.viewModel, this.hintViewModel, this.dragLayerManager, this.hintController, this.observedState, this.hintTipController, this.primaryList, this.secondaryList, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, this.extraList, composer, flags);
      return Unit.INSTANCE;
   }
}
