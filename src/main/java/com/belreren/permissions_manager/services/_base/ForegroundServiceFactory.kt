/*
 * Acts as a no-argument function that builds a new ForegroundServiceController for the given
 * service, always of type PERMISSIONS_CHECK and with no stored notification id.
 */
package com.belreren.permissions_manager.services._base

import com.belreren.permissions_manager.services.ForegroundServiceType

internal class ForegroundServiceFactory(private val service: BaseIntentService)
    : () -> ForegroundServiceController {
    private val serviceType = ForegroundServiceType.PERMISSIONS_CHECK

    override operator fun invoke(): ForegroundServiceController {
        return ForegroundServiceController(serviceType, service)
    }
}
