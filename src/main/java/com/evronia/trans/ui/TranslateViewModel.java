/*
 * Produces two samples of one fixed English sentence, one in the configured "from" language and
 * one in the "to" language, and exposes them through two LiveData values. For each language,
 * translateText either publishes the text unchanged or starts a Translator. The Translator's
 * callback publishes the result into the matching LiveData and then releases that Translator.
 */
package com.evronia.trans.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.evronia.trans.man.SettingBean;

import app.core.LanguageModelRepository;
import core.SettingManager;
import core.Translator;

public class TranslateViewModel extends ViewModel {

    private final String sampleText = "It's a nice day today, let's go fishing";

    private MutableLiveData sourceResult;
    private MutableLiveData targetResult;

    public TranslateViewModel() {
        sourceResult = new MutableLiveData();
        targetResult = new MutableLiveData();
    }

    @Override
    protected void onCleared() {
        super.onCleared();

    }

    public LiveData getSourceExampleLiveData() {
        return sourceResult;
    }

    public LiveData getTargetExampleLiveData() {
        return targetResult;
    }

    public void loadExamples() {
        SettingBean setting = SettingManager.getInstance().getSetting();
        // Both calls use sampleText; the first fills the source LiveData and the second fills the
        // target LiveData.
        translateText(true, setting.getFromCode(), sampleText);
        translateText(false, setting.getToCode(), sampleText);
    }

    /**
     * If no installed entry matches langCode, the text is passed through untranslated. The source
     * language is always "en", so text must be English.
     */
    public void translateText(boolean isSource, String langCode, String text) {
        if (LanguageModelRepository.getInstance().findInstalledEntry(langCode) == null) {
            if (isSource) {
                sourceResult.setValue(text);
            } else {
                targetResult.setValue(text);
            }
        } else {
            // A new Translator is made per call and released in its own callback after the result
            // is published, so each translation frees only its own instance.
            final Translator translator = new Translator();
            translator.start("en", langCode, new Translator.TranslateCallback() {
                @Override
                public void onTranslated(String result) {
                    // isSource picks the LiveData here exactly as in the untranslated branch.
                    if (isSource) {
                        sourceResult.setValue(result);
                    } else {
                        targetResult.setValue(result);
                    }
                    translator.release();
                }

            });
            translator.translate(text);
        }
    }

}
