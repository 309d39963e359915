/*
 * Picks a presenter by the target's runtime type and assigns it to that target's presenter
 * property. Its dependencies come from the graph's providers each time inject runs. The
 * acceleration presenter receives null as its third argument, and the app-lock presenter gets a
 * LockAppsTask built here from two repositories. Any other target throws IllegalArgumentException
 * naming its class, so a new screen needs its own branch here before it can call inject.
 */
package code.di

import code.jobs.tasks.lock.LockAppsTask
import code.ui.main_more.settings.manage_app_data.ManageAppDataActivity
import code.ui.main_more.settings.manage_app_data.ManageAppDataPresenterImpl
import code.ui.main_optimization.acceleration.AccelerationFragment
import code.ui.main_optimization.acceleration.AccelerationPresenter2
import code.ui.main_protection.lock._self.SectionAppLockFragment
import code.ui.main_protection.lock._self.SectionAppLockPresenter

/**
 * Presenters built from the application graph for the screens that ask for member injection.
 */
class PresenterComponentImpl(override val appComponent: AppComponent) : PresenterComponent {

    override fun inject(target: Any) {
        // Branches are matched in order against the runtime class. A subclass of one of these
        // screens takes that screen's branch, and the assignment happens through the subclass's
        // inherited presenter property.
        when (target) {
            is ManageAppDataActivity ->
                target.presenter = ManageAppDataPresenterImpl(appComponent.lockKeyRepository.get())
            is AccelerationFragment ->
                target.presenter = AccelerationPresenter2(
                    appComponent.viewModelFactory.get(),
                    appComponent.ignoredListAppRepository.get(),
                    null
                )
            is SectionAppLockFragment ->
                target.presenter = SectionAppLockPresenter(
                    LockAppsTask(appComponent.lockRepository.get(), appComponent.appRepository.get()),
                    appComponent.lockKeyRepository.get()
                )
            else -> throw IllegalArgumentException("No presenter for ${target.javaClass.name}")
        }
    }
}
