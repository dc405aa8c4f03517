/*
 * Validates a file name and type typed into a dialog, then writes the held bytes as that file in
 * the public Downloads directory. Both inputs are trimmed and joined by FileNames.combine, and
 * then checked; bad input reports a message and leaves the dialog open. Without storage
 * permission, the permission dialog from StoragePermissions is shown instead of writing. The
 * keyboard is hidden and the dialog cancelled after a successful write or after that permission
 * dialog is shown, but not when the write throws.
 */
package app.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import app.util.ViewUtils;
import files.FileNames;
import kotlin.text.StringsKt;

public final class SaveFileClickListener implements View.OnClickListener {
    public final EditText fileNameInput;
    public final EditText fileTypeInput;
    public final Activity activity;
    public final byte[] data;
    public final AlertDialog dialog;

    @Override
    public final void onClick(View view) {
        EditText fileNameInput = this.fileNameInput;
        EditText fileTypeInput = this.fileTypeInput;
        Activity activity = this.activity;
        byte[] data = this.data;
        Dialog dialog = this.dialog;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "$activity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$dialog");
        String fileName = fileNameInput.getText().toString();

        // Trim characters up to and including space from both ends
        int startIndex = 0;
        // Two indices close in from the ends: startIndex first skips leading characters at or
        // below ' ', then endIndex backs over trailing ones. For "  ab " the start stops at 2 and
        // the end at 3, giving "ab". An empty or all-space string leaves startIndex past endIndex
        // and yields an empty string.
        int endIndex = fileName.length() - 1;
        boolean startFound = false;
        while (startIndex <= endIndex) {
            int index = !startFound ? startIndex : endIndex;
            char it = fileName.charAt(index);
            boolean match = kotlin.jvm.internal.Intrinsics.compare(it, ' ') <= 0;
            if (!startFound) {
                if (!match) startFound = true;
                else ++startIndex;
            } else {
                if (!match) break;
                --endIndex;
            }
        }
        String trimmedFileName = fileName.subSequence(startIndex, endIndex + 1).toString();
        String fileType = fileTypeInput.getText().toString();
        startIndex = 0;
        endIndex = fileType.length() - 1;
        startFound = false;
        while (startIndex <= endIndex) {
            int index = !startFound ? startIndex : endIndex;
            char it = fileType.charAt(index);
            boolean match = kotlin.jvm.internal.Intrinsics.compare(it, ' ') <= 0;
            if (!startFound) {
                if (!match) startFound = true;
                else ++startIndex;
            } else {
                if (!match) break;
                --endIndex;
            }
        }
        String trimmedFileType = fileType.subSequence(startIndex, endIndex + 1).toString();
        // The combined name is built before validation but is used only once the checks pass.
        String finalFileName = FileNames.combine(trimmedFileName, trimmedFileType);

        // Both parts must be non-empty after trimming, and the type must contain a dot; for
        // example, a type of "txt" fails while ".txt" passes.
        boolean validInput = trimmedFileName.length() != 0
                && trimmedFileType.length() != 0
                && StringsKt.contains(trimmedFileType, ".", false);

        if (!validInput) {
            ViewUtils.showMessage(activity, 2131953323);
            return;
        }

        if (StoragePermissions.hasStoragePermission(activity)) {
            File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), finalFileName);

            // The stream overwrites any existing file of that name, and try-with-resources closes
            // it even when write throws.
            try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                fileOutputStream.write(data);
            } catch (Exception exception) {
                String errorMessage = "Error Downloading File: " + exception;
                System.out.println(errorMessage);
                exception.printStackTrace();
                Toast.makeText(activity, errorMessage, Toast.LENGTH_LONG).show();
                // Returning here leaves the dialog and keyboard as they are after a failed write.
                return;
            }
        } else {
            StoragePermissions.showStoragePermissionDialog(activity);
        }

        // Runs on every path except invalid input and a failed write.
        WindowUtils.hideKeyboard(fileTypeInput, activity);
        dialog.cancel();
    }

    public SaveFileClickListener(EditText fileNameInput,
                                 EditText fileTypeInput,
                                 Activity activity,
                                 byte[] data,
                                 AlertDialog dialog) {
        this.fileNameInput = fileNameInput;
        this.fileTypeInput = fileTypeInput;
        this.activity = activity;
        this.data = data;
        this.dialog = dialog;
    }
}
