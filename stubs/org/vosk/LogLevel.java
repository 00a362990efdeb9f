// Stand-in for Vosk's org.vosk.LogLevel (Vosk Java API).
package org.vosk;

/**
 * How much the Vosk stand-in writes to standard error.
 */
public enum LogLevel {
    WARNINGS(-1),
    INFO(0),
    DEBUG(1);

    private final int value;

    LogLevel(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
