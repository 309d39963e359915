/*
 * Shows the antivirus scan summary and passes user actions to an AntivirusPresenter, which calls
 * back through the AntivirusView methods here. The view is set up in onFragmentViewCreated: the
 * options menu, whose callback asks the presenter to load, pull-to-refresh, and three
 * ThreatStatusView rows. Each row is tagged with a ThreatType and wired to navigate or to notify
 * the presenter. The presenter's callbacks then drive the screen: showScanProgress repaints the
 * summary, setLoading and setProgress toggle the refresh spinner, and showSectionList,
 * showNoThreats and finish open dialogs or move through navigation.
 */
package code.ui.main_protection.antivirus

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentTransaction
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import antivirus.virus.cleaner.clean.vpn.booster.R

import code.data.OptionsMenuItem
import code.data.ThreatType
import code.databinding.FragmentProtectionDetailBinding
import code.di.TaskFactory
import code.ui._base.BaseFragment
import code.ui.dialogs.OptionsMenuDialog
import code.ui.widget.protection.ThreatStatusView
import code.utils.FileSizeHelper
import code.utils.extensions.setGone
import code.utils.extensions.setImageResourceBlurred
import code.utils.extensions.setVisible
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypedItemsDialogListener

class AntivirusFragment : BaseFragment<FragmentProtectionDetailBinding>(), AntivirusView,
    SwipeRefreshLayout.OnRefreshListener, TypedItemsDialogListener {

    /**
     * The presenter is lateinit and is assigned only in injectDependencies, so that call must come
     * before attachView or any listener that reaches it; earlier access throws
     * UninitializedPropertyAccessException. The JvmName on the getter keeps it from clashing with
     * the getPresenter override on the JVM.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: AntivirusPresenter

    override fun getPresenter(): AntivirusPresenter = presenter

    override fun getToolbar(): Toolbar = binding.toolbar

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentProtectionDetailBinding =
        FragmentProtectionDetailBinding.inflate(inflater, container, false)

    override fun injectDependencies(taskFactory: TaskFactory) {
        presenter = AntivirusPresenterImpl(taskFactory.appComponent.appPreferences.get())
    }

    override fun attachView() {
        presenter.attachView(this)
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        setupOptionsMenu {
            presenter.onLoad()
        }

        binding.itemsView.apply {
            setColorSchemeResources(R.color.accent)
            setOnRefreshListener(this@AntivirusFragment)
        }
        // Each status view gets its ThreatType here. The listeners from setupStatusView read that
        // type on click, so it decides which list opens and which category the presenter hears
        // about.
        binding.apply {
            vulnerabilityStatusView.type = ThreatType.VULNERABILITIES
            confidentialityStatusView.type = ThreatType.CONFIDENTIALITY
            virusStatusView.type = ThreatType.VIRUS
        }
        setupStatusView(binding.vulnerabilityStatusView)
        setupStatusView(binding.confidentialityStatusView)
        setupStatusView(binding.virusStatusView)

        // Back presses are routed to the presenter's onScanClick instead of leaving the screen
        // directly. The toolbar's up arrow does not navigate itself; it sends a back press through
        // the activity's dispatcher.
        viewModelHelper.setOnBackPressed {

            presenter.onScanClick()
        }
        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Chooses the danger or safe look from totalNumberOfThreats alone, then gives each category's
     * found and checked counts to its status view. For example, a total of 3 hides itemsCount,
     * shows the blurred danger shield and sets the title to the formatted count in the danger
     * colour. A total of 0 shows the safely label, the safe shield and the check_app_safe title in
     * the success colour.
     */
    override fun showScanProgress(
        totalNumberOfThreats: Int,
        vulnerabilityFound: Int,
        confidentialityFound: Int,
        virusFound: Int,
        vulnerabilityChecked: Int,
        confidentialityChecked: Int,
        virusChecked: Int
    ) {
        // This is declared without a value because each branch assigns it before use, which
        // Kotlin's definite-assignment check requires.
        val backgroundImage: AppCompatImageView

        val colorRes = if (totalNumberOfThreats > 0) {
            backgroundImage = binding.run {
                itemsCount.setGone()

                bgView
            }
            backgroundImage.setImageResourceBlurred(
                drawable = R.drawable.img_shield_danger,
                fadeColor = Color.BLACK,
                blurRadius = FileSizeHelper.dpToPxInt(10),
                startDistancePx = FileSizeHelper.dpToPx(1.5f)
            )
            R.color.danger
        } else {
            backgroundImage = binding.run {
                itemsCount.setVisible()
                itemsCount.text = FileSizeHelper.getString2(R.string.safely)

                bgView
            }
            backgroundImage.setImageResourceBlurred(
                drawable = R.drawable.img_shield_safely,
                fadeColor = Color.BLACK,
                blurRadius = FileSizeHelper.dpToPxInt(10),
                startDistancePx = FileSizeHelper.dpToPx(1.5f)
            )
            R.color.success
        }

        binding.titleSecurityThreats.apply {
            text = if (totalNumberOfThreats > 0)
                FileSizeHelper.getStringFormatted(R.string.security_threats_value, totalNumberOfThreats)
            else
                FileSizeHelper.getString2(R.string.check_app_safe)

            setTextColor(FileSizeHelper.getColor2(colorRes))
        }

        with(binding) {
            vulnerabilityStatusView.bindThreatStatus(vulnerabilityFound, vulnerabilityChecked)
            confidentialityStatusView.bindThreatStatus(confidentialityFound, confidentialityChecked)
            virusStatusView.bindThreatStatus(virusFound, virusChecked)
        }
    }

    /**
     * A category with any found threats shows DANGEROUS with the found count. Otherwise it shows
     * SAFE with the checked count, so found 0 and checked 120 displays SAFE with 120. Zero and
     * negative found counts both take the safe branch.
     */
    private fun ThreatStatusView.bindThreatStatus(totalNumberOfThreats: Int, checked: Int) {
        if (totalNumberOfThreats > 0) {
            state = ThreatStatusView.State.DANGEROUS
            count = totalNumberOfThreats
        } else {
            state = ThreatStatusView.State.SAFE
            count = checked
        }
    }

    override fun onRefresh() {
        presenter.refresh()
    }

    override fun setLoading(loading: Boolean) {
        binding.itemsView.isRefreshing = loading
    }

    /**
     * The screen has no progress bar of its own; the pull-to-refresh spinner shows until 100.
     */
    override fun setProgress(progress: Int) = setLoading(progress < 100)

    /**
     * Opens the ignored-threats destination with the type fixed to IGNORED and the app bar hidden.
     */
    override fun showNoThreats() {
        navigate(
            CommonProtectionDetailFragmentToThreatsIgnoredListIFragment(
                type = ThreatType.IGNORED,
                showAppBar = false
            )
        )
    }

    /**
     * Each call starts a new, uncommitted transaction on the parent fragment manager.
     */
    override fun getTransaction(): FragmentTransaction = parentFragmentManager.beginTransaction()

    /**
     * Every dialog action goes to the presenter with its dialog type and action id and is reported
     * as handled. The value argument is ignored.
     */
    override fun isHandled(dialogType: DialogType, actionId: Int, value: Any?): Boolean {
        presenter.onItemAction(dialogType, actionId)
        return true
    }

    // Returns to the protection screen, keeping it on the back stack
    override fun finish() {
        findNavController().popBackStack(R.id.protectionFragment, false)
    }

    /**
     * Opens the options dialog with this fragment as host, tagged ANTIVIRUS_MENU, with no extra
     * value.
     */
    override fun showSectionList(title: String?, items: List<OptionsMenuItem>) {
        OptionsMenuDialog.show(
            this,
            DialogType.ANTIVIRUS_MENU,
            null,
            title,
            items
        )
    }

    /**
     * Both listeners read statusView.type at click time, not at registration. Details opens the
     * threats list for that type without an app bar, and the ignored button only tells the
     * presenter which type was chosen.
     */
    private fun setupStatusView(statusView: ThreatStatusView) {
        statusView.setOnDetailsPressed {
            navigate(
                CommonProtectionDetailFragmentToThreatsListFragment(
                    type = statusView.type,
                    showAppBar = false
                )
            )
        }

        statusView.setOnIgnoredPressed {
            presenter.onThreatSelected(statusView.type)
        }
    }

    override fun onItemsConfirmed(title: String, items: List<Any?>, value: Any?) {
        TODO("Not yet implemented")
    }
}
