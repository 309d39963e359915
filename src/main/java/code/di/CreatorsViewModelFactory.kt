package code.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

/**
 * Factory that provides the [ViewModel]s which are injected via dagger.
 */
class CreatorsViewModelFactory(
        private val creators: MutableMap<Class<out ViewModel>, Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // An exact key wins; otherwise map iteration order picks among matching subclasses. No
        // match throws.
        val creator: Provider<ViewModel> = creators[modelClass] ?: creators.entries.firstOrNull {
            // fall back to a creator registered for a subclass of the requested class
            modelClass.isAssignableFrom(it.key)
        }?.value ?: throw IllegalArgumentException("unknown model class $modelClass")

        // Any failure inside the provider is rethrown wrapped in RuntimeException.
        try {
            @Suppress("UNCHECKED_CAST")
            return creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }
}
