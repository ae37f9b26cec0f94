package app.game.events;

import app.analytics2.AnalyticsFacade;
import app.dailytask.DailyTaskViewModel;
import dailytask.state.DailyTaskIntent;
import app.analytics2.AnalysisBehavior;

import dailytask.state.TaskClaimEvent;
import dailytask.state.TaskEvent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends one daily-task event to the view model. Variant 1 and the default also log an analytics
 * event.
 */
public final class DailyTaskAction implements Function0 {
    // Selects which of the shared bodies runs.
    public final int variant;
    public final DailyTaskViewModel viewModel;

    public DailyTaskAction(DailyTaskViewModel dailyTaskViewModel, int i) {
        this.variant = i;
        this.viewModel = dailyTaskViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit2 = Unit.INSTANCE;
        switch (this.variant) {
            case 0:
                // Variant 0 sends a progress intent built with false and logs nothing.
                DailyTaskIntent.Progress taskClaimEvent = new DailyTaskIntent.Progress(false);
                this.viewModel.dispatchIntent(taskClaimEvent);
                return unit2;
            case 1:
                // The event is sent before logging, so if dispatchIntent throws, nothing is logged.
                this.viewModel.dispatchIntent(DailyTaskIntent.Claim.INSTANCE);
                AnalyticsFacade.INSTANCE.logAnalysisWithoutBundle("daily_task_claim", AnalysisBehavior.EveryTime);
                return unit2;
            default:
                this.viewModel.dispatchIntent(DailyTaskIntent.Click.INSTANCE);
                AnalyticsFacade.INSTANCE.logAnalysisWithoutBundle("daily_task_click", AnalysisBehavior.EveryTime);
                return unit2;
        }
    }
}
