/*
 * One click handler shared by several screens, choosing its behaviour by actionId and casting
 * target to the matching owner. 0 starts voice search from the browser activity, and 1 closes a
 * tab from its TabViewHolder. 2 shows a bottom sheet from the settings fragment, and 3 copies the
 * edited image into the public Downloads folder. Any other id finishes the video activity. The
 * casts are unchecked, so the id and target passed to the constructor must agree.
 */
package app.browser.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.speech.SpeechRecognizer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.calvetec.browser.foss.activity.NewBrowserActivity;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.activity.ImageEditActivity;
import com.example.fileexplorer.activity.VideoViewActivity;

import adapters.TabViewHolder;
import analytics.Analytics;
import app.binding.HomeBaseBinding;
import app.callbacks.SaveImageTask;
import app.settings.SearchEngineListener;
import app.ui.files.DismissSheetAction;
import app.ui.files.SearchEngineDismissListener;
import app.ui.files.SettingsFragment;
import app.browser.clients.TabManager;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.Locale;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.actionId = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0:
                NewBrowserActivity browserActivity = (NewBrowserActivity) this.target;
                                Intrinsics.checkNotNullParameter(browserActivity, "this$0");
                Analytics.INSTANCE.logEvent("voice_search_clicked", "browsing_screen");
                // Without an available recognizer the click does nothing beyond logging the
                // analytics event.
                if (SpeechRecognizer.isRecognitionAvailable(browserActivity.getApplicationContext())) {
                    // Requests free-form speech in the device's default locale, given as a BCP 47
                    // tag; the result comes back through the activity's speechLauncher.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault().toLanguageTag());
                    intent.putExtra("android.speech.extra.PROMPT", "Speak to text");
                    browserActivity.speechLauncher.launch(intent);
                    return;
                }
                return;
            case 1:
                TabViewHolder holder = (TabViewHolder) this.target;
                holder.callback.closeTab(holder.tab);
                // The size is read after closeTab has run, so onLastTab is called whenever
                // TabManager then reports fewer than 2 tabs.
                if (TabManager.size() < 2) {
                    holder.callback.onLastTab();
                    return;
                }
                return;
            case 2:
                SettingsFragment fragment = (SettingsFragment) this.target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Analytics.INSTANCE.logEvent("help_and_send_feedback_clicked", "settings_fragment");
                BottomSheetDialog sheet = new BottomSheetDialog(fragment.requireContext());
                LayoutInflater inflater = LayoutInflater.from(fragment.requireContext());
                // The layout is inflated with a null parent and false, because setContentView
                // below attaches its root to the sheet.
                HomeBaseBinding binding = (HomeBaseBinding) DataBindingUtil.inflate(inflater, 2131558459, null, false);
                Intrinsics.checkNotNullExpressionValue(binding, "inflate(\n            Lay\u2026quireContext())\n        )");
                Context context = fragment.requireContext();
                // The listener receives the context and an action wrapping this sheet; dismissing
                // the sheet notifies the fragment through SearchEngineDismissListener.
                DismissSheetAction dismissAction = new DismissSheetAction(sheet);
                binding.setListener(new SearchEngineListener(context, dismissAction));
                sheet.setOnDismissListener(new SearchEngineDismissListener(fragment));
                sheet.setContentView(binding.getRoot());
                sheet.show();
                return;
            case 3:
                ImageEditActivity editActivity = (ImageEditActivity) this.target;
                Intrinsics.checkNotNullParameter(editActivity, "this$0");
                // The toolbar, slider and done button are hidden before saving, each null-checked
                // since any of them may be unset.
                View view3 = editActivity.toolbarLayout;
                if (view3 != null) {
                    view3.setVisibility(View.GONE);
                }
                View view4 = editActivity.sliderLayout;
                if (view4 != null) {
                    view4.setVisibility(View.GONE);
                }
                View view5 = editActivity.doneButton;
                if (view5 != null) {
                    view5.setVisibility(View.GONE);
                }
                String str = editActivity.imagePath;
                String prefix = editActivity.imageNamePrefix;
                // The copy is named prefix-millis.jpg in Downloads; for example, prefix "img" at
                // 1700000000000 ms gives Downloads/img-1700000000000.jpg. Names repeat only within
                // the same millisecond.
                String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + prefix + "-" + System.currentTimeMillis() + ".jpg";
                // Bytes are copied in 1024-byte chunks until read returns -1; try-with-resources
                // closes both streams even when a read or write throws.
                try (FileInputStream is = new FileInputStream(str);
                     FileOutputStream os = new FileOutputStream(filePath)) {
                    byte[] buffer = new byte[1024];
                    for (; ; ) {
                        int read = is.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        os.write(buffer, 0, read);
                    }
                    os.flush();
                } catch (FileNotFoundException e) {
                    String message = e.getMessage();
                    if (message != null) {
                        Log.e("tag", message);
                    }
                } catch (Exception e) {
                    String message = e.getMessage();
                    if (message != null) {
                        Log.e("tag", message);
                    }
                }
                // SaveImageTask is posted to the main thread one second later, whether or not the
                // copy succeeded.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new SaveImageTask(editActivity), 1000);
                return;
            default:
                // Every actionId other than 0 to 3 ends up here and closes the video activity.
                VideoViewActivity videoActivity = (VideoViewActivity) this.target;
                Intrinsics.checkNotNullParameter(videoActivity, "this$0");
                videoActivity.finish();
                return;
        }
    }
}
