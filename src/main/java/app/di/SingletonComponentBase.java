package app.di;

/**
 * SingletonComponentImpl extends this and implements its abstract methods.
 */
public abstract class SingletonComponentBase implements lg.a_2, hg.a_2.a_3,
    dagger.hilt.android.internal.managers.c_2.a_2, dagger.hilt.android.internal.managers.g_2.a_2,
    ApplicationComponent {
}
