package com.evronia.trans.pages;

/**
 * One language the app offers, as listed in the asset lang_support.json (filled by fastjson):
 * its ML Kit code, display name and Vosk model folder name, plus the lock and installed flags
 * that LanguageModelRepository sets after loading.
 */
public class LangModelEntry {
    private String code;
    private String name;
    private String voskName;
    private boolean locked;
    private boolean voskInstalled;
    private boolean translateInstalled;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVoskName() {
        return voskName;
    }

    public void setVoskName(String voskName) {
        this.voskName = voskName;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isVoskInstalled() {
        return voskInstalled;
    }

    public void setVoskInstalled(boolean voskInstalled) {
        this.voskInstalled = voskInstalled;
    }

    public boolean isTranslateInstalled() {
        return translateInstalled;
    }

    public void setTranslateInstalled(boolean translateInstalled) {
        this.translateInstalled = translateInstalled;
    }
}
