// Left out of the build: the parts of RecordItemClickListener.java that it no longer holds (the edit dialog's
// shortcut-icon card, whose click is app.download.ui.ActionClickListener kind 1, the icon filter dialog, not in the build yet).
// Kept aside as they stood in the first commit; README names them under "Left out".

// ---- lines 101-113 of the first commit's RecordItemClickListener.java
                                MaterialCardView materialCardView = (MaterialCardView) inflate.findViewById(R.id.shortcut_add_button_os);
                                NewBrowserActivity newBrowserActivity2 = this.activity;
                                // Outside the dev variant the card is hidden (8 is View.GONE). Its
                                // click listener and setup below still run either way.
                                if (!g_2.h(newBrowserActivity2.variant, newBrowserActivity2.getString(R.string.variantDev))) {
                                    materialCardView.setVisibility(8);
                                }
                                materialCardView.setOnClickListener(new ActionClickListener(this.activity, materialCardView, 1));
                                NewBrowserActivity newBrowserActivity3 = this.activity;
                                // The shortcut is stored on the activity before setupShortcutCard
                                // runs, because that call is passed this activity field.
                                newBrowserActivity3.recordShortcut = ((HistoryRecord) this.recordList.get(this.location)).shortcut;
                                WindowUtils.setupShortcutCard(newBrowserActivity3, materialCardView, newBrowserActivity3.recordShortcut);

import app.download.ui.ActionClickListener;
import com.google.android.material.card.MaterialCardView;
