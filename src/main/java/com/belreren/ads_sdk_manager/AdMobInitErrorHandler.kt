/*
 * Wraps a Throwable so that, when invoked with a ListenerProvider, it reports that throwable
 * through reportError under the INIT_ERROR failure reason.
 */
package com.belreren.ads_sdk_manager

import com.belreren.ads_sdk_manager.data.configs.ListenerProvider
import com.belreren.ads_sdk_manager.data.errors.AdsException
import com.belreren.ads_sdk_manager.extensions.reportError

internal class AdMobInitErrorHandler(
    private val error: Throwable
) : (ListenerProvider) -> Unit {
    override fun invoke(
        provider: ListenerProvider
    ) {
        provider.reportError(
            AdsException.AdFailureReason.INIT_ERROR,
            error
        )
    }
}
