package app.di;

/**
 * ActivityRetainedComponentImpl extends this and supplies builders for activity components.
 */
public abstract class ActivityRetainedComponentBase implements lg.a_2,
    gg.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.c_3 {
}
