// Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModel (Google ML Kit common, not served here).
package com.google.mlkit.common.model;

/**
 * Base type of the models that {@link RemoteModelManager} downloads and lists.
 */
public abstract class RemoteModel {

    protected RemoteModel() {
    }
}
