package core;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.evronia.trans.man.SettingBean;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

import app.AppContextHolder;

/**
 * Loads and saves the SettingBean as JSON in the app's private files folder.
 */
public class SettingManager {
    private static SettingManager instance;
    private final File file;
    private SettingBean setting = new SettingBean();

    private SettingManager(Context context) {
        file = new File(context.getFilesDir(), "setting.json");
        load();
    }

    public static synchronized SettingManager getInstance() {
        if (instance == null) {
            instance = new SettingManager(AppContextHolder.getInstance().getContext());
        }
        return instance;
    }

    /**
     * Takes the stored bean in place of the current one; without a saved file the current values
     * stay.
     */
    public void load() {
        if (!file.exists()) {
            return;
        }
        try {
            SettingBean saved = JSON.parseObject(FileUtils.readFileToString(file, StandardCharsets.UTF_8), SettingBean.class);
            if (saved != null) {
                setting = saved;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
    }

    public void save() {
        try {
            FileUtils.writeStringToFile(file, JSON.toJSONString(setting), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public SettingBean getSetting() {
        return setting;
    }
}
