package app.logging;

import log.LogLevel;

public abstract class LogLevelMapping {
    // Maps each LogLevel ordinal to its switch case index.
    public static final int[] $SwitchMap$log$LogLevel;

    static {
        // Levels not set here keep 0. Case indices start at 1, so those levels match no case.
        int[] cases = new int[LogLevel.values().length];
        cases[LogLevel.DEBUG.ordinal()] = 1;
        cases[LogLevel.INFO.ordinal()] = 2;
        cases[LogLevel.ERROR.ordinal()] = 3;
        $SwitchMap$log$LogLevel = cases;
    }
}
