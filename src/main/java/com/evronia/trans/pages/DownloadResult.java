package com.evronia.trans.pages;

/**
 * Each result carries a fixed int code; NONE uses -100, well apart from the others.
 */
public enum DownloadResult {
    NONE(-100),

    // success result
    SUCCESS(1),

    // cancel result
    CANCEL(0),

    // failed result
    FAILED(-1);

    private int value;
    DownloadResult(int v) {
        value = v;
    }

    public int getValue() {
        return value;
    }
}
