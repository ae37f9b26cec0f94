/*
 * Bundles many different composable calls behind one Function2 that takes a Composer and an
 * Integer. Each instance holds a case number, two captured arguments and one int. invoke switches
 * on the case number, casts the captured arguments to the types that branch needs, and forwards
 * them with the Composer to a single composable, always returning Unit. In most branches the int
 * is the caller's changed flags, marked with bit 0 and passed through updateChangedFlags. In the
 * others it is an ordinary parameter of the target, and constant flags are passed instead.
 */
package app.callbacks;

import app.animation.AnimatedContentHost;
import app.deeplink.DeepLinkHandler;
import app.ui.banner.GridContent;
import app.jigsaw.analytics.JigsawAnalytics;
import app.journey.GiftClaimComponents;
import app.game.events.JigsawDetailScreens;
import app.game.events.JourneyPuzzleGame;
import app.puzzle.LevelProgressBarKt;
import app.game.events.PuzzleGamePresenter;
import app.ui.compose.PieceRenderer;
import app.ui.compose.PlayTipsKt;
import app.ui.compose.StarBurst;
import app.ui.compose.StarExplodeState;
import puzzle.drag.DragLayerManager;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.animation.SharedTransitionScope;
import androidx.compose.animation.core.Transition;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.navigation.NavController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * All four fields are final, so repeated invocations replay the same call with the same captured
 * references.
 */
public final class ComposeLambdaDispatcher implements Function2 {
    /**
     * Selects the branch in invoke: 0 to 18 pick named cases, and every other value falls to the
     * default branch, which expects a SharedTransitionScope in arg0.
     */
    public final int caseId;
    /**
     * The required runtime type depends on caseId, and a mismatch surfaces as a ClassCastException
     * only when invoke runs, not at construction.
     */
    public final Object arg0;
    /**
     * Its meaning depends on the branch: cases 0, 3, 4, 10, 16 and 17 hand it to the target as a
     * normal argument, and the rest treat it as the incoming changed flags.
     */
    public final int changed;
    /**
     * Cases 8, 10 and 14 pass this on without a cast, while every other branch casts it first.
     */
    public final Object arg1;

    /**
     * Takes the flags first and caseId third, unlike the other two constructors, which take caseId
     * last; mixing up the order silently selects a different branch.
     */
    public ComposeLambdaDispatcher(int changed, int i, int caseId, Object obj, Object obj2) {
        this.caseId = caseId;
        this.arg0 = obj;
        this.changed = changed;
        this.arg1 = obj2;
    }

    /**
     * The Integer argument is only cast-checked with getClass or intValue and otherwise ignored,
     * so a null throws NullPointerException and a non-Integer throws ClassCastException before any
     * composable runs. The flags that reach the target come from the stored field instead.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Modifier modifier = (Modifier) this.arg0;
        Function0 function0 = (Function0) this.arg1;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Here the stored int is EmptyState's second parameter, so the flags are the constant 1
        // run through updateChangedFlags rather than anything derived from the caller.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        EmptyStateScreen.EmptyState(modifier, this.changed, function0, composer, changed);
        return Unit.INSTANCE;
            case 1:
                State state = (State) this.arg0;
        ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) this.arg1;
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 before updateChangedFlags is the pattern most branches share; for example,
        // a stored value of 6 goes in as 7.
        JigsawAnalytics.renderIfVisible(state, composableLambdaImpl, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 2:
                DeepLinkHandler deepLinkHandler = (DeepLinkHandler) this.arg0;
        NavController navController = (NavController) this.arg1;
        Composer composer3 = (Composer) obj;
        ((Integer) obj2).intValue();
        deepLinkHandler.DeepLinkEffect(navController, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 3:
                Modifier modifier2 = (Modifier) this.arg0;
        PuzzleGamePresenter puzzleGamePresenter = (PuzzleGamePresenter) this.arg1;
        Composer composer4 = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
        JigsawDetailScreens.ActionButtons(modifier2, puzzleGamePresenter, this.changed, composer4, changed2);
        return Unit.INSTANCE;
            case 4:
                Modifier modifier3 = (Modifier) this.arg0;
        JourneyPuzzleGame journeyPuzzleGame = (JourneyPuzzleGame) this.arg1;
        Composer composer5 = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(1);
        LevelProgressBarKt.LevelProgressBar(modifier3, journeyPuzzleGame, this.changed, composer5, changed3);
        return Unit.INSTANCE;
            case 5:
                DragLayerManager dragLayerManager = (DragLayerManager) this.arg0;
        LazyListState lazyListState = (LazyListState) this.arg1;
        Composer composer6 = (Composer) obj;
        ((Integer) obj2).intValue();
        PieceRenderer.observeListScroll(dragLayerManager, lazyListState, composer6, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 6:
                Modifier modifier4 = (Modifier) this.arg0;
        StarExplodeState starExplodeState = (StarExplodeState) this.arg1;
        Composer composer7 = (Composer) obj;
        ((Integer) obj2).getClass();
        StarBurst.StarExplode(modifier4, starExplodeState, composer7, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 7:
                MutableState mutableState = (MutableState) this.arg0;
        Function0 function02 = (Function0) this.arg1;
        Composer composer8 = (Composer) obj;
        ((Integer) obj2).intValue();
        PlayTipsKt.PlayTipsVisibility(mutableState, function02, composer8, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 8:
                Transition transition = (Transition) this.arg0;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // arg1 is the target state and is passed without a cast, so its type is not
                // checked in this class.
                transition.animateTo$animation_core(this.arg1, composer9, changed4);
                return Unit.INSTANCE;
            case 9:
                Modifier modifier5 = (Modifier) this.arg0;
        Function1 function1 = (Function1) this.arg1;
        Composer composer10 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Canvas takes the flags first and the modifier after the composer, an argument order
        // unlike the other branches.
        CanvasKt.Canvas(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer10, modifier5, function1);
        return Unit.INSTANCE;
            case 10:
                PagerLazyLayoutItemProvider pagerLazyLayoutItemProvider = (PagerLazyLayoutItemProvider) this.arg0;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(1);
                // The stored int goes in as the item's index and the uncast arg1 as its key, so
                // the changed flags are the constant 1.
                pagerLazyLayoutItemProvider.Item(this.changed, this.arg1, composer11, changed5);
                return Unit.INSTANCE;
            case 11:
                TextStyle textStyle = (TextStyle) this.arg0;
        Function2 function2 = (Function2) this.arg1;
        Composer composer12 = (Composer) obj;
        ((Integer) obj2).intValue();
        TextKt.ProvideTextStyle(textStyle, function2, composer12, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 12:
                ProvidedValue providedValue = (ProvidedValue) this.arg0;
        Function2 function22 = (Function2) this.arg1;
        Composer composer13 = (Composer) obj;
        ((Integer) obj2).intValue();
        CompositionLocalKt.CompositionLocalProvider(providedValue, function22, composer13, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 13:
                ProvidedValue[] providedValueArr = (ProvidedValue[]) this.arg0;
        Function2 function23 = (Function2) this.arg1;
        Composer composer14 = (Composer) obj;
        ((Integer) obj2).intValue();
        CompositionLocalKt.CompositionLocalProvider(providedValueArr, function23, composer14, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            case 14:
                ComposableLambdaImpl composableLambdaImpl2 = (ComposableLambdaImpl) this.arg0;
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Unlike the other branches, bit 0 is set after updateChangedFlags rather than
                // before, and arg1 is passed uncast as the lambda's first argument.
                int changed6 = RecomposeScopeImplKt.updateChangedFlags(this.changed) | 1;
                composableLambdaImpl2.invoke(this.arg1, composer15, changed6);
                return Unit.INSTANCE;
            case 15:
                com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i1lLLiILI adRenderer = (com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i1lLLiILI) this.arg0;
                ComposableLambdaImpl composableLambdaImpl3 = (ComposableLambdaImpl) this.arg1;
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).getClass();
                // This branch skips updateChangedFlags entirely and hands the stored flags to the
                // target with only bit 0 added.
                int changed8 = this.changed | 1;
                adRenderer.i1iL1ILlll1lL(composableLambdaImpl3, composer16, changed8);
                return Unit.INSTANCE;
            case 16:
                Modifier modifier6 = (Modifier) this.arg0;
        List list = (List) this.arg1;
        Composer composer17 = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed9 = RecomposeScopeImplKt.updateChangedFlags(1);
        GiftClaimComponents.GiftImageGroup(modifier6, list, this.changed, composer17, changed9);
        return Unit.INSTANCE;
            case 17:
                LazyGridState lazyGridState = (LazyGridState) this.arg0;
        MutableIntState mutableIntState = (MutableIntState) this.arg1;
        Composer composer18 = (Composer) obj;
        ((Integer) obj2).getClass();
        // The stored int is Content's second parameter, so the flags passed are a fixed constant
        // rather than the caller's.
        int changed10 = RecomposeScopeImplKt.updateChangedFlags(385);
        GridContent.Content(lazyGridState, this.changed, mutableIntState, composer18, changed10);
        return Unit.INSTANCE;
            case 18:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) this.arg0;
        ComposableLambdaImpl composableLambdaImpl4 = (ComposableLambdaImpl) this.arg1;
        Composer composer19 = (Composer) obj;
        ((Integer) obj2).getClass();
        AnimatedContentHost.ProvideAnimatedVisibilityScope(animatedVisibilityScope, composableLambdaImpl4, composer19, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
            // Reached for any caseId outside 0 to 18, including negatives, so an out-of-range id
            // fails with a ClassCastException unless arg0 happens to be a SharedTransitionScope.
            default:
                SharedTransitionScope sharedTransitionScope = (SharedTransitionScope) this.arg0;
                ComposableLambdaImpl composableLambdaImpl5 = (ComposableLambdaImpl) this.arg1;
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).getClass();
                AnimatedContentHost.ProvideSharedTransitionScope(sharedTransitionScope, composableLambdaImpl5, composer20, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Used when arg0 is a Modifier; i is stored as the int field and i3 as caseId.
     */
    public ComposeLambdaDispatcher(Modifier modifier, Object obj, int i, int i2, int i3) {
        this.caseId = i3;
        this.arg0 = modifier;
        this.arg1 = obj;
        this.changed = i;
    }

    /**
     * General form: the third parameter becomes the stored int and the fourth selects the branch.
     */
    public ComposeLambdaDispatcher(Object obj, Object obj2, int i, int i2) {
        this.caseId = i2;
        this.arg0 = obj;
        this.arg1 = obj2;
        this.changed = i;
    }
}
