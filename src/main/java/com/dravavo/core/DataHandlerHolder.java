package com.dravavo.core;

/**
 * Holder for the shared data handler.
 * Creates an {@link AdSupportManager} wired to a dedicated "data-handler"
 * {@link LogLevelConfig} thread with a {@link ClearDragRecord}.
 */
public abstract class DataHandlerHolder {

    /**
     * Thread specifically handle data
     */
    public static final AdSupportManager dataHandler;

    static {
        // Built once, when this class is first used.
        AdSupportManager adSupportManager = new AdSupportManager(2);
        LogLevelConfig logLevelConfig = new LogLevelConfig("data-handler", 0);
        // Started before getLooper() is read, so the handler below is bound to this thread's
        // looper.
        logLevelConfig.start();
        logLevelConfig.handler = new ClearDragRecord(
                logLevelConfig,
                logLevelConfig.getLooper(),
                0);
        adSupportManager.holder = logLevelConfig;
        dataHandler = adSupportManager;
    }

}
