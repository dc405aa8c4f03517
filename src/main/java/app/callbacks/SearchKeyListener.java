/*
 * Key listener for the storage screen's search box that consumes Enter on key up. Every other key
 * and action returns false and passes through.
 */
package app.callbacks;

import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.StorageActivity;
import kotlin.text.StringsKt;

import java.util.HashMap;

public final class SearchKeyListener implements View.OnKeyListener {
    public final StorageActivity activity;

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
            if ((activity.searchInput != null ? activity.searchInput.getText() : null) != null) {
                EditText editText = activity.searchInput;
                Editable text = editText != null ? editText.getText() : null;
                // Text that is blank after trimming is skipped; otherwise the untrimmed text goes
                // into the map under searchitem, with search set to files.
                if (!StringsKt.trim((CharSequence) (text + "")).toString().equals("")) {
                    HashMap hashMap = new HashMap();
                    hashMap.put("search", "files");
                    hashMap.put("searchitem", text + "");
                    return true;
                }
            }
            // Enter on key up is consumed even when the box is missing or its text is blank.
            return true;
        }
        return false;
    }

    public SearchKeyListener(StorageActivity storageActivity) {
        activity = storageActivity;
    }
}
