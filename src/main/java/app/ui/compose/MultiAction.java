/*
 * Bundles three zero-argument actions behind one Function0 class, chosen by which constructor ran.
 * They are a Compose toggle click, a navigation back-stack pop lambda, and an OkHttp HTTP/2 reader
 * step that applies settings.
 */
package app.ui.compose;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Settings;

public final class MultiAction implements Function0<Object> {
    public final int mode;
    /**
     * In mode 0 this gates the toggle. In modes 1 and 2 it is passed through unchanged as an
     * argument.
     */
    public final boolean flag;
    public final Object first;
    public final Object second;

    public MultiAction(MutableState mutableState, Function1 function1, boolean z3) {
        this.mode = 0;
        this.flag = z3;
        this.first = mutableState;
        this.second = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                MutableState mutableState = (MutableState) this.first;
                Function1 function1 = (Function1) this.second;
                // When flag is false the click does nothing and the callback is not called.
                // Otherwise the state is inverted, so false becomes true. The callback then
                // receives the value read back after the write, which in that example is true.
                if (this.flag) {
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                    function1.invoke(mutableState.getValue());
                }
                // Mode 0 always returns Unit, while modes 1 and 2 return whatever their delegate
                // returns.
                return Unit.INSTANCE;
            case 1:
                return NavController.NavControllerNavigatorState.pop$lambda$0((NavController.NavControllerNavigatorState) this.first, (NavBackStackEntry) this.second, this.flag);
            default:
                return Http2Connection.ReaderRunnable.II1IlLi1iL((Http2Connection.ReaderRunnable) this.first, this.flag, (Settings) this.second);
        }
    }

    public MultiAction(NavController.NavControllerNavigatorState navControllerNavigatorState, NavBackStackEntry navBackStackEntry, boolean z3) {
        this.mode = 1;
        this.first = navControllerNavigatorState;
        this.second = navBackStackEntry;
        this.flag = z3;
    }

    public MultiAction(Http2Connection.ReaderRunnable readerRunnable, boolean z3, Settings settings) {
        this.mode = 2;
        this.first = readerRunnable;
        this.flag = z3;
        this.second = settings;
    }
}
