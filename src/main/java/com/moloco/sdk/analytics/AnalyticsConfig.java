/*
 * Declares an empty final class that has no fields and no methods.
 */
package com.moloco.sdk.analytics;

public final class AnalyticsConfig {}
