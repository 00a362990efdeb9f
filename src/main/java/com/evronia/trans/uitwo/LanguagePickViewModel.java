package com.evronia.trans.uitwo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evronia.trans.pages.DownloadResult;
import com.evronia.trans.pages.LangModelEntry;

import app.core.FileDownloader;
import app.core.LanguageModelRepository;
import app.core.ModelDownloadManager;
import app.core.VoskModelManager;

/**
 * Backs PickLangDialogFragment: tells when the repository's entries changed, and downloads a
 * language's translation model and then its Vosk model on a worker thread, reporting status
 * (1 started, 2 succeeded, 3 failed, 4 cancelled) and the Vosk download percent.
 */
public class LanguagePickViewModel extends ViewModel implements LanguageModelRepository.ResultCallback {
    private final MutableLiveData<Boolean> entriesChanged = new MutableLiveData<>();
    private final MutableLiveData<Integer> downloadStatus = new MutableLiveData<>();
    private final MutableLiveData<Integer> downloadPercent = new MutableLiveData<>();
    // The worker of the current download; a worker that is no longer this one has been cancelled.
    private volatile Thread downloadThread = null;

    public LanguagePickViewModel() {
        LanguageModelRepository.getInstance().addListener(this);
    }

    public LiveData<Boolean> getEntriesChanged() {
        return entriesChanged;
    }

    public LiveData<Integer> getDownloadStatus() {
        return downloadStatus;
    }

    public LiveData<Integer> getDownloadPercent() {
        return downloadPercent;
    }

    /**
     * Called on the main thread; the parts already installed are skipped. Once cancelled, the
     * worker posts nothing more.
     */
    public void startDownload(final LangModelEntry entry) {
        downloadStatus.setValue(1);
        downloadThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!entry.isTranslateInstalled()) {
                        DownloadResult result = ModelDownloadManager.getInstance().downloadTranslateModel(entry.getCode(), null);
                        if (isCancelled()) {
                            return;
                        }
                        if (result != DownloadResult.SUCCESS) {
                            downloadStatus.postValue(3);
                            return;
                        }
                    }
                    if (!entry.isVoskInstalled()) {
                        VoskModelManager.getInstance().installVoskModelVersioned(entry.getVoskName(), new VoskModelManager.VoskProgressListener() {
                            @Override
                            public void onProgress(int progress) {
                                if (!isCancelled()) {
                                    downloadPercent.postValue(progress);
                                }
                            }
                        });
                    }
                    if (!isCancelled()) {
                        downloadStatus.postValue(2);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (!isCancelled()) {
                        downloadStatus.postValue(3);
                    }
                }
            }
        });
        downloadThread.start();
    }

    private boolean isCancelled() {
        return downloadThread != Thread.currentThread();
    }

    /**
     * Stops the worker: a waiting translation step is interrupted and a running Vosk download call
     * is cancelled.
     */
    public void cancelDownload() {
        stopDownload();
        downloadStatus.postValue(4);
    }

    /**
     * Reloads the repository; its callback then reports the entries changed.
     */
    public void finishDownload() {
        LanguageModelRepository.getInstance().initialize();
    }

    private void stopDownload() {
        Thread worker = downloadThread;
        downloadThread = null;
        if (worker != null) {
            worker.interrupt();
        }
        FileDownloader.getInstance().cancel();
    }

    @Override
    public void onResult(boolean success, String message) {
        entriesChanged.postValue(true);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LanguageModelRepository.getInstance().removeListener(this);
        if (downloadThread != null) {
            stopDownload();
        }
    }
}
