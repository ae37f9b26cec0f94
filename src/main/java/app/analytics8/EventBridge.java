/*
 * Empty marker interface; AnalyticsBridge implements it without any required methods.
 */
package app.analytics8;

public interface EventBridge {}
