/*
 * Hosts the More screen: it builds the menu binding from the layout, wires each card to a
 * presenter call, navigation or toast, and implements SelfView so the presenter can drive
 * navigation, dialogs and the PC card state. setupComponent must run before any presenter use
 * because presenter is lateinit, and setupLayout then attaches this fragment as the view. Dialog
 * outcomes come back through TypeListener, where onTypeRemoved maps dialog type ordinals to
 * presenter calls. A lazily built FeatureVisibilityTracker pairs three features with their cards
 * and starts watching the scroll view once the view is created.
 */
package code.ui.main_more._self

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.AppFeature
import code.databinding.MoreMenuBinding
import code.di.TaskFactory
import code.ui._base.BaseFragment
import code.ui.dialogs.SimpleDialog
import code.ui.widget.more.MoreFilePcCardView
import code.ui.widget.more.MoreItemCardView
import code.utils.FileSizeHelper
import code.utils.helpers.FeatureVisibilityTracker
import code.utils.interfaces.DialogType
import code.utils.interfaces.IMultimedia
import code.utils.interfaces.TypeListener
import code.utils.tools.Tools

class MoreFragment : BaseFragment<MoreMenuBinding>(), SelfView, TypeListener {

    /**
     * The getter is renamed for the JVM so it does not clash with the getPresenter override below.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: SelfPresenter

    override fun getPresenter(): SelfPresenter = presenter

    /**
     * lazy defers requireContext until first access in onFragmentViewCreated, when the fragment is
     * attached; the lookup and the handler both keep a reference to this fragment.
     */
    private val helper by lazy {
        FeatureVisibilityTracker(
            requireContext(),
            listOf(
                AppFeature.SMART_PANEL,
                AppFeature.FILE_MANAGER,
                AppFeature.FILE_PC_MANAGER
            ),
            FeatureCardLookup(this),
            FeatureSelectionHandler(this)
        )
    }

    override fun getTransaction(): androidx.fragment.app.FragmentTransaction = parentFragmentManager.beginTransaction()

    /**
     * Only the first two WebServerStatus constants by declaration order show the retry toast, and
     * every other status does nothing, so reordering the enum changes which statuses reach it.
     */
    override fun showFeatureDialog(status: WebServerStatus) {
        when (status.ordinal) {
            0, 1 -> Tools.Static.showToast(FileSizeHelper.getString(R.string.message_error_and_retry), false)
            else -> Unit
        }
    }

    override fun showCardStatus(state: MoreFilePcCardView.Status) {
        getBinding().pcCard.setState(state)
    }

    /**
     * Asks whether to start the transfer service; the answer comes back through TypeListener
     * tagged MORE_FRAGMENT_ASK_SERVICE_START.
     */
    override fun showFeatures() {
        SimpleDialog.show(
            this,
            DialogType.MORE_FRAGMENT_ASK_SERVICE_START,
            FileSizeHelper.getString(R.string.text_title_dialog_start_file_transfer_service),
            FileSizeHelper.getString(R.string.text_description_dialog_start_file_transfer_service),
            FileSizeHelper.getString(R.string.done),
            FileSizeHelper.getString(R.string.cancel)
        )
    }

    override fun showEmptyState() {
        navigate(
            FileManagerNavAction(
                type = IMultimedia.Type.INTERNAL_STORAGE
            )
        )
    }

    override fun showError() {
        navigate(SmartControlPanelNavAction(false))
    }

    override fun refresh() {
        navigate(SettingsNavAction(true))
    }

    /**
     * Posting defers the scroll until after the pending layout pass, so pcCard.top holds its
     * laid-out position rather than a stale value.
     */
    override fun showRateDialog() {
        val b = getBinding()
        val pcCard = b.pcCard
        val scroll = b.contentScroll
        scroll.post {
            scroll.smoothScrollTo(0, pcCard.top)
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MoreMenuBinding {
        // attachToRoot is false, so the root is returned unattached and the container only
        // supplies layout parameters.
        val view = inflater.inflate(R.layout.fragment_more, container, false)
        // Bind every required child; the id of the first one missing is reported
        var missingId = R.id.cloudStorageCardView
        val cloudStorageCardView: MoreItemCardView? = Y.j(view, R.id.cloudStorageCardView)
        if (cloudStorageCardView != null) {
            missingId = R.id.filesPcCardView
            val filesPcCardView: MoreFilePcCardView? = Y.j(view, R.id.filesPcCardView)
            if (filesPcCardView != null) {
                // Throws ClassCastException if the layout root is not a NestedScrollView; the root
                // is itself the scroll container.
                val mainScrollView = view as NestedScrollView
                missingId = R.id.managerAppsCardView
                val managerAppsCardView: MoreItemCardView? = Y.j(view, R.id.managerAppsCardView)
                if (managerAppsCardView != null) {
                    missingId = R.id.managerFilesCardView
                    val managerFilesCardView: MoreItemCardView? = Y.j(view, R.id.managerFilesCardView)
                    if (managerFilesCardView != null) {
                        missingId = R.id.realTimeProtectionCardView
                        val realTimeProtectionCardView: MoreItemCardView? =
                            Y.j(view, R.id.realTimeProtectionCardView)
                        if (realTimeProtectionCardView != null) {
                            missingId = R.id.settingsCardView
                            val settingsCardView: MoreItemCardView? = Y.j(view, R.id.settingsCardView)
                            if (settingsCardView != null) {
                                missingId = R.id.smartControlPanelCardView
                                val smartControlPanelCardView: MoreItemCardView? =
                                    Y.j(view, R.id.smartControlPanelCardView)
                                if (smartControlPanelCardView != null) {
                                    // mainScrollView is passed twice because the same view serves
                                    // as the binding root and as its scroll view.
                                    return MoreMenuBinding(
                                        mainScrollView,
                                        cloudStorageCardView,
                                        filesPcCardView,
                                        mainScrollView,
                                        managerAppsCardView,
                                        managerFilesCardView,
                                        realTimeProtectionCardView,
                                        settingsCardView,
                                        smartControlPanelCardView
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child came back null; getResourceName turns the numeric id
        // into its resource name so the message identifies the absent view.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        val binding = getBinding()

        // The PC card starts in ON_START until the presenter reports another state through
        // showCardStatus.
        binding.pcCard.setState(MoreFilePcCardView.Status.ON_START)

        // The fourth, second and first cards only show toasts, while the third, sixth and fifth
        // reuse the SelfView methods, so a tap navigates exactly as the matching presenter event
        // would.
        binding.cardFourth.setOnActionPressed(OpenRealTimeProtectionAction)
        binding.cardSecond.setOnActionPressed(OpenManagerAppsAction)
        binding.pcCard.setOnStartPressed { presenter.openAbout() }
        binding.pcCard.setOnTerminatePressed { presenter.openPrivacy() }
        // Stopping asks for confirmation first; the answer returns through TypeListener tagged
        // MORE_FRAGMENT_ASK_SERVICE_STOP.
        binding.pcCard.setOnStopPressed {
            SimpleDialog.show(
                this,
                DialogType.MORE_FRAGMENT_ASK_SERVICE_STOP,
                FileSizeHelper.getString(R.string.text_title_dialog_stop_file_transfer_service),
                FileSizeHelper.getString(R.string.text_description_dialog_stop_file_transfer_service),
                FileSizeHelper.getString(R.string.stop),
                FileSizeHelper.getString(R.string.cancel)
            )
        }
        binding.cardFirst.setOnActionPressed(OpenCloudStorageAction)
        binding.cardThird.setOnActionPressed { showEmptyState() }
        binding.cardSixth.setOnActionPressed { showError() }
        binding.cardFifth.setOnActionPressed { refresh() }

        // This first access builds the lazy helper, which needs both the attached context and the
        // binding's scroll view.
        helper.observeScroll(binding.contentScroll)
    }

    /**
     * Attaching here lets the presenter call back into the SelfView methods; presenter must
     * already be assigned by setupComponent.
     */
    override fun setupLayout() {
        presenter.attachView(this)
    }

    override fun onTypeAdded(type: DialogType) = TypeListener.Helper.validateType(type)

    /**
     * Dispatches on the DialogType's declaration position: ordinal 18 opens settings, 19 opens
     * privacy and every other type is ignored, so reordering DialogType silently changes these
     * routes.
     */
    override fun onTypeRemoved(type: DialogType) {
        when (type.ordinal) {
            18 -> presenter.openSettings()
            19 -> presenter.openPrivacy()
            else -> Unit
        }
    }

    /**
     * Builds a new MoreFilePcPresenter around the provider's dependency on every call, replacing
     * any earlier presenter.
     */
    override fun setupComponent(taskFactory: TaskFactory) {
        presenter = taskFactory.appComponent.morePresenterDependencyProvider.get()
            .let { MoreFilePcPresenter(it) }
    }

    /**
     * Stateless singleton used as a card callback; it shows a fixed toast.
     */
    object OpenRealTimeProtectionAction : () -> Unit {
        override fun invoke() {
            Tools.Static.showToast("open realTimeProtectionCardView", false)
        }
    }

    object OpenManagerAppsAction : () -> Unit {
        override fun invoke() {
            Tools.Static.showToast("open managerAppsCardView", false)
        }
    }

    object OpenCloudStorageAction : () -> Unit {
        override fun invoke() {
            Tools.Static.showToast("open cloudStorageCardView", false)
        }
    }
}
