/*
 * Applies a choice from the filter icon list: the tapped DialogItem's icon becomes the activity's
 * selectedIcon, is drawn into the card view, and the picker dialog is closed.
 */
package app.browser.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import app.dialogs.WindowUtils;
import com.calvetec.browser.foss.activity.NewBrowserActivity;
import com.google.android.material.card.MaterialCardView;
import menu.DialogItem;

import java.util.List;

public final class FilterItemClickListener implements AdapterView.OnItemClickListener {
    public final NewBrowserActivity activity;
    public final List menuEditFilterList;
    public final MaterialCardView iconView;
    public final androidx.appcompat.app.AlertDialog filterDialog;

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        NewBrowserActivity activity = this.activity;
        List menuEditFilterList = this.menuEditFilterList;
        MaterialCardView iconView = this.iconView;
        Dialog filterDialog = this.filterDialog;
        // position indexes menuEditFilterList directly, so the list must hold DialogItems in the
        // same order as the adapter shows them.
        activity.selectedIcon = ((DialogItem) menuEditFilterList.get(position)).getIcon();
        // selectedIcon is stored on the activity before drawing, so the choice stays on the
        // activity after this dialog closes.
        WindowUtils.setIcon(activity, iconView, activity.selectedIcon);
        filterDialog.cancel();
    }

    public FilterItemClickListener(NewBrowserActivity activity, List menuEditFilterList, MaterialCardView iconView, androidx.appcompat.app.AlertDialog filterDialog) {
        this.activity = activity;
        this.menuEditFilterList = menuEditFilterList;
        this.iconView = iconView;
        this.filterDialog = filterDialog;
    }
}
