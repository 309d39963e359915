/*
 * Links a PermissionsStateManager to a SavedStateRegistry. On ON_CREATE it registers the manager
 * as the provider under a fixed key. If the registry holds a bundle for that key, it rebuilds
 * currentState through the StateFactory from the stored logic code and payload. Every other
 * lifecycle event is only logged.
 */
package com.belreren.permissions_manager.managers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistryOwner
import com.belreren.permissions_manager.common.Loggable
import com.belreren.permissions_manager.utils.AppTools

// Saves the manager's state into the SavedStateRegistry to survive process death/recreation
class PermissionsLifecycleObserver(
    private val manager: PermissionsStateManager,
    private val registryOwner: SavedStateRegistryOwner,
    private val parent: PermissionsStateManager.StateFactory,
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        AppTools.logDebug(Loggable.TagResolver.resolveTag(manager), "onLifecycleChanged: ${event.name}")
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                val registry = registryOwner.savedStateRegistry
                registry.apply {
                    // Registering a key that is already registered throws, so any earlier provider
                    // for this key is removed first; this matters when ON_CREATE reaches a reused
                    // registry.
                    unregisterSavedStateProvider("com.belreren.permissions_manager.data.manager.PROVIDER_KEY")
                    registerSavedStateProvider("com.belreren.permissions_manager.data.manager.PROVIDER_KEY", manager)
                    // Restore the request state previously saved by the manager.
                    consumeRestoredStateForKey("com.belreren.permissions_manager.data.manager.PROVIDER_KEY")?.let {
                        // consumeRestoredStateForKey gives the bundle back only once, so the state
                        // is rebuilt at most once. Without a logic code, currentState keeps its
                        // value; a null payload is passed on to createState as it is.
                        val logicCode = it.getString("com.belreren.permissions_manager.data.manager.LOGIC_CODE_KEY")
                        if (logicCode != null) {
                            manager.currentState = parent.createState(
                                it.getBundle("com.belreren.permissions_manager.data.manager.PAYLOAD_KEY"),
                                logicCode
                            )
                            AppTools.logDebug(
                                Loggable.TagResolver.resolveTag(manager),
                                "RESTORED data for logicCode:${manager.currentState?.logic?.getLogicCode()}"
                            )
                        }
                    }
                }
            }

            else -> {}
        }
    }

}
