package app.auth.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of the sign-in screen, an activity (its callers start it with an intent): the activity
 * exposes its injection component through generatedComponent(), shows createBinding()'s root and
 * then sets up its navigation.
 */
public abstract class BaseHiltFragment extends AppCompatActivity implements GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager component;
    public final Object lock = new Object();
    public boolean injected = false;
    public ViewBinding binding;

    public BaseHiltFragment() {
        addOnContextAvailableListener(new InjectCallback(this));
    }

    public abstract ViewBinding createBinding();

    public abstract void setupNavController(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        setContentView(binding.getRoot());
        setupNavController(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: with the volatile field and lock, concurrent calls create
        // only one ActivityComponentManager.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = new ActivityComponentManager(this);
                }
            }
        }
        return component.generatedComponent();
    }


    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
