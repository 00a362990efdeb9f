// Stand-in for ML Kit's com.google.mlkit.nl.translate.TranslateRemoteModel (Google ML Kit, not served here).
package com.google.mlkit.nl.translate;

import com.google.mlkit.common.model.RemoteModel;

/**
 * The translation model of one language, named by its ML Kit code ("en", "es").
 */
public class TranslateRemoteModel extends RemoteModel {

    private final String language;

    private TranslateRemoteModel(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslateRemoteModel && language.equals(((TranslateRemoteModel) o).language);
    }

    @Override
    public int hashCode() {
        return language.hashCode();
    }

    public static class Builder {

        private final String language;

        public Builder(String language) {
            this.language = language;
        }

        public TranslateRemoteModel build() {
            return new TranslateRemoteModel(language);
        }
    }
}
