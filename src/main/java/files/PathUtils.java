package files;

import android.content.Context;
import android.net.Uri;

/** The file path behind a picked Uri, where the Uri names one (file: Uris); else null. */
public final class PathUtils {
    public static String getPath(Context context, Uri uri) {
        return "file".equals(uri.getScheme()) ? uri.getPath() : null;
    }
}
