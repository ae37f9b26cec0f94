/*
 * Defines one constant endpoint object that pairs the operational metrics URL with the number 600.
 */
package com.moloco.sdk.internal.configs;

public abstract class OperationalMetricsConfig {
    public static final OperationalMetricsEndpoint metricsEndpoint = new OperationalMetricsEndpoint("https://opmetrics.example/v1/sdk/send/metrics/operational",
            600);
}
