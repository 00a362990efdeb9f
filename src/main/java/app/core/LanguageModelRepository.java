/*
 * Holds the language entries parsed from the lang_support.json asset and marks which of them have
 * a translation model and a model folder installed. initialize asks ModelDownloadManager to
 * refresh its cached translation models. Whatever that returns, it then reloads the list, sets the
 * install flags and tells every registered ResultCallback success. getEntries recomputes lock
 * flags from the purchase state on each call, and findInstalledEntry returns an entry only when
 * both models are present. The constructor also stores three strings from MP3Lame that the other
 * managers join into download URLs.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.evronia.trans.MainApplication;
import com.evronia.trans.pages.LangModelEntry;
import com.lm1391058.audiolame.MP3Lame;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.io.IOUtils;

import app.AppContextHolder;

public class LanguageModelRepository {
    private static LanguageModelRepository instance;
    private List listeners;
    private List entries;
    private Context context;
    /**
     * Filled once in the constructor; ModelDownloadManager and VoskModelManager read them through
     * the getters below.
     */
    private String mp3InitInfo = "";
    private String mp3Version = "";
    private String mp3Mode = "";
    private LanguageModelRepository(Context context) {
        this.context = context.getApplicationContext();
        this.listeners = new ArrayList();
        this.entries = new ArrayList();
        mp3InitInfo = MP3Lame.mp3init(0);
        mp3Version = MP3Lame.mp3v(null);
        mp3Mode = MP3Lame.mp3m(null);
    }

    public static LanguageModelRepository getInstance() {
        if(instance == null) {
            instance = new LanguageModelRepository(AppContextHolder.getInstance().getContext());
        }
        return instance;
    }

    private void loadAndNotify() {
        //refresh installed language models
        try {
            loadLanguageList();
            markTranslateInstalled(entries);
            markVoskInstalled(entries);
        } catch(Exception ex) {
            ex.printStackTrace();
        }
        for(ResultCallback listener: (List<ResultCallback>)listeners) {
            listener.onResult(true, "sucess");
        }
    }

    public void addListener(ResultCallback listener) {
        listeners.add(listener);
    }

    public void removeListener(ResultCallback listener) {
        listeners.remove(listener);
    }

    /**
     * Replaces the whole list with freshly parsed objects, so install and lock flags from earlier
     * loads are dropped and the marking steps must run again after it.
     */
    private void loadLanguageList() throws IOException {
        InputStream inputStream = context.getAssets().open("lang_support.json");
        StringWriter writer = new StringWriter();
        IOUtils.copy(inputStream, writer);
        inputStream.close();
        List newEntries = JSON.parseArray(writer.toString(), LangModelEntry.class);
        entries.clear();
        entries.addAll(newEntries);
    }

    private void applyLocks(List entries) {
        boolean isPurchased = ((MainApplication)context.getApplicationContext()).getBillingDataSource().isPurchased();
        List lockedLangs = Arrays.asList(new String[] { "ko", "pt", "vi", "fa", "it", "tr", "uk" });
        for(LangModelEntry model: (List<LangModelEntry>)entries) {
            // A purchase unlocks everything. Without one, only ko with both models installed is
            // unlocked here, since && binds tighter than ||. Other codes in the list are locked,
            // and codes outside it keep the locked value parsed from JSON.
            if(isPurchased || model.getCode().equals("ko") && model.isVoskInstalled() && model.isTranslateInstalled()) {
                model.setLocked(false);
            } else {
                if(lockedLangs.contains(model.getCode())) {
                    model.setLocked(true);
                }
            }
        }
    }

    /**
     * Sets flags only to true; a model not found in ModelDownloadManager's cached set leaves the
     * value parsed from JSON.
     */
    private void markTranslateInstalled(List entries) {
        for(LangModelEntry model: (List<LangModelEntry>)entries) {
            if(ModelDownloadManager.getInstance().isModelInstalled(model.getCode())) {
                model.setTranslateInstalled(true);
            }
        }
    }

    private void markVoskInstalled(List entries) {
        for(LangModelEntry model: (List<LangModelEntry>)entries) {
            if(VoskModelManager.getInstance().isVoskModelInstalled(model.getVoskName())) {
                model.setVoskInstalled(true);
            }
        }
    }

    public LangModelEntry findInstalledEntry(String code) {
        for (LangModelEntry entry: (List<LangModelEntry>)entries) {
            if(TextUtils.equals(entry.getCode(), code) && entry.isVoskInstalled() && entry.isTranslateInstalled()) {
                return entry;
            }
        }
        return null;
    }

    /**
     * Returns the repository's own list after reapplying locks, so a purchase takes effect on the
     * next call.
     */
    public List getEntries() {
        applyLocks(entries);
        return entries;
    }

    public String getMp3Mode() {
        return mp3Mode;
    }

    public String getMp3InitInfo() {
        return mp3InitInfo;
    }

    public String getMp3Version() {
        return mp3Version;
    }

    public interface ResultCallback {
        void onResult(boolean success, String message);
    }
    public void initialize() {
        ModelDownloadManager.getInstance().refreshInstalledModels(new ModelDownloadManager.ModelsLoadListener() {
            @Override
            public void onResult(boolean result, String message) {
                loadAndNotify();
            }
        });
    }
}
