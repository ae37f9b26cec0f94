/*
 * Computes, once at class load, a label string of log level values that other code reads
 * statically.
 */
package com.dravavo.core;

import com.rixengine.base.AlxLogLevel;

public abstract class LogLevelConfig2 {
    public static String levelSummary;
    public static String levelLabel;

    // Builds a comma-separated list of the default log level values.
    static {
        StringBuilder builder;
        int i = 0;
        AlxLogLevel[] levels = {
                AlxLogLevel.OPEN,
                AlxLogLevel.ERROR
        };
        builder = new StringBuilder();
        // The bound of 2 matches the array length, and null entries are skipped; each kept value
        // gets a trailing comma, so two levels give "v1,v2,".
        while (i < 2) {
            AlxLogLevel level = levels[i];
            if (level != null) {
                builder.append(level.getValue());
                builder.append(",");
            }
            i++;
        }
        levelLabel = builder.toString();
    }
}
