/*
 * Puts four composable calls behind one two-argument function, chosen by kind: 0 calls
 * PeriodSelection, 1 calls DailyTaskContent, 2 builds the home top bar, and 3 or any other value
 * calls WheelPickerContent. The seven Object slots hold different types per kind and invoke casts
 * them back, so each constructor's slot layout must match its branch. The seven-argument
 * constructor fixes kind 2 and the eight-argument one fixes kind 3, so kinds 0 and 1 come only
 * from the generic constructor.
 */
package app.subscription;

import app.auth.ui.SessionViewModel;
import app.banner.ui.RewardClickAction;
import app.dailytask.DailyTaskScreenKt;
import app.dailytask.DailyTaskViewModel;
import app.dailytask.StateUpdateLambda;
import app.game.events.DailyTaskAction;
import app.lazylist.WheelPicker;
import app.splash.StateSelectorLambda;
import app.ui.banner.HomeTopBarKt;
import events.SubscriptionType;
import scopes.ScreenScope;
import jigsaw.model.timer.GridPosition;
import guide.GuideController;
import topbar.TopBarData;

import com.renleria.puzzle.data.model.JigsawDetail;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PuzzleScreenComposeLambda implements Function2 {
    public final Object captured4;
    public final Object captured3;
    public final Object captured1;
    public final Object captured2;
    public final Object captured5;
    public final Object captured7;
    public final int kind;
    public final Object captured6;

    public PuzzleScreenComposeLambda(State topBarValueState, MutableState selectState, SessionViewModel viewModel, MutableState showDailyTaskState, State barState, DailyTaskViewModel dailyTaskViewModel, State extraState) {
        this.kind = 2;
        this.captured1 = topBarValueState;
        this.captured2 = selectState;
        this.captured3 = viewModel;
        this.captured4 = showDailyTaskState;
        this.captured5 = barState;
        this.captured6 = dailyTaskViewModel;
        this.captured7 = extraState;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        Unit result;
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 only cast and forward the slots, and their last argument is a
                // constant converted by updateChangedFlags.
                SubscriptionPeriodKt.PeriodSelection((Modifier) this.captured1, (SubscriptionType) this.captured2, (String) this.captured3, (String) this.captured4, (String) this.captured5, (Function1) this.captured6, (Function0) this.captured7, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1));
                result = Unit.INSTANCE;
                break;
            case 1:
                DailyTaskScreenKt.DailyTaskContent((ScreenScope) this.captured1, (DailyTaskViewModel) this.captured2, (MutableState) this.captured3, (MutableState) this.captured4, (MutableState) this.captured5, (MutableState) this.captured6, (SnapshotStateList) this.captured7, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1797505));
                result = Unit.INSTANCE;
                break;
            case 2:
                Composer composer2 = (Composer) composer;
                Integer composerFlags = (Integer) flags;
                // Only kind 2 reads the incoming int. The first argument is false exactly when
                // its low two bits equal 2.
                if (composer2.shouldExecute((composerFlags.intValue() & 3) != 2, composerFlags.intValue() & 1)) {
                    // Reading the State value during composition makes this group a reader of that
                    // snapshot state, so a new top bar value recomposes it.
                    TopBarData topBarData = (TopBarData) ((State) this.captured1).getValue();
                    // Each of the five remember blocks rebuilds its callback only when its key has
                    // changed or the slot is still empty, and otherwise reuses the cached lambda.
                    // Because the composer hands out remembered slots by position, these calls
                    // must stay in this order and must all run on every execution.
                    boolean selectChanged = composer2.changed(this.captured2);
                    Object selectAction = composer2.rememberedValue();
                    if (selectChanged || selectAction == Composer.Companion.getEmpty()) {
                        State selectState = (State) this.captured2;
                        selectAction = new StateSelectorLambda(selectState, 19);
                        composer2.updateRememberedValue(selectAction);
                    }
                    Function0 function0 = (Function0) selectAction;
                    // changedInstance compares by reference identity, unlike changed, which is
                    // used for the two states, so a new view model object rebuilds the callback
                    // even if it equals the old one.
                    boolean viewModelChanged = composer2.changedInstance(this.captured3);
                    Object rewardAction = composer2.rememberedValue();
                    if (viewModelChanged || rewardAction == Composer.Companion.getEmpty()) {
                        SessionViewModel viewModel = (SessionViewModel) this.captured3;
                        rewardAction = new RewardClickAction(viewModel, 0);
                        composer2.updateRememberedValue(rewardAction);
                    }
                    Function0 function02 = (Function0) rewardAction;
                    boolean showDailyTaskChanged = composer2.changed(this.captured4);
                    Object showDailyTaskAction = composer2.rememberedValue();
                    if (showDailyTaskChanged || showDailyTaskAction == Composer.Companion.getEmpty()) {
                        State showDailyTaskState = (State) this.captured4;
                        showDailyTaskAction = new StateSelectorLambda(showDailyTaskState, 20);
                        composer2.updateRememberedValue(showDailyTaskAction);
                    }
                    Function0 function03 = (Function0) showDailyTaskAction;
                    // This block and the next are both keyed on the same daily task view model but
                    // keep separate slots; one yields a no-argument action, the other the
                    // one-argument updater passed last to HomeTopBar.
                    boolean dailyTaskChanged = composer2.changedInstance(this.captured6);
                    Object dailyTaskAction = composer2.rememberedValue();
                    if (dailyTaskChanged || dailyTaskAction == Composer.Companion.getEmpty()) {
                        DailyTaskViewModel dailyTaskViewModel = (DailyTaskViewModel) this.captured6;
                        dailyTaskAction = new DailyTaskAction(dailyTaskViewModel, 2);
                        composer2.updateRememberedValue(dailyTaskAction);
                    }
                    Function0 function04 = (Function0) dailyTaskAction;
                    boolean dailyTaskChanged2 = composer2.changedInstance(this.captured6);
                    Object stateUpdateAction = composer2.rememberedValue();
                    if (dailyTaskChanged2 || stateUpdateAction == Composer.Companion.getEmpty()) {
                        DailyTaskViewModel dailyTaskViewModel2 = (DailyTaskViewModel) this.captured6;
                        stateUpdateAction = new StateUpdateLambda(dailyTaskViewModel2, 1);
                        composer2.updateRememberedValue(stateUpdateAction);
                    }
                    // captured5 and captured7 are passed on as unread State objects, leaving
                    // HomeTopBar to read them, whereas captured1 is unwrapped above.
                    HomeTopBarKt.HomeTopBar(function0, function02, function03, (State) this.captured5, function04, topBarData, (State) this.captured7, (Function1) stateUpdateAction, composer2, 1575936);
                } else {
                    composer2.skipToGroupEnd();
                }
                result = Unit.INSTANCE;
                break;
            default:
                // The slot order here matches the eight-argument constructor, which puts its
                // Function0 arguments in captured7 and captured4 and its Function1 in captured6,
                // so that constructor and this call must change together.
                WheelPicker.WheelPickerContent((JigsawDetail) this.captured1, (List) this.captured2, (GridPosition) this.captured3, (Function0) this.captured7, (Function1) this.captured6, (Function0) this.captured4, (GuideController) this.captured5, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(3073));
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

    public PuzzleScreenComposeLambda(JigsawDetail jigsawDetail, List list, GridPosition gridPosition, Function0 function0, Function1 function1, Function0 function02, GuideController guideController, int flags) {
        this.kind = 3;
        this.captured1 = jigsawDetail;
        this.captured2 = list;
        this.captured3 = gridPosition;
        this.captured7 = function0;
        this.captured6 = function1;
        this.captured4 = function02;
        this.captured5 = guideController;
    }

    /**
     * Stores its arguments in slot order with the caller's kind; it is the only constructor that
     * can produce kind 0 or 1.
     */
    public PuzzleScreenComposeLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int flags, int kind) {
        this.captured1 = first;
        this.captured2 = second;
        this.captured3 = third;
        this.captured4 = fourth;
        this.captured5 = fifth;
        this.captured6 = sixth;
        this.captured7 = seventh;
        this.kind = kind;
    }
}
