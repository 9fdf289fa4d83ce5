/*
 * Saved-state ViewModel factory that only knows ExportViewModel, built from the stored
 * Application; the key and the SavedStateHandle go unused.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.savedstate.SavedStateRegistryOwner;

/** Makes the ExportViewModel of an export screen. */
public class ExportViewModelFactory extends AbstractSavedStateViewModelFactory {
    public final Application application;

    public ExportViewModelFactory(Application application, SavedStateRegistryOwner owner, Bundle defaultArgs) {
        super(owner, defaultArgs);
        this.application = application;
    }

    @Override
    protected <T extends ViewModel> T create(String key, Class<T> modelClass, SavedStateHandle handle) {
        // isAssignableFrom also matches supertypes, so asking for ViewModel itself yields an
        // ExportViewModel; any unrelated class throws.
        if (modelClass.isAssignableFrom(ExportViewModel.class)) {
            return modelClass.cast(new ExportViewModel(application));
        }
        throw new IllegalArgumentException("Unknown ViewModel class " + modelClass.getName());
    }
}
