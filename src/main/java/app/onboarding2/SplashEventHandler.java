/*
 * Serves two callers through one class, dispatched by the type of the held context. As a LiveData
 * observer on the splash screen, it consumes a one-shot event: status 0 from LineCapMapper.ordinal
 * takes the user's auth token, launches an IO coroutine with it and opens the browser; status 1
 * shows the status name as a toast; any other status is ignored. As an RxJava consumer on the file
 * observer service, it forwards each received list to scheduleTrends. Calling the method meant for
 * the other context type throws ClassCastException.
 */
package app.onboarding2;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Observer;

import app.enums.LineCapMapper;
import app.ui.Event;
import app.ui.Resource;
import app.util2.ToastsKt;

import com.calvetec.browser.data.model.auth.User;
import com.calvetec.browser.ui.onboarding.SplashActivity;
import kotlin.jvm.internal.Intrinsics;
import com.example.fileexplorer.service.FileObserverService;

import java.util.List;

import io.reactivex.functions.Consumer;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SplashEventHandler implements Observer, Consumer {
    public final ContextWrapper context;

    public SplashEventHandler(ContextWrapper context) {
        this.context = context;
    }

    @Override
    public final void onChanged(Object event) {
        SplashActivity splashActivity = (SplashActivity) context;
        Event contentEvent =
                (Event) event;
        int index = SplashActivity.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(splashActivity, "this$0");
        // The content is handed out only the first time
        Resource resource = (Resource) (contentEvent.getHandled().getAndSet(true) ? null : contentEvent.getContent());
        if (resource != null) {
            int statusIndex = LineCapMapper.ordinal(resource.getStatus());
            if (statusIndex != 0) {
                if (statusIndex == 1) {
                    String message = LineCapMapper.name(resource.getStatus());
                    Context applicationContext = splashActivity.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                    ToastsKt.showToast(applicationContext, message);
                }
            } else {
                User user = (User) resource.getData();
                String authToken = user == null ? null : user.getAuthToken();
                // A missing user or token becomes an empty string, so the coroutine receives a
                // non-null token.
                if (authToken == null) authToken = "";
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(splashActivity), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UrlUpdateTask(splashActivity, authToken, null));
                // openBrowser runs as soon as launch returns, without waiting for the coroutine to
                // finish.
                splashActivity.openBrowser();
            }
        }
    }

    @Override
    public final void accept(Object it) {
        FileObserverService service = (FileObserverService) context;
        List list = (List) it;
        int value = FileObserverService.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(service, "this$0");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        service.scheduleTrends(list);
    }
}
