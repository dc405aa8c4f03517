package app.di;

import app.download.ui.FragmentInjector;
import app.ui.files.DoneCallback;
import app.ui.files.FilesCallback;
import app.ui.files.FilesHook;
import app.ui.files.FragmentCallback;
import app.ui.files.InjectionHook;
import app.ui.files.ReadyCallback;

/**
 * Declares no members; it groups the interfaces that a fragment-level component must implement.
 */
public abstract class FragmentComponentBase implements lg.a_2, FragmentInjector, jg.a_2.b_2, FilesCallback,
    FilesHook, InjectionHook, FragmentCallback, DoneCallback, ReadyCallback {
}
