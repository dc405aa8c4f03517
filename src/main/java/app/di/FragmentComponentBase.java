/*
 * Abstract base listing what the fragment-level component fulfils: Hilt's fragment and view-model
 * entry points plus the app's file, download, home, bookmark and page fragment injectors and
 * callbacks, with no members of its own.
 */
package app.di;

import app.ui.files.BookmarkFragmentInjector;
import app.download.ui.FragmentInjector;
import app.ui.files.DoneCallback;
import app.ui.files.FilesCallback;
import app.ui.files.FilesHook;
import app.ui.files.FragmentCallback;
import app.ui.files.HomeFragmentInjector;
import app.ui.files.InjectionHook;
import app.ui.files.PageFragmentInjector;
import app.ui.files.ReadyCallback;

public abstract class FragmentComponentBase implements dagger.hilt.android.components.FragmentComponent,
    dagger.hilt.internal.GeneratedComponent, dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.FragmentEntryPoint, FilesCallback,
    FilesHook, InjectionHook, FragmentCallback, DoneCallback, ReadyCallback, FragmentInjector,
    HomeFragmentInjector, BookmarkFragmentInjector, PageFragmentInjector {
}
