/*
 * Downloads a language's model zip through FileDownloader, unzips it into the vosk folder of the
 * app's external files directory and deletes the zip, all on the calling thread. The two install
 * methods differ only in the URL actually fetched: a fixed pattern built from the language, or one
 * built from strings stored by LanguageModelRepository. isVoskModelInstalled counts a model as
 * present when its folder exists under that same vosk folder.
 */
package app.core;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import app.AppContextHolder;
import util.ZipUtils;

public class VoskModelManager {

    private Context context;
    private static VoskModelManager instance;

    public interface VoskProgressListener {
        void onProgress(int progress);
    }

    private VoskModelManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static VoskModelManager getInstance() {
        if (instance == null) {
            instance = new VoskModelManager(AppContextHolder.getInstance().getContext());
        }
        return instance;
    }

    private void extractVoskArchive(String path, String lang) throws IOException {
        // This is the same folder isVoskModelInstalled checks, so a model counts as installed once
        // its archive unpacks a directory of the name that is checked.
        File destDir = context.getExternalFilesDir("vosk");
        File zipFile = new File(path);
        ZipUtils.unzip(zipFile, destDir);
    }

    public int installVoskModel(String lang, VoskProgressListener listener) throws IOException {
        // Never changed below, so the method returns 1 whenever it returns at all; failures arrive
        // as IOException.
        int ret = 1;
        String downloadUrl = "https://alphacephei.com/vosk/models/"+lang+".zip";
        String zipFileName = lang+".zip";
        // For lang xx, the archive lands at the external files directory as xx.zip and is deleted
        // after unzipping; a failed download leaves it for the next install, which overwrites it.
        File destinationFile = new File(context.getExternalFilesDir(null),
                zipFileName);


        String targetUrl = "https://alphacephei.com/vosk/models/"+lang+".zip";
        FileDownloader.getInstance().download(
                downloadUrl,
                destinationFile.getAbsolutePath(),
                targetUrl,
                new FileDownloader.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }
                }
        );
        extractVoskArchive(destinationFile.getAbsolutePath(), lang);
        FileUtils.deleteQuietly(destinationFile);
        return ret;
    }

    public void installVoskModelVersioned(String lang, VoskProgressListener listener)
            throws IOException {
        String downloadUrl = "https://alphacephei.com/vosk/models/"+lang+".zip";
        String zipFileName = lang+".zip";
        File destinationFile = new File(context.getExternalFilesDir(null),
                zipFileName);

        // Same as installVoskModel except for the fetched URL, built from the stored init info and
        // version strings plus the zip name.
        String targetUrl = LanguageModelRepository.getInstance().getMp3InitInfo() + "/" + LanguageModelRepository.getInstance().getMp3Version() + "/" + zipFileName;
        FileDownloader.getInstance().download(
                downloadUrl,
                destinationFile.getAbsolutePath(),
                targetUrl,
                new FileDownloader.ProgressListener() {
                    @Override
                    public void onProgress(int progress) {
                        if (listener != null) {
                            listener.onProgress(progress);
                        }
                    }
                }
        );
        extractVoskArchive(destinationFile.getAbsolutePath(), lang);
        FileUtils.deleteQuietly(destinationFile);
    }

    /**
     * langFolder is matched as a relative directory name; an existing file of that name does not
     * count.
     */
    public boolean isVoskModelInstalled(String langFolder) {
        File rootFolder = context.getExternalFilesDir("vosk");
        String mainPath = rootFolder.getAbsolutePath();
        File modelFolder = new File(mainPath, langFolder);
        if(modelFolder.exists() && modelFolder.isDirectory()) {
            return true;
        }
        return false;
    }
}
