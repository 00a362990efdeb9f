// Stand-in for the MP3Lame native library (com.lm1391058.audiolame.MP3Lame). In the original the
// native code hides the language-model server's address; this stand-in reads the parts from
// system properties that point at this machine, and decodes/encodes nothing.
//
//   trans.models.base     base address of the model server   (default "http://127.0.0.1:8000"),
//                         returned by mp3init(int)
//   trans.models.version  folder of the versioned Vosk models (default "models"), returned by mp3v
//   trans.models.mode     folder of the Vosk models          (default "models"), returned by mp3m
//
// Model archives are fetched from <base>/<version or mode>/<name>.zip.
package com.lm1391058.audiolame;

/** Model server address parts (from system properties) behind the MP3Lame names; no audio work. */
public class MP3Lame {

    public static final String PROP_BASE = "trans.models.base";
    public static final String PROP_VERSION = "trans.models.version";
    public static final String PROP_MODE = "trans.models.mode";

    private MP3Lame() {
    }

    /** Returns the model server's base address; the argument is ignored. */
    public static String mp3init(int level) {
        return System.getProperty(PROP_BASE, "http://127.0.0.1:8000");
    }

    /** Returns the folder of the versioned models on the server. */
    public static String mp3v(Object arg) {
        return System.getProperty(PROP_VERSION, "models");
    }

    /** Returns the folder of the models on the server. */
    public static String mp3m(Object arg) {
        return System.getProperty(PROP_MODE, "models");
    }

    /** Decodes nothing. */
    public static void mp3decode(String name, byte[] data, int length, Object out, int flags) {
    }

    /** Encodes nothing. */
    public static void mp3encode(String name, byte[] data, int length, Object out, int flags) {
    }

    /** Nothing to release. */
    public static void mp3finish(String arg) {
    }
}
