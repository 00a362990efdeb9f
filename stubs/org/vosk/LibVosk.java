// Stand-in for Vosk's org.vosk.LibVosk (Vosk Java API).
package org.vosk;

/**
 * Library-wide settings of the Vosk stand-in: only the log level.
 */
public final class LibVosk {

    private static volatile LogLevel logLevel = LogLevel.INFO;

    private LibVosk() {
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    static void log(LogLevel level, String message) {
        if (level.getValue() <= logLevel.getValue()) {
            System.err.println("VOSK " + level + ": " + message);
        }
    }
}
