/*
 * Sends debug messages under the given tag to AppTools.logDebug; nulls are allowed.
 */
package com.belreren.permissions_manager.utils

object Logger {
    fun log(tag: String?, msg: String?) = AppTools.logDebug(tag, msg)
}
