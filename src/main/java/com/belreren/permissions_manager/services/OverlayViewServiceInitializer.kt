/*
 * An App Startup initializer with no dependencies; create calls the subclass's initialize hook and
 * returns a new OverlayViewService instance as its result.
 */
package com.belreren.permissions_manager.services

import android.content.Context
import androidx.startup.Initializer
import com.belreren.permissions_manager.common.Loggable
import com.belreren.permissions_manager.utils.AppTools

abstract class OverlayViewServiceInitializer : Initializer<Any>, Loggable {

    @get:JvmName("tagName") val TAG: String get() = tag

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context): Any {
        AppTools.logDebug(TAG, "create()")
        initialize()
        return OverlayViewService()
    }

    abstract fun initialize()
}
