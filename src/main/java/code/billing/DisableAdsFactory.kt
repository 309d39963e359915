/*
 * Supplies either a DisableAdsViewModel or a StoppedAppDBDao through get(), depending on which
 * constructor built it. Each constructor fixes the selector and fills primary and secondary
 * differently, and get() reads them back in matching roles.
 */
package code.billing

import android.app.Application
import code.data.database.AppDatabase
import code.data.database.app.StoppedAppDBDao
import code.di.DatabaseModule
import code.utils.extensions.ExtensionsHolder
import com.belreren.billing_google_play_wrapper.BillingRepository
import dagger.internal.c
import javax.inject.Provider

class DisableAdsFactory : c<Any> {
    private val selector: Int
    private val primary: Any?
    private val secondary: Provider<*>

    constructor(
        applicationProvider: Provider<*>,
        repositoryProvider: Provider<*>
    ) {
        // Note the swap: the first parameter goes to secondary and the second to primary.
        selector = 0
        secondary = applicationProvider
        primary = repositoryProvider
    }

    public constructor(
        module: DatabaseModule,
        databaseProvider: Provider<*>
    ) {
        selector = 1
        primary = module
        secondary = databaseProvider
    }

    /**
     * Each get() reads the providers again, so selector 0 builds a new view model on every call.
     */
    override fun get(): Any = when (selector) {
        0 -> DisableAdsViewModel(
            secondary.get() as Application,
            (primary as Provider<*>).get() as BillingRepository
        )
        else -> {
            val database = secondary.get() as AppDatabase
            primary as DatabaseModule
            val dao: StoppedAppDBDao = database.stoppedAppDBDao()
            ExtensionsHolder.checkNotNull(dao)
            dao
        }
    }
}
