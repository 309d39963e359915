/*
 * Trash-bin cleanup screen built on the shared clear-more fragment. setupComponent creates a
 * ClearTrashBinPresenter from the app component's view-model factory. bindPresenter then attaches
 * this fragment to that presenter, so it relies on setupComponent having run first.
 * createNavigation supplies the onward directions, and the ad and notification flags come from the
 * navigation arguments.
 */
package code.ui.main_optimization.clear_trash_bin

import androidx.navigation.NavArgsLazy
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.TaskFactory
import code.ui.main_optimization._base.OptimizationNavigation
import code.ui.main_optimization._base.clear_files_more.ClearFilesMoreFragment

class ClearTrashBinFragment : ClearFilesMoreFragment<ClearTrashBinFragmentDirections>() {

    override val descriptionRes: Int = R.string.trash_bin_description

    // Screen arguments are read lazily from the fragment's argument bundle
    private val args: ClearTrashBinFragmentArgs by NavArgsLazy(ClearTrashBinFragmentArgs::class) {
        // Reading args without an argument bundle throws, so both flag overrides need arguments to
        // be set on the fragment.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    override fun bindPresenter() {
        presenter.attachView(this)
    }

    override fun setupComponent(taskFactory: TaskFactory) {
        val appComponent = taskFactory.appComponent
        presenter = ClearTrashBinPresenter(
            appComponent.viewModelFactory.get()
        )
    }

    override fun createNavigation(): OptimizationNavigation {
        // Each call returns a new provider instance.
        return TrashBinActionProvider()
    }

    /**
     * This is false when the argument bundle lacks the key, because fromBundle falls back to
     * false.
     */
    override fun isOpenedFromNotification(): Boolean =
        args.isOpenedFromNotification

    override fun needShowAd(): Boolean =
        args.needShowAd
}
