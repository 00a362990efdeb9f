/*
 * Holds the translation screen's state across activity recreations and links it to the engine
 * service, the language-model repository and the saved settings. The constructor attaches the
 * service connector, loads the settings, starts the model load and seeds the engine status from
 * the service's current state. When the service reports ready, EngineListener publishes the
 * running status, starts a session in SessionRecorder that matches the mode, and creates a
 * Translator. Final recognition text flows through sendText into the Translator. Each translation
 * is recorded and, unless the service is recording, published as source and target text. Stop and
 * error both end the session and the translator.
 */
package com.evronia.trans.ui;

import android.app.Application;
import android.content.Intent;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.core.LanguageModelRepository;
import app.core.MasterServiceConnector;

import com.evronia.trans.db.SessionRecorder;
import com.evronia.trans.man.SettingBean;
import com.evronia.trans.pages.LangModelEntry;

import core.SettingManager;
import core.Translator;

public class MainViewModel extends AndroidViewModel implements LanguageModelRepository.ResultCallback {

    /**
     * Non-null only between onReady and a stop or error; sendText drops text while it is null.
     */
    private Translator translator;

    /**
     * Only ever set to true. The observer reacts to each emission, not to the value.
     */
    private MutableLiveData<Boolean> grantLiveData;
    private MutableLiveData<Boolean> modelsLoadedLiveData;
    private MutableLiveData<EVTEngineStatus> engineStatusLiveData;

    private MutableLiveData<String> fromCodeLiveData;
    private MutableLiveData<String> toCodeLiveData;

    private MutableLiveData<String> sourceTextLiveData;
    private MutableLiveData<String> targetTextLiveData;

    public MainViewModel(Application application) {
        super(application);

        translator = null;
        grantLiveData = new MutableLiveData<>();
        modelsLoadedLiveData = new MutableLiveData<>();
        engineStatusLiveData = new MutableLiveData<>();

        fromCodeLiveData = new MutableLiveData<>();
        toCodeLiveData = new MutableLiveData<>();

        sourceTextLiveData = new MutableLiveData<>();
        targetTextLiveData = new MutableLiveData<>();

        MasterServiceConnector.getInstance().attachContext(application);
        // Both registrations are on singletons, and onCleared removes them again.
        MasterServiceConnector.getInstance().setListener(new EngineListener());

        SettingManager.getInstance().load();
        LanguageModelRepository.getInstance().addListener(this);

        loadModels();

        // Recording while running maps to voice, running without recording maps to speech, and
        // anything else maps to stopped. This way a recreated screen shows the right state without
        // waiting for a callback.
        engineStatusLiveData.setValue((MasterServiceConnector.getInstance().isRunning())
                ? (MasterServiceConnector.getInstance().isRecording() ? EVTEngineStatus.STATUS_VOICE_RUNNING : EVTEngineStatus.STATUS_SPEECH_RUNNING)
                : EVTEngineStatus.STATUS_STOPPED);
    }

    /**
     * Stops any previous translator first. Each translation is recorded asynchronously, and the
     * on-screen text changes only when the service is not recording. setValue must be called on
     * the main thread.
     */
    private void startTranslation(String fromCode, String toCode) {
        if (translator != null) {
            translator.stop();
        }
        translator = new Translator();
        translator.start(fromCode, toCode, new Translator.TranslationListener() {
            @Override
            public void onTranslated(String sourceText, String targetText) {
                SessionRecorder.getInstance().addRecordAsync(sourceText, targetText);
                if (!MasterServiceConnector.getInstance().isRecording()) {
                    sourceTextLiveData.setValue(sourceText);
                    targetTextLiveData.setValue(targetText);
                }
            }
        });
    }

    private void stopTranslation() {
        if (translator != null) {
            translator.stop();
            translator = null;
        }
    }

    /**
     * The setting is saved before the value is published, so an observer that reads the settings
     * sees the new code.
     */
    public void setFromLanguage(String fromCode) {
        SettingManager.getInstance().getSetting().setFromCode(fromCode);
        SettingManager.getInstance().save();
        fromCodeLiveData.setValue(fromCode);
    }

    public void setToLanguage(String toCode) {
        SettingManager.getInstance().getSetting().setToCode(toCode);
        SettingManager.getInstance().save();
        toCodeLiveData.setValue(toCode);
    }

    public void requestGrant() {
        grantLiveData.setValue(true);
    }

    /**
     * Returns false without touching the status when no installed model matches the source code;
     * the target model is not checked here. Otherwise it sets PREPARING and asks the service to
     * start, and the running status arrives later through onReady. resultCode and data are passed
     * through unchanged.
     */
    public boolean startEngine(boolean recording, int resultCode, Intent data) {
        SettingBean setting = SettingManager.getInstance().getSetting();
        LangModelEntry fromEntry = LanguageModelRepository.getInstance().findInstalledEntry(setting.getFromCode());
        if (fromEntry == null) {
            return false;
        }

        engineStatusLiveData.setValue(EVTEngineStatus.STATUS_PREPARING);
        MasterServiceConnector.getInstance().start(recording, resultCode, data, fromEntry.getVoskName(), setting.getFromCode(), setting.getToCode());
        return true;
    }

    public void stopEngine() {
        MasterServiceConnector.getInstance().stop();
    }

    public void sendText(String sourceText) {
        if (translator == null) {
            return;
        }
        translator.send(sourceText);
    }

    public void loadModels() {
        LanguageModelRepository.getInstance().initialize();
    }

    @Override
    public void onResult(boolean success, String message) {
        // message is ignored; only the success flag is published.
        modelsLoadedLiveData.setValue(success);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        LanguageModelRepository.getInstance().removeListener(this);
        MasterServiceConnector.getInstance().setListener(null);
    }

    /**
     * Both the source and the target code need an installed entry, and the source is checked
     * first.
     */
    public boolean hasBothModels() {
        SettingBean setting = SettingManager.getInstance().getSetting();
        boolean fromExists = LanguageModelRepository.getInstance().findInstalledEntry(setting.getFromCode()) != null;
        if (!fromExists) {
            return false;
        }
        return LanguageModelRepository.getInstance().findInstalledEntry(setting.getToCode()) != null;
    }

    public EVTEngineStatus getEngineStatus() {
        EVTEngineStatus current = engineStatusLiveData.getValue();
        // A status that was never set is reported as STOPPED.
        return (current == null) ? EVTEngineStatus.STATUS_STOPPED : current;
    }

    public LiveData<EVTEngineStatus> getEngineStatusLiveData() {
        return engineStatusLiveData;
    }

    public LiveData<Boolean> getGrantLiveData() {
        return grantLiveData;
    }

    public String getFromName() {
        SettingBean setting = SettingManager.getInstance().getSetting();
        LangModelEntry entry = LanguageModelRepository.getInstance().findInstalledEntry(setting.getFromCode());
        // Falls back to the literal None when no installed model matches the saved code.
        return (entry != null) ? entry.getName() : "None";
    }

    public LiveData<Boolean> getModelsLoadedLiveData() {
        return modelsLoadedLiveData;
    }

    public LiveData<String> getFromCodeLiveData() { return fromCodeLiveData; }

    public String getFromCode() { return SettingManager.getInstance().getSetting().getFromCode(); }

    public LiveData<String> getToCodeLiveData() { return toCodeLiveData; }

    public String getToCode() { return SettingManager.getInstance().getSetting().getToCode(); }

    public String getToName() {
        SettingBean setting = SettingManager.getInstance().getSetting();
        LangModelEntry entry = LanguageModelRepository.getInstance().findInstalledEntry(setting.getToCode());
        return (entry != null) ? entry.getName() : "None";
    }

    public LiveData<String> getTargetTextLiveData() { return targetTextLiveData; }

    public LiveData<String> getSourceTextLiveData() { return sourceTextLiveData; }

    public enum EVTEngineStatus {
        STATUS_STOPPED,
        STATUS_PREPARING,
        STATUS_VOICE_RUNNING,
        STATUS_SPEECH_RUNNING
    }

    /**
     * Status changes here use postValue, which accepts calls from any thread and delivers the
     * value to observers on the main thread later.
     */
    class EngineListener implements MasterServiceConnector.ServiceEventListener {
        @Override
        public void onReady() {
            // The recording flag decides both the status, voice or speech, and which session type
            // is started.
            engineStatusLiveData.postValue((MasterServiceConnector.getInstance().isRecording()) ? EVTEngineStatus.STATUS_VOICE_RUNNING : EVTEngineStatus.STATUS_SPEECH_RUNNING);
            if (MasterServiceConnector.getInstance().isRecording()) {
                SessionRecorder.getInstance().startSessionTypeZero(getFromCode(), getToCode());
            }
            else {
                SessionRecorder.getInstance().startSessionTypeOne(getFromCode(), getToCode());
            }
            startTranslation(getFromCode(), getToCode());
        }

        @Override
        public void onStopped() {
            engineStatusLiveData.postValue(EVTEngineStatus.STATUS_STOPPED);
            SessionRecorder.getInstance().endSession();
            stopTranslation();
        }

        @Override
        public void onError(String message) {
            engineStatusLiveData.postValue(EVTEngineStatus.STATUS_STOPPED);
            SessionRecorder.getInstance().endSession();
            stopTranslation();
        }

        @Override
        public void onComplete(boolean isPartial, String sourceText) {
            // Partial results are discarded; only final text is translated.
            if (!isPartial) {
                sendText(sourceText);
            }
        }

        /**
         * Progress text is ignored.
         */
        @Override
        public void onProgressText(String progressText) {
        }
    }
}
