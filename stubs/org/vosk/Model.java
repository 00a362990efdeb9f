// Stand-in for Vosk's org.vosk.Model (Vosk Java API). No Vosk model can be had here: the
// folder is only checked, and its words.txt (at the top or under graph/), if any, is the vocabulary the
// Recognizer stand-in restricts pocketsphinx to.
package org.vosk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * A speech model folder.
 */
public class Model implements AutoCloseable {

    private final Set<String> vocabulary;

    public Model(String path) throws IOException {
        File folder = new File(path);
        if (!folder.isDirectory()) {
            throw new IOException("Failed to create a model: no folder " + path);
        }
        File words = new File(folder, "words.txt");
        if (!words.isFile()) {
            words = new File(folder, "graph/words.txt");
        }
        vocabulary = words.isFile() ? readWords(words) : null;
        LibVosk.log(LogLevel.INFO, "Model " + path + (vocabulary == null
                ? " without words.txt" : " with " + vocabulary.size() + " words"));
    }

    /**
     * The words the model knows, or null when it names none (any English word then).
     */
    Set<String> getVocabulary() {
        return vocabulary;
    }

    /**
     * One word a line; anything after the word (a Kaldi symbol id) and markers such as
     * &lt;eps&gt;, !SIL or #0 are skipped.
     */
    private static Set<String> readWords(File file) throws IOException {
        Set<String> words = new HashSet<>();
        try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                String word = parts[0];
                if (word.isEmpty() || "<!#".indexOf(word.charAt(0)) >= 0) {
                    continue;
                }
                words.add(word.toLowerCase(Locale.ROOT));
            }
        }
        return words;
    }

    @Override
    public void close() {
    }
}
