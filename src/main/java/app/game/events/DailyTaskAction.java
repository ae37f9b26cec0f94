package app.game.events;

import app.analytics2.AnalyticsFacade;
import app.dailytask.DailyTaskViewModel;
import dailytask.state.TaskClaimEvent;
import dailytask.state.TaskClickEvent;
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
                // Variant 0 sends a claim event built with false and logs nothing.
                TaskClaimEvent taskClaimEvent = new TaskClaimEvent(false);
                this.viewModel.sendAction(taskClaimEvent);
                return unit2;
            case 1:
                // The event is sent before logging, so if sendAction throws, nothing is logged.
                this.viewModel.sendAction(TaskClickEvent.INSTANCE);
                AnalyticsFacade.logAnalysisWithoutBundle("daily_task_claim", 6, null);
                return unit2;
            default:
                this.viewModel.sendAction(TaskEvent.INSTANCE);
                AnalyticsFacade.logAnalysisWithoutBundle("daily_task_click", 6, null);
                return unit2;
        }
    }
}
