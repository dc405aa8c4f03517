/*
 * Callable whose kind selects the work. Kind 0 wraps a new SignalsCollector in a CollectorResult
 * and ignores source, while any other kind formats app information for the package of the Context
 * held by source.
 */
package app.component;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.concurrent.Callable;

import appinfo.AppInfoFormatter;
import signals.SignalsCollector;

public final class InitTask implements Callable {
    public final Object source;
    public final int kind;

    public InitTask(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final Object call() throws PackageManager.NameNotFoundException {
        switch (this.kind) {
            case 0:
                {
                    SignalsCollector collector = new SignalsCollector();
                    return new CollectorResult(collector);
                }
            default:
                {
                    Context context = ((ContextHolder) this.source).context;
                    // Here source must be a ContextHolder. getPackageInfo throws
                    // NameNotFoundException if the package is missing, and call declares that
                    // exception. The versionCode is passed as a decimal string, for example 42
                    // becomes "42".
                    PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    return AppInfoFormatter.format(context, context.getPackageName(), Integer.toString(packageInfo.versionCode));
                }
        }
    }
}
