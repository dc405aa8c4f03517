package app.component;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

/**
 * Makes the system sans-serif typeface in a given weight (400 regular, 700 bold). The first one
 * made becomes FontHolder.typeface.
 */
public final class FontLoader {
    public final Context context;

    public FontLoader(Context context) {
        this.context = context;
    }

    public Typeface load(int weight) {
        Typeface typeface = Build.VERSION.SDK_INT >= 28
                ? Typeface.create(Typeface.SANS_SERIF, weight, false)
                : Typeface.create(Typeface.SANS_SERIF, weight >= 700 ? Typeface.BOLD : Typeface.NORMAL);
        if (FontHolder.typeface == null) {
            FontHolder.typeface = typeface;
        }
        return typeface;
    }
}
