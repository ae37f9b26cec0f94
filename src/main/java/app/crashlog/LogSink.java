/*
 * A single-method interface for receiving ConfigValue messages to log.
 */
package app.crashlog;

import app.background.tasks.ConfigValue;

public interface LogSink {
    void log(ConfigValue message);
}
