/*
 * Opens a tapped file from the picker list. PDFs go to PDFViewActivity through a PDFConfig extra,
 * text files go to TextReaderActivity by path, and every other file is passed to FileOpener. An
 * IOException while opening shows a short toast and the click then ends normally.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.files.FileOpener;
import com.example.fileexplorer.activity.NormalFilePickActivity;
import com.example.fileexplorer.activity.TextReaderActivity;
import com.example.fileexplorer.pdfviewer.PDFViewActivity;
import listeners.OnItemClickListener;
import models.FileEntry2;
import pdf.PDFConfig;

import java.io.File;
import java.io.IOException;

public final class FileItemClickListener implements OnItemClickListener {
    public final NormalFilePickActivity activity;

    @Override
    public final void onItemClick(RecyclerView.ViewHolder viewHolder, FileEntry2 fileEntry) {
        try {
            // The suffix match is case-sensitive, so a name ending in .PDF or .TXT falls through
            // to FileOpener.
            if (fileEntry.path.endsWith(".pdf")) {
                Activity host = activity;
                PDFConfig pdfConfig = new PDFConfig();
                pdfConfig.filePath = fileEntry.path;
                pdfConfig.viewMode = 1;
                Intent intent = new Intent(host, PDFViewActivity.class);
                // The receiving activity has to read the config back under this same key, just as
                // the .txt branch relies on the txtPath key.
                intent.putExtra("PDFConfig", pdfConfig);
                host.startActivity(intent);
            } else if (fileEntry.path.endsWith(".txt")) {
                Intent intent = new Intent(activity, TextReaderActivity.class);
                intent.putExtra("txtPath", fileEntry.path);
                activity.startActivity(intent);
            } else {
                FileOpener.openFile(activity, new File(fileEntry.path));
            }
        } catch (IOException iOException) {
            iOException.printStackTrace();
            Toast.makeText(activity, "Unable to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    public FileItemClickListener(NormalFilePickActivity normalFilePickActivity) {
        activity = normalFilePickActivity;
    }
}
