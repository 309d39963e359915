/*
 * Hosts the disable-ads screen. It inflates the screen's layout into a ListPanelBinding, failing
 * fast if any required view is absent, and wires the buttons and swipe refresh to a
 * DisableAdsPresenter. The presenter is a lateinit field set in setupComponent and attached in
 * setupLayout, so any presenter call made before setupComponent throws. The presenter calls back
 * through showMessage, setLoading, setSwitchChecked and showRestoreSuccess to update the price,
 * the spinner and the purchased state. Navigation arguments are read lazily, and the
 * continuationLogic argument is republished as a result each time the view is created.
 */
package code.ui.main_more.settings.disable_ads

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Y
import androidx.navigation.NavArgsLazy
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.data.OptionsMenuItem
import code.databinding.ListPanelBinding
import code.ui._base.BaseFragment
import code.ui._base.BaseFragment2
import code.utils.FileSizeHelper as Res
import code.utils.extensions.setGone
import code.utils.extensions.setBlurredImage
import code.utils.extensions.setOnSingleClickListener
import code.utils.extensions.setVisible
import code.utils.interfaces.DialogType
import code.utils.interfaces.SnackbarHost
import code.utils.interfaces.TypedItemsDialogListener
import code.utils.toast.ToastHelper
import code.di.TaskFactory

class DisableAdsFragment : BaseFragment<ListPanelBinding>(), DisableAdsView,
    SwipeRefreshLayout.OnRefreshListener, SnackbarHost {
    /** Key for the continuationLogic argument, declared as a nested class inside the Fragment. */
    class ContinuationLogicTag(key: String) :
        BaseFragment2.NavResultKey<String>(key) {
        companion object {
            /**
             * One shared key instance, used in onFragmentViewCreated to publish the
             * continuationLogic argument through setResult2.
             */
            val continuationLogicKey = ContinuationLogicTag("continuationLogic")
        }
    }

    /**
     * Built from the fragment arguments on first access, through the navigation library's
     * reflective fromBundle call; reading it while arguments is null throws IllegalStateException.
     */
    private val navArgs: DisableAdsFragmentArgs by NavArgsLazy(DisableAdsFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * The getter is renamed because a plain property getter would compile to getPresenter(),
     * clashing on the JVM with the explicit override below.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: DisableAdsPresenter

    override fun getPresenter(): DisableAdsPresenter = presenter

    override fun getTransaction(): androidx.fragment.app.FragmentTransaction {
        return parentFragmentManager.beginTransaction()
    }

    /**
     * Every dialog result goes to the presenter and is reported as handled, whatever the type;
     * extra is ignored.
     */
    override fun isHandled(type: DialogType, requestCode: Int, extra: Any?): Boolean {
        presenter.onPermissionResult(type, requestCode)
        return true
    }

    /**
     * For example showMessage("0.99", "$") writes "0.99" into tvPrice and "$" into tvCurrency.
     */
    override fun showMessage(price: String, currency: String) {
        binding.tvPrice.text = price
        binding.tvCurrency.text = currency
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ListPanelBinding {
        // The views are fetched one at a time, and each fetch is preceded by setting missingId to
        // its ID. The first null result stops the chain, and the exception then names that view;
        // only when all fetches succeed is a binding returned.
        val view = inflater.inflate(R.layout.fragment_disable_ads, container, false)
        // ID of the child view being looked up, reported if it is missing
        var missingId = R.id.btnBuy
        val btnBuy = Y.j(view, R.id.btnBuy) as AppCompatButton?
        if (btnBuy != null) {
            missingId = R.id.image
            val image = Y.j(view, R.id.image) as AppCompatImageView?
            if (image != null) {
                missingId = R.id.llPrice
                val llPrice = Y.j(view, R.id.llPrice) as LinearLayoutCompat?
                if (llPrice != null) {
                    // The inflated root must be a SwipeRefreshLayout, or this cast throws
                    // ClassCastException; the same root is passed twice to ListPanelBinding.
                    val root = view as SwipeRefreshLayout
                    missingId = R.id.tvCurrency
                    val tvCurrency = Y.j(view, R.id.tvCurrency) as AppCompatTextView?
                    if (tvCurrency != null) {
                        missingId = R.id.tvDescription
                        val tvDescription = Y.j(view, R.id.tvDescription) as AppCompatTextView?
                        if (tvDescription != null) {
                            missingId = R.id.tvForever
                            val tvForever = Y.j(view, R.id.tvForever) as AppCompatTextView?
                            if (tvForever != null) {
                                missingId = R.id.tvPrice
                                val tvPrice = Y.j(view, R.id.tvPrice) as AppCompatTextView?
                                if (tvPrice != null) {
                                    missingId = R.id.tvRestorePurchases
                                    val tvRestorePurchases = Y.j(view, R.id.tvRestorePurchases) as AppCompatButton?
                                    if (tvRestorePurchases != null) {
                                        return ListPanelBinding(root, btnBuy, image, llPrice, root, tvCurrency, tvDescription, tvForever, tvPrice, tvRestorePurchases)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its package:type/entry name so the message is
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // Runs on every view creation, so the result is set again after each recreation; it is an
        // empty string when the argument was absent.
        ContinuationLogicTag.continuationLogicKey.setResult2(this, navArgs.continuationLogic)
        val image = binding.image
        image.setBlurredImage(Color.BLACK, Res.dpToPx(10), Res.dpToPx(1.5f))
        binding.swipeRefresh.setOnRefreshListener(this)
        // When afterDialog is true the description is hidden; by default it is false, so the
        // description is shown.
        binding.tvDescription.visibility = if (navArgs.afterDialog) View.GONE else View.VISIBLE
        binding.btnBuy.setOnClickListener { presenter.onRestoreClick() }
        binding.tvRestorePurchases.setOnSingleClickListener { presenter.onUpgradeClick() }
        // A fixed price is shown until a later showMessage call replaces it.
        showMessage("0.99", "\$")
    }

    override fun setupLayout() {
        presenter.attachView(this)
    }

    override fun setupComponent(taskFactory: TaskFactory) {
        // Must run before setupLayout and before any click or refresh, since all of them
        // dereference the lateinit presenter.
        presenter = DisableAdsPresenter2(taskFactory.appComponent.disableAdsUseCaseProvider.get())
    }

    override fun setSwitchChecked(checked: Boolean) {
        val btnBuy = binding.btnBuy
        val price = binding.llPrice
        val summary = binding.tvForever
        // A true value means the purchased state: the success text replaces the offer, and the
        // price block and buy button are hidden. A false value restores both and shows the offer
        // text followed by the uppercased forever text.
        if (checked) {
            summary.text = getString(R.string.success_disable_ads).uppercase()
            price.setGone()
            btnBuy.setGone()
        } else {
            summary.text = getString(R.string.text_disable_ads) +
                    " " + getString(R.string.forever).uppercase()
            price.setVisible()
            btnBuy.setVisible()
        }
    }

    override fun onRefresh() {
        presenter.onDisableAdsClick()
    }

    override fun setLoading(loading: Boolean) {
        // The swipe spinner reflects presenter loading state; it can also start when the user
        // pulls, before the presenter reports loading.
        binding.swipeRefresh.isRefreshing = loading
    }

    override fun showItemsDialog(
        type: DialogType,
        itemsList: List<OptionsMenuItem>,
        authKey: String,
        extra: Any?
    ) {
        TypedItemsDialogListener.showItemsDialog(this, type, extra, authKey, itemsList)
    }

    override fun onItemsConfirmed(type: String, items: List<Any?>, extra: Any?) {
        throw NullPointerException()
    }

    override fun showRestoreSuccess() {
        // The spinner is stopped first, then the screen switches to the purchased layout, and the
        // success toast is shown last.
        setLoading(false)
        setSwitchChecked(true)
        val message = Res.getStr(R.string.success_disable_ads)
        ToastHelper.show(message, 60, false)
    }
}
