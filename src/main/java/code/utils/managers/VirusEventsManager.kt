/*
 * Holds process-wide LiveData that screens observe for changes to the virus list: the set of
 * removed packages and the kind of the last change.
 */
package code.utils.managers

import androidx.lifecycle.MutableLiveData

/**
 * Events about found viruses that screens listen to.
 */
object VirusEventsManager {

    object LiveEvents {
        /** Packages of viruses that were uninstalled. */
        val REMOVED_VIRUSES = MutableLiveData<Set<String>>()
    }

    enum class UpdateType {
        REMOVE_VIRUS;

        companion object {
            /** The last kind of change of the virus list. */
            val lastUpdate = MutableLiveData<UpdateType>()

            /**
             * postValue may be called from any thread; rapid posts may merge, so observers see
             * only the last one.
             */
            fun updateBy(type: UpdateType) = lastUpdate.postValue(type)
        }
    }
}
