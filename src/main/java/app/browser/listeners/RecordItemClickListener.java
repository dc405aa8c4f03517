/*
 * Item-click handler for two lists of the browser activity. When built with a record and its menu
 * dialog (kind 0), it handles the tapped row of that record's option menu. It first cancels the
 * menu, then opens the URL with one of three openTab flag pairs, passes the record to
 * handleRecord, asks to delete it, or opens an edit form for it. When built with a row list and
 * kind 1, it hands the click to a ListUrlClickListener instead. Each constructor sets the other
 * form's fields to null or zero.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.calvetec.browser.R;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.download.ui.ActionClickListener;
import alerts.DialogBuilder;
import app.dialogs.WindowUtils;
import app.browser.database.SyncItem;
import views.BaseSuggestionAdapter;

public final class RecordItemClickListener implements AdapterView.OnItemClickListener {
    public final NewBrowserActivity activity;
    public final BaseSuggestionAdapter adapterRecord;
    public final AlertDialog dialog;
    public final int location;
    /**
     * The menu reads desktopMode, nightMode and shortcut from the SyncItem at location in this
     * list. The delete confirmation receives the list together with that location.
     */
    public final ArrayList recordList;
    public final String title;
    public final String url;
    /** Kind 1: the tab overview's start-sites rows, a tap on one opening it; 0: a record's option list. */
    public final int kind;
    public final List rows;

    /**
     * location indexes recordList and points at the record this menu belongs to. It is separate
     * from position, the menu row chosen. The entry at location must be a SyncItem, since it is
     * cast to one.
     */
    public RecordItemClickListener(AlertDialog dialog, NewBrowserActivity newBrowserActivity, String url, String title, ArrayList arrayList, int location, BaseSuggestionAdapter recordAdapter) {
        this.dialog = dialog;
        this.activity = newBrowserActivity;
        this.url = url;
        this.title = title;
        this.recordList = arrayList;
        this.location = location;
        this.adapterRecord = recordAdapter;
        this.kind = 0;
        this.rows = null;
    }

    /**
     * In this form only activity, kind and rows are set. With kind 1, onItemClick returns before
     * any of the null record fields are read.
     */
    public RecordItemClickListener(List rows, NewBrowserActivity newBrowserActivity, int kind) {
        this.dialog = null;
        this.activity = newBrowserActivity;
        this.url = null;
        this.title = null;
        this.recordList = null;
        this.location = 0;
        this.adapterRecord = null;
        this.kind = kind;
        this.rows = rows;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Kind 1 skips every record check below, because this form has no dialog and no record.
        if (this.kind == 1) {
            // A start site opens in the current tab as a bookmark row does.
            new ListUrlClickListener(this.rows, this.activity).onItemClick(adapterView, view, position, id);
            return;
        }
        // The kind-0 path needs every record field, so each one is checked for null first, and a
        // missing one throws here.
        Intrinsics.checkNotNullParameter(this.dialog, "$dialog");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Intrinsics.checkNotNullParameter(this.url, "$url");
        Intrinsics.checkNotNullParameter(this.title, "$title");
        Intrinsics.checkNotNullParameter(this.recordList, "$recordList");
        Intrinsics.checkNotNullParameter(this.adapterRecord, "$adapterRecord");
        // The option menu is closed before any action, so it is not left open behind the tab or
        // dialog the chosen row brings up.
        this.dialog.cancel();
        // Rows map to actions by position. 0 calls openTab with flags true,false and then
        // switchToBrowser. 1 uses false,false with no switch. 2 uses true,true and then
        // switchToBrowser. 3 calls handleRecord, 4 asks to delete and 5 opens the edit form. Any
        // other position only closes the menu.
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        // The warning icon is used only by the position-4 delete dialog; the
                        // position-5 edit dialog sets a title but no icon.
                        int iconRes = R.drawable.ic_warning;
                        if (position != 4) {
                            if (position == 5) {
                                NewBrowserActivity newBrowserActivity = this.activity;
                                NewBrowserActivity activityContext = newBrowserActivity.activity;
                                Intrinsics.checkNotNull(activityContext);
                                DialogBuilder dialogBuilder = new DialogBuilder(activityContext);
                                // The edit form is inflated with no parent and attached to the
                                // dialog through the builder's setView.
                                View inflate = View.inflate(this.activity.activity, R.layout.bookmark_edit_dialog, (ViewGroup) null);
                                ((LinearLayout) inflate.findViewById(R.id.edit_bookmark_os_layout)).setVisibility(View.VISIBLE);
                                ((TextInputLayout) inflate.findViewById(R.id.tv_title_os_tl)).setHint(this.activity.getString(R.string.name));
                                ((TextInputLayout) inflate.findViewById(R.id.tv_url_os_tl)).setHint(this.activity.getString(R.string.url));
                                EditText editText = (EditText) inflate.findViewById(R.id.tv_title_os);
                                EditText editText2 = (EditText) inflate.findViewById(R.id.tv_url_os);
                                editText.setText(this.title);
                                editText.setHint(this.activity.getString(R.string.name));
                                editText2.setText(this.url);
                                editText2.setHint(this.activity.getString(R.string.url));
                                Chip chip = (Chip) inflate.findViewById(R.id.desk_host_mobile_switch_os);
                                // desktopMode is a boxed Boolean, so a null value fails the named
                                // check below before it would be unboxed.
                                Boolean bool = ((SyncItem) this.recordList.get(this.location)).desktopMode;
                                Intrinsics.checkNotNullExpressionValue(bool, "recordList[location].desktopMode");
                                chip.setChecked(bool.booleanValue());
                                Chip chip2 = (Chip) inflate.findViewById(R.id.incognito_mode_host_switch_os);
                                // The chip is checked when the record is not in night mode, so
                                // it shows the inverse of nightMode.
                                chip2.setChecked(!((SyncItem) this.recordList.get(this.location)).nightMode);
                                MaterialCardView materialCardView = (MaterialCardView) inflate.findViewById(R.id.shortcut_add_button_os);
                                NewBrowserActivity newBrowserActivity2 = this.activity;
                                // Outside the dev variant the card is hidden. Its
                                // click listener and setup below still run either way.
                                if (!Intrinsics.areEqual(newBrowserActivity2.variant, newBrowserActivity2.getString(R.string.variantDev))) {
                                    materialCardView.setVisibility(View.GONE);
                                }
                                materialCardView.setOnClickListener(new ActionClickListener(this.activity, materialCardView, 1));
                                NewBrowserActivity newBrowserActivity3 = this.activity;
                                // The record's icon is stored on the activity before setIcon runs,
                                // because that call is passed this activity field.
                                newBrowserActivity3.recordShortcut = ((SyncItem) this.recordList.get(this.location)).shortcut;
                                WindowUtils.setIcon(newBrowserActivity3, materialCardView, newBrowserActivity3.recordShortcut);
                                dialogBuilder.setView(inflate);
                                dialogBuilder.setTitle(newBrowserActivity.getString(R.string.edit_bookmark_dialog_title));
                                // The save and cancel button listeners are attached after the
                                // dialog is created and shown, because both take editDialog, which
                                // exists only once create() has run.
                                AlertDialog editDialog = dialogBuilder.create();
                                editDialog.show();
                                WindowUtils.styleDialog(this.activity, editDialog);
                                ((Button) inflate.findViewById(R.id.shortcut_cancel_button_os)).setOnClickListener(new RecordCancelListener(editText2, this.activity, editDialog));
                                ((Button) inflate.findViewById(R.id.shortcut_edit_button_os)).setOnClickListener(new EditSaveListener(this.activity, this.url, editText, editText2, chip, chip2, editDialog));
                            }
                        } else {
                            NewBrowserActivity newBrowserActivity4 = this.activity;
                            NewBrowserActivity activityContext2 = newBrowserActivity4.activity;
                            Intrinsics.checkNotNull(activityContext2);
                            DialogBuilder dialogBuilder2 = new DialogBuilder(activityContext2);
                            dialogBuilder2.setIcon(iconRes);
                            dialogBuilder2.setTitle(R.string.cache_clear_dialog_title);
                            dialogBuilder2.setMessage(R.string.sure);
                            // The confirm listener holds the list, location and adapter for this
                            // record. The cancel button only makes the builder cancelable again
                            // through DialogCancelableListener.
                            dialogBuilder2.setPositiveListener(new HistoryRecordDeleteListener(this.recordList, this.location, this.activity, this.adapterRecord));
                            dialogBuilder2.setNegativeListener(new DialogCancelableListener(dialogBuilder2));
                            Dialog deleteDialog = dialogBuilder2.create();
                            deleteDialog.show();
                            WindowUtils.styleDialog(newBrowserActivity4, deleteDialog);
                        }
                    } else {
                        this.activity.handleRecord(this.title, this.url);
                    }
                } else {
                    // Same as position 0 but with the fourth flag set to true. Every openTab call
                    // here passes the app_name2 string first, and an empty string and null as the
                    // last two arguments.
                    this.activity.openTab(this.activity.getString(R.string.app_name2), this.url, true, true, "", null);
                    this.activity.switchToBrowser();
                }
            } else {
                NewBrowserActivity newBrowserActivity5 = this.activity;
                // Position 1 does not call switchToBrowser, so the current screen stays in front
                // after the tab is opened.
                newBrowserActivity5.openTab(newBrowserActivity5.getString(R.string.app_name2), this.url, false, false, "", null);
            }
        } else {
            this.activity.openTab(this.activity.getString(R.string.app_name2), this.url, true, false, "", null);
            this.activity.switchToBrowser();
        }
    }
}
