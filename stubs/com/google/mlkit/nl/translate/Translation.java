// Stand-in for ML Kit's com.google.mlkit.nl.translate.Translation (Google ML Kit, not served here): its
// clients hand the text to Debian's apertium through ApertiumEngine.
package com.google.mlkit.nl.translate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;

/**
 * Entry point that makes {@link Translator} clients.
 */
public final class Translation {

    private Translation() {
    }

    public static Translator getClient(TranslatorOptions options) {
        return new ApertiumTranslator(options);
    }

    private static final class ApertiumTranslator implements Translator {

        private final TranslatorOptions options;

        private volatile boolean closed;

        ApertiumTranslator(TranslatorOptions options) {
            this.options = options;
        }

        @Override
        public Task<String> translate(final String text) {
            if (closed) {
                return Tasks.forException(new IllegalStateException("Translator has been closed"));
            }
            return Tasks.call(ApertiumEngine.executor(), new Callable<String>() {
                @Override
                public String call() throws Exception {
                    return ApertiumEngine.translate(text, options.getSourceLanguage(), options.getTargetLanguage());
                }
            });
        }

        @Override
        public void close() {
            closed = true;
        }
    }
}
