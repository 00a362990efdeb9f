// Stand-in helper for the ML Kit Translation stand-in (Google ML Kit, not served here): hands translation to
// Debian's apertium command (modes such as eng-spa), pivoting through English where no direct mode exists.
package com.google.mlkit.nl.translate;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * Runs apertium for the translation stand-in. ML Kit's two-letter codes ("en", "es") are mapped to
 * apertium's three-letter ones ("eng", "spa").
 */
public final class ApertiumEngine {

    public static final String ENGLISH = "en";

    private static final String PIVOT = "eng";

    private static final long TIMEOUT_SECONDS = 60;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "mlkit-translate");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Installed modes keyed by "src-tgt" in three-letter codes; the value is the mode to run.
     */
    private static Map<String, String> pairs;

    private ApertiumEngine() {
    }

    /**
     * Worker threads on which the stand-in's tasks complete.
     */
    public static ExecutorService executor() {
        return EXECUTOR;
    }

    /**
     * The installed modes translating from or into the language; empty when none covers it.
     */
    public static Set<String> modesFor(String language) throws IOException {
        String code = iso3(language);
        Set<String> modes = new TreeSet<>();
        for (Map.Entry<String, String> pair : pairs().entrySet()) {
            String[] sides = pair.getKey().split("-");
            if (sides[0].equals(code) || sides[1].equals(code)) {
                modes.add(pair.getValue());
            }
        }
        return modes;
    }

    public static String translate(String text, String from, String to) throws IOException {
        String source = iso3(from);
        String target = iso3(to);
        if (source.equals(target)) {
            return text;
        }
        Map<String, String> modes = pairs();
        String direct = modes.get(source + "-" + target);
        if (direct != null) {
            return run(direct, text);
        }
        String toPivot = modes.get(source + "-" + PIVOT);
        String fromPivot = modes.get(PIVOT + "-" + target);
        if (toPivot != null && fromPivot != null) {
            return run(fromPivot, run(toPivot, text));
        }
        throw new IOException("No apertium mode translates " + from + " to " + to);
    }

    private static String iso3(String code) {
        if (code.length() != 2) {
            return code;
        }
        try {
            return new Locale(code).getISO3Language();
        } catch (MissingResourceException e) {
            return code;
        }
    }

    private static synchronized Map<String, String> pairs() throws IOException {
        if (pairs == null) {
            Map<String, String> found = new HashMap<>();
            for (String line : exec(null, "apertium", "-l").split("\n")) {
                String mode = line.trim();
                String[] sides = mode.split("-");
                if (sides.length != 2) {
                    continue;
                }
                // A variant such as spa-eng_US serves only when the plain mode is missing.
                String key = iso3(sides[0].split("_")[0]) + "-" + iso3(sides[1].split("_")[0]);
                if (!found.containsKey(key) || mode.indexOf('_') < 0) {
                    found.put(key, mode);
                }
            }
            pairs = found;
        }
        return pairs;
    }

    private static String run(String mode, String text) throws IOException {
        File input = File.createTempFile("apertium", ".txt");
        try {
            Files.write(input.toPath(), text.getBytes(StandardCharsets.UTF_8));
            return exec(input, "apertium", "-u", mode).trim();
        } finally {
            input.delete();
        }
    }

    private static String exec(File input, String... command) throws IOException {
        ProcessBuilder builder = new ProcessBuilder(command);
        if (input != null) {
            builder.redirectInput(input);
        }
        builder.redirectError(ProcessBuilder.Redirect.INHERIT);
        Process process = builder.start();
        String output = readAll(process.getInputStream());
        try {
            if (!process.waitFor(TIMEOUT_SECONDS, TimeUnit.SECONDS)) {
                process.destroyForcibly();
                throw new IOException("apertium timed out");
            }
        } catch (InterruptedException e) {
            process.destroyForcibly();
            throw new IOException("apertium interrupted", e);
        }
        if (process.exitValue() != 0) {
            throw new IOException("apertium failed (" + process.exitValue() + "): " + String.join(" ", command));
        }
        return output;
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
