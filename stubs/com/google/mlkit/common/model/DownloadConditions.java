// Stand-in for ML Kit's com.google.mlkit.common.model.DownloadConditions (Google ML Kit common, not served here).
package com.google.mlkit.common.model;

/**
 * Conditions for a model download. The stand-in has nothing to wait for, so it carries none.
 */
public class DownloadConditions {

    private DownloadConditions() {
    }

    public static class Builder {

        public DownloadConditions build() {
            return new DownloadConditions();
        }
    }
}
