/*
 * Consumes `TaskEvent` emissions and writes them into Compose state. `ShowCelebration` shows the
 * celebration and starts a sound; `TaskReward` stores the reward and shows it; `TaskProgress`
 * shows progress and replaces the items; `Idle` changes nothing. Any other event throws
 * `CodedRuntimeException(0)`.
 */
package app.dailytask

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import kotlinx.coroutines.flow.FlowCollector as Collector

import dailytask.state.Idle
import dailytask.state.ShowCelebration
import dailytask.state.TaskEvent
import dailytask.state.TaskProgress
import dailytask.state.TaskReward

import lazy.CodedRuntimeException

import reward.RewardData
import kotlinx.coroutines.launch
import scopes.ScopeLaunchers
import scopes.TaskScope
import app.imageshare.PlaySoundCoroutine

class UiEventCollector(
    val celebrationVisible: MutableState<Boolean>,
    val scope: TaskScope,
    val rewardData: MutableState<RewardData?>,
    val rewardVisible: MutableState<Boolean>,
    val progressVisible: MutableState<Boolean>,
    val taskItems: SnapshotStateList<Any>
) : Collector<TaskEvent> {
    override suspend fun emit(message: TaskEvent) {
        val localMessage = message
        when (localMessage) {
            ShowCelebration -> {
                celebrationVisible.value = true
                val sound = PlaySoundCoroutine(2, 6, null)
                // The sound is launched in `scope`, so `emit` returns without waiting for it to
                // finish.
                scope.launch(block = sound)
            }
            is TaskReward -> {
                rewardData.value = localMessage.rewardData
                rewardVisible.value = true
            }
            is TaskProgress -> {
                progressVisible.value = true
                // Clearing and refilling keeps the same `SnapshotStateList` instance, so anything
                // observing it sees the new items; an empty task list leaves it empty.
                taskItems.clear()
                taskItems.addAll(localMessage.taskList)
            }
            Idle -> {

            }
            else -> throw CodedRuntimeException(0)
        }
    }
}
