// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translator (Google ML Kit, not served here).
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;

import java.io.Closeable;

/**
 * Translates text for one language pair. Tasks complete on a worker thread; listeners added
 * without an executor run on the main thread.
 */
public interface Translator extends Closeable {

    Task<String> translate(String text);

    @Override
    void close();
}
