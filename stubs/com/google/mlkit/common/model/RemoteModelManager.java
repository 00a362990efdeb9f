// Stand-in for ML Kit's com.google.mlkit.common.model.RemoteModelManager (Google ML Kit common, not served here).
// A "download" of a translation model succeeds when an installed apertium mode covers the language and is
// recorded as <no-backup files dir>/com.google.mlkit.translate.models/<language>.model (its text: the covering
// apertium modes, one a line). English is always there.
package com.google.mlkit.common.model;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.nl.translate.ApertiumEngine;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Callable;

import app.AppContextHolder;

/**
 * Downloads and lists translation models. Tasks complete on a worker thread.
 */
public class RemoteModelManager {

    /**
     * Folder under the app's no-backup files dir that holds the model records.
     */
    public static final String MODELS_FOLDER = "com.google.mlkit.translate.models";

    private static final String RECORD_SUFFIX = ".model";

    private static RemoteModelManager instance;

    private RemoteModelManager() {
    }

    public static synchronized RemoteModelManager getInstance() {
        if (instance == null) {
            instance = new RemoteModelManager();
        }
        return instance;
    }

    /**
     * Ignores the conditions, unlike ML Kit, which waits for them (such as Wi-Fi), and fetches
     * nothing: it writes a record of the installed apertium modes covering the language, so with
     * eng-spa and spa-eng installed, es.model holds those two lines.
     */
    public Task<Void> download(final RemoteModel model, DownloadConditions conditions) {
        return Tasks.call(ApertiumEngine.executor(), new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Any model other than a translation model fails the task with a
                // ClassCastException, unlike ML Kit, which also manages other model types.
                String language = ((TranslateRemoteModel) model).getLanguage();
                if (ApertiumEngine.ENGLISH.equals(language)) {
                    return null;
                }
                Set<String> modes = ApertiumEngine.modesFor(language);
                if (modes.isEmpty()) {
                    throw new IOException("No translation model for language: " + language);
                }
                File folder = modelsFolder();
                if (!folder.isDirectory() && !folder.mkdirs()) {
                    throw new IOException("Cannot create " + folder);
                }
                StringBuilder text = new StringBuilder();
                for (String mode : modes) {
                    text.append(mode).append('\n');
                }
                try (OutputStream out = new FileOutputStream(new File(folder, language + RECORD_SUFFIX))) {
                    out.write(text.toString().getBytes(StandardCharsets.UTF_8));
                }
                return null;
            }
        });
    }

    public <T extends RemoteModel> Task<Set<T>> getDownloadedModels(final Class<T> type) {
        return Tasks.call(ApertiumEngine.executor(), new Callable<Set<T>>() {
            @Override
            public Set<T> call() throws Exception {
                Set<T> models = new HashSet<>();
                if (type != TranslateRemoteModel.class) {
                    return models;
                }
                models.add(type.cast(new TranslateRemoteModel.Builder(ApertiumEngine.ENGLISH).build()));
                File[] records = modelsFolder().listFiles();
                if (records != null) {
                    for (File record : records) {
                        String name = record.getName();
                        if (record.isFile() && name.endsWith(RECORD_SUFFIX)) {
                            String language = name.substring(0, name.length() - RECORD_SUFFIX.length());
                            models.add(type.cast(new TranslateRemoteModel.Builder(language).build()));
                        }
                    }
                }
                return models;
            }
        });
    }

    private static File modelsFolder() {
        Context context = AppContextHolder.getInstance().getContext();
        if (context == null) {
            throw new IllegalStateException("No application context");
        }
        return new File(context.getNoBackupFilesDir(), MODELS_FOLDER);
    }
}
