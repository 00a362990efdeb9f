/*
 * Installs translation models through ML Kit's RemoteModelManager, unpacks downloaded archives
 * into the no-backup folder com.google.mlkit.translate.models, and caches which translation models
 * are already downloaded. downloadTranslateModel turns the asynchronous ML Kit task into a
 * blocking call: its callbacks set lastResult and notify lock, and the caller waits on lock for up
 * to a minute. downloadVoskModel fetches a zip through FileDownloader, unzips it and deletes it,
 * all on the calling thread. refreshInstalledModels fills the cache that isModelInstalled, and
 * through it LanguageModelRepository, reads.
 */
package app.core;

import android.content.Context;

import com.evronia.trans.pages.DownloadResult;

import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.nl.translate.TranslateRemoteModel;

import org.apache.commons.io.FileUtils;

import app.AppContextHolder;
import util.ZipUtils;

public class ModelDownloadManager {
    private static ModelDownloadManager instance;
    private Context context;
    /**
     * Raw set of TranslateRemoteModel objects; empty until refreshInstalledModels succeeds, and
     * replaced whole on each success.
     */
    private Set installedModels = new HashSet();
    /**
     * Monitor shared by the waiting caller of downloadTranslateModel and the task callbacks.
     */
    private Object lock = new Object();
    /**
     * Outcome of the latest downloadTranslateModel; reset to NONE when a new one begins.
     */
    private DownloadResult lastResult = DownloadResult.NONE;
    /**
     * Runs the download task's callbacks on the thread that completes the task, so they reach the
     * wait below even when the caller waits on the main thread.
     */
    private final Executor callbackExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            command.run();
        }
    };
    public interface DownloadListener {
        void onProgress(int progress);
        void onFinished(DownloadResult result, String message);
    }
    public interface ModelsLoadListener {
        void onResult(boolean success, String message);
    }
    private ModelDownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ModelDownloadManager getInstance() {
        if(instance == null) {
            instance = new ModelDownloadManager(AppContextHolder.getInstance().getContext());
        }
        return instance;
    }
    private void notifyWaiters() {
        synchronized (lock) {
            // notify wakes at most one thread waiting on lock.
            lock.notify();
        }
    }

    private void extractToModels(String path, String lang) throws IOException {
        // The directory is made if absent, then ZipUtils unpacks the archive into it.
        File destDir = new File(context.getNoBackupFilesDir(), "com.google.mlkit.translate.models");
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        File zipFile = new File(path);
        ZipUtils.unzip(zipFile, destDir);
    }
    public DownloadResult downloadTranslateModel(String lang, DownloadListener listener) {
        lastResult = DownloadResult.NONE;
        TranslateRemoteModel model = new TranslateRemoteModel.Builder(lang).build();
        RemoteModelManager modelManager = RemoteModelManager.getInstance();
        // Default conditions put no Wi-Fi or charging requirement on the download.
        DownloadConditions options = new DownloadConditions.Builder().build();
        modelManager.download(model, options)
                .addOnCanceledListener(callbackExecutor, new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        if(listener != null) {
                            listener.onFinished(DownloadResult.CANCEL, "cancel");
                        }
                        lastResult = DownloadResult.CANCEL;
                        notifyWaiters();
                    }
                })
                .addOnSuccessListener(callbackExecutor, new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void unused) {
                        if(listener != null) {
                            // Success jumps straight to 100, since this path reports no
                            // intermediate progress.
                            listener.onProgress(100);
                            listener.onFinished(DownloadResult.SUCCESS, "success");
                        }
                        lastResult = DownloadResult.SUCCESS;
                        notifyWaiters();
                    }
                })
                .addOnFailureListener(callbackExecutor, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if(listener != null) {
                            listener.onFinished(DownloadResult.FAILED, e.getLocalizedMessage());
                        }
                        lastResult = DownloadResult.FAILED;
                        notifyWaiters();
                    }
                });
        synchronized(lock) {
            try {
                // The task may have finished before this wait: then its notify is already gone.
                if (lastResult == DownloadResult.NONE) lock.wait(60 * 1000);
            } catch(InterruptedException ex) {
                lastResult = DownloadResult.CANCEL;
            }
            // Still NONE after the 60000 ms wait (60 * 1000) means no callback came, and this is
            // reported as FAILED; an interrupt gives CANCEL instead.
            if(lastResult == DownloadResult.NONE) {
                lastResult = DownloadResult.FAILED;
            }
        }
        return lastResult;
    }

    public void downloadVoskModel(String lang, DownloadListener listener) throws IOException {
        // downloadUrl reaches FileDownloader only as its proxyUrl argument, which selects the
        // 15-second timeout; the file is fetched from targetUrl.
        String downloadUrl = "https://alphacephei.com/vosk/models/"+lang+".zip";
        String zipFileName = lang+".zip";
        File destinationFile = new File(context.getExternalFilesDir(null), zipFileName); //some fixed package folder, will be deleted after un-archieved
        // Joins the two strings stored by LanguageModelRepository with the zip name: for lang de,
        // the init info + "/" + mode + "/de.zip".
        String targetUrl = LanguageModelRepository.getInstance().getMp3InitInfo() + "/" + LanguageModelRepository.getInstance().getMp3Mode() + "/" + zipFileName;
        FileDownloader.getInstance().download(
                downloadUrl,
                destinationFile.getAbsolutePath(),
                targetUrl,
                new FileDownloader.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }
                }
        );
        // Reached only when download returned normally; an IOException from it skips both
        // extraction and deletion of the zip.
        extractToModels(destinationFile.getAbsolutePath(), lang);
        FileUtils.deleteQuietly(destinationFile);
    }

    public boolean isModelInstalled(String lang) {
        for(TranslateRemoteModel model: (Set<TranslateRemoteModel>)installedModels) {
            if(lang.equals(model.getLanguage())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Listeners are added without an executor, so they run on the main thread; on failure the
     * cached set keeps its old contents.
     */
    public void refreshInstalledModels(ModelsLoadListener listener) {
        RemoteModelManager modelManager = RemoteModelManager.getInstance();
        modelManager.getDownloadedModels(TranslateRemoteModel.class)
                .addOnSuccessListener(new OnSuccessListener<Set<TranslateRemoteModel>>() {
                    @Override
                    public void onSuccess(Set<TranslateRemoteModel> set) {
                        installedModels.clear();
                        installedModels.addAll(set);
                        if(listener != null) {
                            listener.onResult(true, "success");
                        }
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception ex) {
                        if(listener != null) {
                            listener.onResult(false, ex.getLocalizedMessage());
                        }
                    }
                });
    }
}
