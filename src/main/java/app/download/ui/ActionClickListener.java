/*
 * Routes a click to one of four behaviours chosen by kind, casting first and second to the types
 * that behaviour needs. Kind 0 confirms a download dialog and starts the download. Kind 1 opens a
 * grid dialog of filters. Kind 2 opens the menu for a download entry, and any other kind hands a
 * string to a list adapter's primary-action listener. Objects that do not match the kind fail with
 * a ClassCastException when the view is clicked.
 */
package app.download.ui;

import menu.DialogItem;
import menu.DialogItemAdapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calvetec.browser.R;
import com.calvetec.browser.download.service.DownloadService;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.card.MaterialCardView;

import app.adapter.StringListAdapter;
import app.adapter.DownloadsAdapter;

import app.download.DownloadJob;
import app.download.util.DownloadHelpers;

import app.browser.listeners.FilterItemClickListener;

import app.dialogs.WindowUtils;

import alerts.DialogBuilder;


import androidx.documentfile.provider.DocumentFile;

import app.download.model.DownloadFileInfo;
import app.download.model.DownloadRequest;

import files.FileNames;

import java.util.LinkedList;
import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 takes the last branch.
     */
    public final int kind;
    /**
     * Held untyped and cast inside onClick; the type expected for first and second depends on
     * kind.
     */
    public final Object first;
    public final Object second;

    public ActionClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                DownloadDialogFragment downloadDialogFragment = (DownloadDialogFragment) first;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) second;
                Intrinsics.checkNotNullParameter(downloadDialogFragment, "this$0");
                DownloadRequest downloadRequest = downloadDialogFragment.request;
                // Without a request or an attached activity nothing happens and the dialog stays
                // open.
                if (downloadRequest == null) {
                    return;
                }
                Context context = downloadDialogFragment.getActivity();
                if (context == null) {
                    return;
                }
                EditText editText = downloadDialogFragment.filenameEditText;
                if (editText != null) {
                    String fileName = editText.getText().toString();
                    // An empty name is ignored: the method returns without starting anything or
                    // dismissing the dialog.
                    boolean isEmpty = fileName.length() == 0;
                    if (!isEmpty) {
                        DownloadFileInfo downloadMetadata = downloadDialogFragment.fileInfo;
                        // A name equal to either the metadata name or the request's own name is
                        // kept as typed. Only a name that differs from both is passed with root to
                        // FileNames.resolveIn and replaced by its result.
                        if (!Intrinsics.areEqual(downloadMetadata != null ? downloadMetadata.getFileName() : null, fileName) && !Intrinsics.areEqual(downloadRequest.getFileName(), fileName)) {
                            DocumentFile documentRoot = downloadDialogFragment.root;
                            // root must be set before the dialog is confirmed, otherwise an
                            // uninitialized-property exception is thrown here and again below.
                            if (documentRoot == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("root");
                                throw null;
                            }
                            fileName = FileNames.resolveIn(documentRoot, fileName);
                        }
                        downloadRequest.setFileName(fileName);
                        DocumentFile documentRoot2 = downloadDialogFragment.root;
                        if (documentRoot2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("root");
                            throw null;
                        }
                        Uri uri = documentRoot2.getUri();
                        Intrinsics.checkNotNullExpressionValue(uri, "root.uri");
                        DownloadFileInfo downloadMetadata2 = downloadDialogFragment.fileInfo;
                        // URLs longer than 523263 characters are handed to DownloadHelpers.execute
                        // as a DownloadJob instead of travelling as an Intent extra to
                        // DownloadService. For example, a 600000-character URL takes the first
                        // path and a 200-character one the second.
                        if (downloadRequest.getUrl().length() > 523263) {
                            DownloadHelpers.execute(new DownloadJob(context, downloadRequest, uri, downloadMetadata2));
                        } else {
                            // The service gets the folder URI, the request and the metadata as
                            // extras under the start action; the metadata may be null.
                            Intent intent = new Intent(context, DownloadService.class);
                            intent.setAction("com.example.yuzubrowser.action.download.start");
                            intent.putExtra("com.example.yuzubrowser.extra.download.root", uri);
                            intent.putExtra("com.example.yuzubrowser.extra.download.request", downloadRequest);
                            intent.putExtra("com.example.yuzubrowser.extra.download.metadata", downloadMetadata2);
                            context.startService(intent);
                        }
                        // The dialog closes only after one of the two download paths has been
                        // started.
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("filenameEditText");
                throw null;
            case 1:
                NewBrowserActivity newBrowserActivity = (NewBrowserActivity) first;
                MaterialCardView materialCardView = (MaterialCardView) second;
                NewBrowserActivity.Companion browserActivityCompanion = NewBrowserActivity.Companion;
                Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
                NewBrowserActivity newBrowserActivity2 = newBrowserActivity.browserActivity;
                Intrinsics.checkNotNull(newBrowserActivity2);
                DialogBuilder dialogBuilder = new DialogBuilder(newBrowserActivity2);
                // The layout is inflated without a parent and then set as the dialog's view.
                View inflate = View.inflate(newBrowserActivity.browserActivity, R.layout.dialog_filter_options_layout, null);
                dialogBuilder.setView(inflate);
                final androidx.appcompat.app.AlertDialog alertDialog = dialogBuilder.create();
                // show() runs before getWindow so the window exists; requireNonNull still throws
                // if it is null.
                alertDialog.show();
                ((TextView) inflate.findViewById(R.id.dialogTitle)).setText(R.string.dialog_title_filters);
                ((CardView) inflate.findViewById(R.id.cvAddFilter)).setVisibility(View.GONE);
                Window window = alertDialog.getWindow();
                Objects.requireNonNull(window);
                window.setGravity(80);
                GridView gridView = (GridView) inflate.findViewById(R.id.gvFilters);
                final LinkedList<DialogItem> linkedList = new LinkedList<>();
                // WindowUtils.fillItems fills the list. The same list backs the adapter and the
                // item click listener, so a clicked position refers to the item shown there.
                WindowUtils.fillItems(newBrowserActivity, linkedList);
                NewBrowserActivity newBrowserActivity3 = newBrowserActivity.browserActivity;
                final BaseAdapter dialogItemAdapter = new DialogItemAdapter(newBrowserActivity3, linkedList);
                gridView.setNumColumns(2);
                gridView.setHorizontalSpacing(20);
                gridView.setVerticalSpacing(20);
                gridView.setAdapter(dialogItemAdapter);
                dialogItemAdapter.notifyDataSetChanged();
                // The listener also receives the card view and the dialog, alongside the activity
                // and the item list.
                gridView.setOnItemClickListener(new FilterItemClickListener(newBrowserActivity, linkedList, materialCardView, alertDialog));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                // Margins are 20 dp left and right and 10 dp top and bottom, each converted to
                // pixels with WindowUtils.dpToPx.
                layoutParams.setMargins(WindowUtils.dpToPx(20.0f, newBrowserActivity), WindowUtils.dpToPx(10.0f, newBrowserActivity), WindowUtils.dpToPx(20.0f, newBrowserActivity), WindowUtils.dpToPx(10.0f, newBrowserActivity));
                gridView.setLayoutParams(layoutParams);
                return;
            case 2:
                DownloadsAdapter downloadsAdapter = (DownloadsAdapter) first;
                com.calvetec.browser.data.model.download.DownloadFileInfo downloadFileInfo = (com.calvetec.browser.data.model.download.DownloadFileInfo) second;
                Intrinsics.checkNotNullParameter(downloadsAdapter, "this$0");
                Intrinsics.checkNotNullParameter(downloadFileInfo, "$data");
                Intrinsics.checkNotNullExpressionValue(view, "it");
                // Passes the clicked view, the entry and true to the adapter's showMenu.
                downloadsAdapter.showMenu(view, downloadFileInfo, true);
                return;
            default:
                StringListAdapter stringListAdapter = (StringListAdapter) first;
                String str = (String) second;
                Intrinsics.checkNotNullParameter(stringListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(str, "$data");
                // The row's string is forwarded unchanged to the adapter's listeners object.
                stringListAdapter.listeners.onPrimaryAction(str);
                return;
        }
    }
}
