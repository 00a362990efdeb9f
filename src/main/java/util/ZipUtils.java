package util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.commons.io.IOUtils;

/**
 * Extracts downloaded model archives.
 */
public class ZipUtils {

    /**
     * Extracts every folder and file of zip below destDir, keeping the archive's folder layout and
     * creating destDir if needed. An entry whose path would end up outside destDir stops the
     * extraction with an IOException.
     */
    public static void unzip(File zip, File destDir) throws IOException {
        if (!destDir.exists()) {
            destDir.mkdirs();
        }
        String destPath = destDir.getCanonicalPath() + File.separator;
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                File target = new File(destDir, entry.getName());
                if (!target.getCanonicalPath().startsWith(destPath)) {
                    throw new IOException("Zip entry outside the target folder: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    File parent = target.getParentFile();
                    if (parent != null && !parent.exists()) {
                        parent.mkdirs();
                    }
                    try (OutputStream out = new FileOutputStream(target)) {
                        IOUtils.copy(in, out);
                    }
                }
                in.closeEntry();
            }
        }
    }
}
