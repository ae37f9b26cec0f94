/*
 * Keeps the paused state of a send call on a RewardType owner. On resume it saves the incoming
 * value, sets the top bit of label, and returns send's result unwrapped, unlike the two HTTP
 * continuations.
 */
package com.moloco.sdk.analytics;

public final class AnalyticsSendContinuation extends continuationimpls.BaseContinuation {
    public Object result;
    public AnalyticsRequest request;
    public touchtracker.DispatchCallback callback;
    public int label;
    public final RewardType owner;

    public AnalyticsSendContinuation(RewardType rewardType, continuationbase.ParentContinuation continuation) {
        super(continuation);
        this.owner = rewardType;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.send(null, this);
    }
}
