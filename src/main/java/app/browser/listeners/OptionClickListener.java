package app.browser.listeners;

import android.content.Intent;
import android.view.View;

import com.example.fileexplorer.activity.MoreActivity;
import com.example.fileexplorer.activity.NormalFilePickActivity;

/**
 * More's Documents row (kind 2, with a MoreActivity): opens the documents picker as More's
 * Documents tile does, with the same suffixes and request code 1024.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public OptionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 2) {
            MoreActivity moreActivity = (MoreActivity) target;
            Intent intent = new Intent(moreActivity, NormalFilePickActivity.class);
            intent.putExtra("Suffix", new String[]{"txt", "xlsx", "xls", "doc", "docX", "ppt", ".pptx", "pdf", "ODT", "apk", "CSV", "SQL", "PSD"});
            moreActivity.startActivityForResult(intent, 1024);
        }
    }
}
