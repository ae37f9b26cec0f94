/*
 * Turns each UiEvent from the flow it collects into writes on Compose states owned by the caller,
 * so dialogs composed elsewhere show or hide. Success, failure and question events store their
 * payload and then raise the matching show flag, while save and share results only show toasts.
 * Every write here sets a flag to true, so lowering flags is left to the caller and the dialogs.
 */
package app.billing.state

import androidx.compose.runtime.MutableState
import events.FailureEvent
import events.LoadingEvent
import app.dialog.state.QuestionDialogEvent
import app.dialog.state.SaveResult
import app.dialog.state.ShareResult
import events.SuccessEvent
import events.UiEvent
import kotlinx.coroutines.flow.FlowCollector
import questiondata.QuestionDialogData
import res.R
import resultdata.FailureResult
import resultdata.SuccessResult
import util.ToastUtil

/**
 * All eight states are passed in rather than created, so the same objects the dialogs read are the
 * ones this collector writes.
 */
class PuzzleEventCollector(
    private val isLoading: MutableState<Boolean>,
    private val isBusy: MutableState<Boolean>,
    private val successResult: MutableState<SuccessResult?>,
    private val showSuccess: MutableState<Boolean>,
    private val failureResult: MutableState<FailureResult?>,
    private val showFailure: MutableState<Boolean>,
    private val shareData: MutableState<QuestionDialogData?>,
    private val showShare: MutableState<Boolean>,
) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        when (value) {
            // Loading raises both flags together, and they are cleared together once
            // initialisation finishes.
            LoadingEvent -> {
                isLoading.value = true
                isBusy.value = true
            }
            is SuccessEvent -> {
                // The payload is written before the show flag, so the dialog has its data by the
                // time it is asked to appear.
                successResult.value = value.result
                showSuccess.value = true
            }
            is FailureEvent -> {
                failureResult.value = value.result
                showFailure.value = true
            }
            is SaveResult -> {
                // A save reports either outcome, whereas a share below reports only failure and
                // stays silent on success.
                if (value.success) ToastUtil.show(R.string.save_image_success)
                else ToastUtil.show(R.string.save_image_fail)
            }
            is ShareResult        -> if (!value.success) ToastUtil.show(R.string.share_fail)
            is QuestionDialogEvent -> {
                shareData.value = value.data
                showShare.value = true
            }
        }
    }
}
