package util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Hands text, files and e-mail to other apps through the system's send intents.
 */
public class ShareHelper {

    /**
     * Must match the FileProvider authority in the manifest; its paths (res/xml/file_paths) cover
     * the zip folder under the external files folder.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.evronia.trans.fileprovider";

    /**
     * Opens a new e-mail to address in the user's mail app.
     */
    public static void composeEmail(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        start(context, intent);
    }

    /**
     * Sends text as plain text: straight to the app packageName when given, else through the
     * system's app chooser.
     */
    public static void shareText(Context context, String text, String packageName) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        send(context, intent, packageName);
    }

    /**
     * Sends files of type mimeType as content URIs of the app's FileProvider, with read access
     * granted to the receiving app: one file with ACTION_SEND, several with ACTION_SEND_MULTIPLE.
     * The files must lie in a folder the provider's paths name.
     */
    public static void shareFiles(Context context, String mimeType, List<File> files, String packageName) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (File file : files) {
            uris.add(FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, file));
        }

        Intent intent;
        if (uris.size() == 1) {
            intent = new Intent(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(mimeType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        send(context, intent, packageName);
    }

    private static void send(Context context, Intent intent, String packageName) {
        if (packageName != null) {
            intent.setPackage(packageName);
            start(context, intent);
        } else {
            start(context, Intent.createChooser(intent, null));
        }
    }

    /**
     * A context that is not an activity has no task to start the other app in.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
