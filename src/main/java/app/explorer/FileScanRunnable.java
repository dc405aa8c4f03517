/*
 * Lists the files directly inside the SearchFragment's basePath, without going into subfolders,
 * and turns each visible file into a FileEntry2. Names starting with a dot and directories are
 * left out. The finished list goes to UiUpdateRunnable kind 0, which runs on the activity's UI
 * thread.
 */
package app.explorer;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;

import models.FileEntry2;


import app.files.FileSizeFormatter;

public final class FileScanRunnable implements Runnable {
    public final SearchFragment fragment;

    public FileScanRunnable(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SearchFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // listFiles returns null when basePath is not a readable directory. The loop is then
        // skipped and an empty list is posted, which shows the empty message.
        File[] listFiles = new File(fragment.basePath).listFiles();
        ArrayList arrayList = new ArrayList();
        if (listFiles != null) {
            int length = listFiles.length;
            for (int index = 0; index < length; index++) {
                File file = listFiles[index];
                String name = file.getName();
                Intrinsics.checkNotNullExpressionValue(name, "file.name");

                // Hidden entries and directories are skipped
                if (!name.startsWith(".")) {
                    File baseDir = new File(fragment.basePath);
                    // The path is rebuilt from basePath and the name, and is used only for the
                    // directory test below.
                    String absolutePath = baseDir.getAbsolutePath() + "/" + file.getName();

                    String file_path = absolutePath;
                    File f = new File(file_path);
                    if (f.isDirectory()) continue;

                    String filePath = file.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(filePath, "file.absolutePath");
                    String fileName = file.getName();
                    Intrinsics.checkNotNullExpressionValue(fileName, "file.name");
                    // The entry starts with the fragment's type, and the check below can override
                    // it.
                    FileEntry2 mediaFile = new FileEntry2(filePath, fileName, file.length(), fragment.type, false);
                    // type becomes 1 only when the MIME type contains "video". Otherwise it
                    // keeps the value set by the constructor.
                    if (FileSizeFormatter.getMimeType(file) != null) {
                        // getMimeType is called a second time here, after the null check, to get
                        // the value that is used.
                        String mimeType = FileSizeFormatter.getMimeType(file);
                        Intrinsics.checkNotNullExpressionValue(mimeType, "getMimeType(file)");
                        if (mimeType.contains("video")) {
                            mediaFile.type = 1;
                        }
                    }
                    arrayList.add(mediaFile);
                }
            }
        }
        // getActivity returns null once the fragment is detached. The scanned list is then dropped
        // and the UI is not updated.
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UiUpdateRunnable(fragment, arrayList, 0));
        }
    }
}
