/*
 * Click handler shared by several screens: $r8$classId chooses the action, and f$0 and f$1 hold
 * the two objects that action needs, cast on each click. A value of 0 shows a call-warning dialog
 * for a link, and 1 toggles the redirect preference and closes a dialog. Values 2 and 3 share a
 * bookmark or history URL as text to a fixed app package. Any other value reports a media-type tap
 * and clears its new badge. The casts rely on each caller passing the pair its classId branch
 * expects.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;

import app.adapter.HistoryAdapter;
import app.adapter.LinkListAdapter;
import alerts.DialogBuilder;
import v4.BookmarkItem;
import listeners.OnMediaTypeClickListener;
import app.dialogs.WindowUtils;
import app.explorer.adapters.MediaTypeAdapter;
import models.MediaType;
import app.component.ShareUtils;

public final class MultiActionClickListener2 implements View.OnClickListener {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;

    /**
     * obj and obj2 are stored untyped, so a pair that does not match classId surfaces only as a
     * ClassCastException when the view is clicked.
     */
    public MultiActionClickListener2(Object obj, Object obj2, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
        this.f$1 = obj2;
    }

    @Override
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        switch (classId) {
            case 0:
                NewBrowserActivity newBrowserActivity = (NewBrowserActivity) this.f$0;
                String link = (String) this.f$1;
                Intrinsics.checkNotNullParameter(newBrowserActivity, "this$0");
                NewBrowserActivity activityContext = newBrowserActivity.activity;
                Intrinsics.checkNotNull(activityContext);
                // The dialog is built on the activity's own activity field, which must be
                // non-null. The confirm button gets a ConfirmActionListener holding the link, and
                // the cancel button gets a PermissionDialogListener with 0.
                DialogBuilder dialogBuilder = new DialogBuilder(activityContext);
                dialogBuilder.setIcon(R.drawable.ic_warning);
                dialogBuilder.setTitle(R.string.warning);
                dialogBuilder.setMessage(R.string.call_warning_description);
                dialogBuilder.setPositiveListener(new ConfirmActionListener(newBrowserActivity, link));
                dialogBuilder.setNegativeListener(new PermissionDialogListener(newBrowserActivity, 0));
                Dialog warningDialog = dialogBuilder.create();
                warningDialog.show();
                WindowUtils.styleDialog(newBrowserActivity, warningDialog);
                return;
            case 1:
                NewBrowserActivity newBrowserActivity2 = (NewBrowserActivity) this.f$0;
                AlertDialog alertDialog = (AlertDialog) this.f$1;
                Intrinsics.checkNotNullParameter(newBrowserActivity2, "this$0");
                Intrinsics.checkNotNullParameter(alertDialog, "$dialog");
                // sp must be set before this click. If it is null, the Kotlin
                // uninitialized-property exception is thrown, and each of the three reads below
                // repeats the check.
                SharedPreferences sharedPreferences = newBrowserActivity2.sp;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sp");
                    throw null;
                } else if (sharedPreferences.getBoolean("redirect", false)) {
                    SharedPreferences sharedPreferences2 = newBrowserActivity2.sp;
                    if (sharedPreferences2 != null) {
                        sharedPreferences2.edit().putBoolean("redirect", false).apply();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sp");
                        throw null;
                    }
                } else {
                    SharedPreferences sharedPreferences3 = newBrowserActivity2.sp;
                    if (sharedPreferences3 != null) {
                        sharedPreferences3.edit().putBoolean("redirect", true).apply();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sp");
                        throw null;
                    }
                }
                // The dialog is cancelled only after the flag is written, so a throw above leaves
                // it open.
                alertDialog.cancel();
                return;
            case 2:
                LinkListAdapter linkListAdapter = (LinkListAdapter) this.f$0;
                BookmarkItem bookmarkItem = (BookmarkItem) this.f$1;
                Intrinsics.checkNotNullParameter(linkListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bookmarkItem, "$this_with");
                // The bookmark's URL is sent as text to a fixed app package through ShareUtils;
                // case 3 does the same with a history URL and a different package.
                ShareUtils.shareTextToPackage(linkListAdapter.activity, "com.instagram.android", bookmarkItem.url);
                return;
            case 3:
                HistoryAdapter historyAdapter = (HistoryAdapter) this.f$0;
                String url = (String) this.f$1;
                Intrinsics.checkNotNullParameter(historyAdapter, "this$0");
                Intrinsics.checkNotNullParameter(url, "$url");
                ShareUtils.shareTextToPackage(historyAdapter.activity, "com.whatsapp", url);
                return;
            default:
                MediaTypeAdapter mediaTypeAdapter = (MediaTypeAdapter) this.f$0;
                MediaTypeAdapter.MediaTypeViewHolder mediaTypeViewHolder = (MediaTypeAdapter.MediaTypeViewHolder) this.f$1;
                Intrinsics.checkNotNullParameter(mediaTypeAdapter, "this$0");
                Intrinsics.checkNotNullParameter(mediaTypeViewHolder, "$holder");
                OnMediaTypeClickListener onMediaTypeClickListener = mediaTypeAdapter.getMediaTypeListener();
                // The row may have been removed or unbound between binding and the tap.
                // NO_POSITION then means there is no item to report, so the click is dropped.
                if (mediaTypeViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                    return;
                }
                Object mediaType = mediaTypeAdapter.getMediaTypes().get(mediaTypeViewHolder.getAdapterPosition());
                Intrinsics.checkNotNullExpressionValue(mediaType, "mediaTypeList[holder.adapterPosition]");
                // The listener is told about the tap first. The item's isNew flag is then cleared,
                // so a later rebind of this row keeps the badge hidden.
                onMediaTypeClickListener.onMediaTypeClick((MediaType) mediaType);
                mediaTypeAdapter.getMediaTypes().get(mediaTypeViewHolder.getAdapterPosition()).isNew = false;
                // INVISIBLE, so the badge keeps its space and the row does not reflow.
                mediaTypeViewHolder.getNewBadge().setVisibility(View.INVISIBLE);
                // Asks the adapter to rebind this row, so its view reflects the cleared isNew
                // flag.
                mediaTypeAdapter.notifyItemChanged(mediaTypeViewHolder.getAdapterPosition());
                return;
        }
    }
}
