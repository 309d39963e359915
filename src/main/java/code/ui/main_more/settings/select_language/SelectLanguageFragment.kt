/*
 * Shows the language list in a recycler inside a swipe layout whose refresh gesture is turned off,
 * and passes user input to the presenter. setupComponent creates the presenter and setupLayout
 * attaches this fragment as its view. A tap with ACTION_RATED_APP remembers the tapped model and
 * calls onLanguageClick. The presenter may then open a confirmation dialog. When that dialog type
 * is reported removed, the remembered model goes to onLanguageSelect. On view creation, a success
 * toast appears if the navigation arguments or the saved state show that a language change took
 * place.
 */
package code.ui.main_more.settings.select_language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.di.TaskFactory
import code.databinding.SwipeRecyclerBinding
import code.list.holder.BindingViewHolder
import code.list.item.SelectLanguageItem
import code.list.item.SelectLanguageItemModel
import code.list.utils.ListAction
import code.ui._base.BaseListFragment
import code.ui.dialogs.SimpleDialog
import code.ui.widget.EmptyDataView
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypeListener
import code.utils.tools.Tools

class SelectLanguageFragment : BaseListFragment<SwipeRecyclerBinding, BindingViewHolder<Any>, SelectLanguageItem>(), SelectLanguageView,
    TypeListener {

    /**
     * Assigned in setupComponent; reading it earlier, for example through getPresenter, throws
     * because it is lateinit.
     */
    private lateinit var presenter: SelectLanguagePresenter
    private val processChangeKey = "IS_PROCESS_CHANGE_LNG"

    private var selectedLanguage: SelectLanguageItemModel? = null

    override fun onSaveInstanceState(bundle: Bundle) {
        // Saves whether the presenter recorded a selection; onFragmentViewCreated reads the flag
        // back to show the success toast after recreation.
        bundle.putBoolean(processChangeKey, getPresenter().isLanguageSelected())
    }

    override fun onItemAction(action: ListAction, item: Any?, position: Int) {
        item ?: return
        when (action) {
            // Only this action selects a language; any other action is just logged.
            ListAction.ACTION_RATED_APP -> {
                if (item is SelectLanguageItemModel) {
                    // Kept so onTypeRemoved can pass the same model on after the dialog closes.
                    selectedLanguage = item
                    getPresenter().onLanguageClick(item)
                }

            }
            else -> {
                Tools.Static.log(TAG, "Unhandled action: $action")
            }
        }
    }


    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        SwipeRecyclerBinding.bind(
            inflater.inflate(
                R.layout.fragment_select_language,
                container,
                false
            )
        )

    override fun getRecyclerView(): RecyclerView =
        getBinding().recyclerView.apply {
            setHasFixedSize(true)
        }

    override fun swipeRefresh(): SwipeRefreshLayout =
        getBinding().swipeRefreshLayout

    override fun setupComponent(taskFactory: TaskFactory) {
        presenter = LanguagePresenterImpl()
    }

    override fun setupLayout() {
        getPresenter().attachView(this)
    }

    override fun getEmptyView(): EmptyDataView? {
        return null
    }

    override fun showSelectedLanguage(lng: SelectLanguageItemModel) {
        // The DialogType links this dialog to onTypeRemoved; the title and subtitle of the chosen
        // language fill the warning text's format arguments.
        SimpleDialog.show(
            this,
            DialogType.SHOW_SELECT_LANGUAGE,
            getString(R.string.select_language_warning_dialog_title),
            getString(R.string.select_language_warning_dialog_text, lng.title, lng.subTitle),
            getString(R.string.ok),
            getString(R.string.cancel),
            false
        )
    }

    override fun showLanguages(data: List<SelectLanguageItem>) {
        updateItems(data)
    }

    override fun getPresenter() = presenter

    override fun onTypeRemoved(type: DialogType) {
        when (type) {
            DialogType.SHOW_SELECT_LANGUAGE -> {
                // A null selectedLanguage, such as when no item was tapped in this instance, makes
                // this a no-op.
                selectedLanguage?.let { getPresenter().onLanguageSelect(it) }
            }
            else -> {}
        }
    }

    /**
     * navArgs reads the fragment arguments lazily the first time value is accessed.
     */
    private val argsLazy = navArgs<SelectLanguageFragmentArgs>()
    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // The swipe layout only hosts the list, so pull-to-refresh is switched off.
        getBinding().swipeRefreshLayout.isEnabled = false

        // Example: opened with default arguments and no saved state, both checks are false and no
        // toast appears; with afterChangeLanguage = true, the toast shows.
        if (argsLazy.value.afterChangeLanguage || savedInstanceState?.getBoolean(processChangeKey, false) == true) {
            Tools.Static.showToast(getString(R.string.success_change_language), false)
        }
    }
}
