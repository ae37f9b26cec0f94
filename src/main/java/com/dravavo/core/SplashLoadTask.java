/*
 * Runs one step of a splash ad load on behalf of a SplashLoader, chosen by kind: it either reports
 * a load timeout or passes the loader's data to its listener. The timeout step reports a failure
 * only when it moves the loader's state from 0 to 1, so a state already changed from 0 suppresses
 * the report.
 */
package com.dravavo.core;

import com.rixengine.base.AlxLogLevel;
import com.rixengine.entity.AlxSplashUIData;
import com.rixengine.net.lib.AlxRequestBean;
import util.LerpUtils;

public final class SplashLoadTask implements Runnable {
    // 0 handles the load timeout, any other value hands the loaded splash data to the listener
    public final int kind;
    public final SplashLoader loader;
    public final AlxRequestBean request;

    public SplashLoadTask(SplashLoader loader, AlxRequestBean request, int taskType) {
        this.kind = taskType;
        this.loader = loader;
        this.request = request;
    }

    @Override
    public final void run() {
        int i = this.kind;
        SplashLoader parent = this.loader;
        switch (i) {
            case 0:
                AdLogger.log(
                        AlxLogLevel.MARK, "AlxSplashTaskImpl", "load timeout");
                // A failed compare-and-set means the state had already left 0, so nothing is
                // reported.
                if (!parent.state.compareAndSet(0, 1)) {
                    return;
                } else {
                    StringBuilder builder = new StringBuilder("ad load timeout,The timeout is ");
                    // Fails with code 1114 and a message built from the loader's timeoutMillis and
                    // the unit "ms".
                    parent.onLoadFailed(
                            this.request,
                            1114,
                            LerpUtils.appendWithUnit(parent.timeoutMillis, "ms", builder));
                }
                break;
            default:
                LoaderBase base = parent;
                DragAnimation loaderListener = base.listener;
                // Without a listener, the loaded data is not delivered anywhere.
                if (loaderListener != null) {
                    loaderListener.onRequestComplete(
                            this.request,
                            (AlxSplashUIData) base.data);
                    break;
                }
                break;
        }
    }
}
