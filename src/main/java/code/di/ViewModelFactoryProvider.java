/*
 * Produces a CreatorsViewModelFactory from a provider of the map from view model class to
 * provider; AppComponent feeds it viewModelFactoryMap.
 */
package code.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements dagger.internal.c {
    public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
            providersMap;

    public ViewModelFactoryProvider(Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>>
                                            providersMap) {
        this.providersMap = providersMap;
    }

    @Override
    public final Object get() {
        // The map is read on each get, so every call builds a new factory from whatever the map
        // provider returns at that moment.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> providersMapValue = providersMap.get();
        return new CreatorsViewModelFactory(providersMapValue);
    }
}
