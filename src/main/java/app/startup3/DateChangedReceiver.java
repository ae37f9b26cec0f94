/*
 * Reacts to the system DATE_CHANGED broadcast by setting the shared state flow from AppStore to
 * LibraryEventType.INSTANCE. Any other action, or a null intent, leaves the state untouched.
 */
package app.startup3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class DateChangedReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if ("android.intent.action.DATE_CHANGED".equals(intent != null ? intent.getAction() : null)) {
            MutableStateFlow gameFlow = (MutableStateFlow) AppStore.stateHolder.getValue();
            MutableStateFlow journeyMutableState;
            Object value;
            // Atomically replace the current state once the date has changed
            do {
                // compareAndSet fails if another thread stored a new value after getValue, so the
                // loop reads again and retries until the swap succeeds.
                journeyMutableState = (MutableStateFlow) gameFlow;
                value = journeyMutableState.getValue();
            } while (!journeyMutableState.compareAndSet(value, LibraryEventType.INSTANCE));
        }
    }
}
