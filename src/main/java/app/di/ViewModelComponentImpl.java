package app.di;

import androidx.lifecycle.k0_2;

import app.onboarding.DownloadsTask;
import app.onboarding.OnboardingRepository;
import com.calvetec.browser.ui.auth.AuthViewModel;
import com.calvetec.browser.ui.fragment.HomeViewModel;
import com.calvetec.browser.ui.onboarding.OnboardingViewModel;

import java.util.HashMap;
import java.util.Map;

import app.component.mh2;

import vd.e0_2;
import vd.g0_2;

public final class ViewModelComponentImpl extends ViewModelComponentBase   {
  public final SingletonComponentImpl singletonImpl;

  public ViewModelProvider authViewModelProvider;

  public ViewModelProvider homeViewModelProvider;

  public ViewModelProvider onboardingViewModelProvider;

  public ViewModelComponentImpl(SingletonComponentImpl singletonImpl,
      ActivityRetainedComponentImpl activityRetainedImpl) {
    this.singletonImpl = singletonImpl;


    // Ids 0 to 2 select constructors in ViewModelProvider.get(); a() must pair each class name
    // with the provider of the matching id.
    this.authViewModelProvider = new ViewModelProvider<>(singletonImpl, this, 0);
    this.homeViewModelProvider = new ViewModelProvider<>(singletonImpl, this, 1);
    this.onboardingViewModelProvider = new ViewModelProvider<>(singletonImpl, this, 2);
  }

  @Override
  public Map<String, uh.a_2<k0_2>> a() {
    ViewModelProvider authProvider = this.authViewModelProvider;
    ViewModelProvider homeProvider = this.homeViewModelProvider;
    ViewModelProvider onboardingProvider = this.onboardingViewModelProvider;
    Map.Entry[] entries = new Map.Entry[3];
    Map.Entry firstEntry = vd.q_2.e("com.calvetec.browser.ui.auth.AuthViewModel", authProvider);
    int index = 0;
    entries[0] = firstEntry;
    entries[1] = vd.q_2.e("com.calvetec.browser.ui.fragment.HomeViewModel", homeProvider);
    entries[2] = vd.q_2.e("com.calvetec.browser.ui.onboarding.OnboardingViewModel", onboardingProvider);
    vd.k0_2 emptyMap = vd.k0_2.H;
    mh2.c(3, 3);
    // Builds a hashed immutable map; a bucket longer than eight entries switches to a hash map.
    int max = Math.max(3, 2);
    int tableSize = Integer.highestOneBit(max);
    if (max > (int) (tableSize * 1.2)) {
      int doubled = tableSize << 1;
      // A doubled size of zero or less means int overflow, so the size is capped at 2^30.
      tableSize = doubled <= 0 ? 1073741824 : doubled;
    }
    vd.r[] table = new vd.r[tableSize];
    int mask = tableSize - 1;
    int entryIndex = 0;
    vd.q_2 result;
    while (entryIndex < 3) {
      Map.Entry entry = entries[entryIndex];
      Object key = entry.getKey();
      Object value = entry.getValue();
      androidx.activity.k_2.h(key, value);
      // The table size is a power of two, so & mask picks a bucket from 0 to 3.
      int bucket = ul.a_2.x(key.hashCode()) & mask;
      vd.r bucketHead = table[bucket];
      vd.r newEntry;
      if (bucketHead == null) {
        newEntry = vd.k0_2.h(entry, key, value);
      } else {
        newEntry = new vd.r.a_2<>(key, value, bucketHead);
      }
      table[bucket] = newEntry;
      // The entry is replaced by its bucket node, so the final map holds the same node objects.
      entries[entryIndex] = newEntry;
      int bucketLength = 0;
      // Walks earlier nodes in the bucket; an equal key throws, so a duplicate view-model name
      // fails here.
      for (; bucketHead != null; bucketHead = bucketHead.a()) {
        if (key.equals(bucketHead.A)) {
          throw vd.q_2.a(newEntry, bucketHead);
        }
        bucketLength++;
      }
      // With three entries a bucket holds at most two earlier nodes, so the fallback below is
      // never reached.
      if (bucketLength <= 8) {
        entryIndex++;
        continue;
      }
      HashMap map = new HashMap<>(g0_2.a(3));
      // index is still 0 from above, so every entry is re-added to the hash map.
      while (index < 3) {
        Map.Entry current = entries[index];
        entries[index] = vd.k0_2.h(current, current.getKey(), current.getValue());
        Object previous = map.putIfAbsent(entries[index].getKey(), entries[index].getValue());
        if (previous == null) {
          index++;
          continue;
        }
        Map.Entry conflicting = entries[index];
        String keyText = String.valueOf(entries[index].getKey());
        String previousText = String.valueOf(previous);
        int keyLength = keyText.length() + 1;
        int capacity = previousText.length() + keyLength;
        throw vd.q_2.a(conflicting, new StringBuilder(capacity).append(keyText).append("=").append(previousText).toString());
      }
      result = new e0_2<>(map, vd.n_2.n(entries, 3));
      return result;
    }
    result = new vd.k0_2<>(entries, table, mask);
    return result;
  }

  @SuppressWarnings("unchecked")
  public static final class ViewModelProvider<T>  implements uh.a_2<T> {

    public final SingletonComponentImpl singletonImpl;

    public final ViewModelComponentImpl viewModelImpl;

    public final int id;

    public ViewModelProvider(SingletonComponentImpl singletonImpl,
        ViewModelComponentImpl viewModelImpl, int id) {
      this.singletonImpl = singletonImpl;
      this.viewModelImpl = viewModelImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // com.calvetec.browser.ui.auth.AuthViewModel
        // Every get() builds a new view model whose dependencies come from the singleton
        // component.
        return (T) new AuthViewModel(singletonImpl.connectivityProvider.get());

        case 1: // com.calvetec.browser.ui.fragment.HomeViewModel
        // Each HomeViewModel gets its own new DownloadsTask.
        return (T) new HomeViewModel(new DownloadsTask(singletonImpl.apiServiceProvider.get(), singletonImpl.databaseProvider.get(), singletonImpl.databaseDaoProvider.get()), singletonImpl.connectivityProvider.get());

        case 2: // com.calvetec.browser.ui.onboarding.OnboardingViewModel
        // The connectivity provider is read twice, once for the view model and once for its
        // repository.
        return (T) new OnboardingViewModel(singletonImpl.connectivityProvider.get(), new OnboardingRepository(singletonImpl.browserApiProvider.get(), singletonImpl.connectivityProvider.get(), singletonImpl.eventLoggerProvider.get()));

        default: throw new AssertionError(id);
      }
    }
  }
}
