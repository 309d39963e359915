/*
 * Shows terms text as HTML in a scrolling view, with a progress dialog while its presenter loads
 * it. setupComponent builds the presenter from the task factory's API repository, and setupLayout
 * then attaches this view to it. The presenter calls setTermsAccepted with true before loading,
 * then showTerms and setTermsAccepted with false once text is ready. The binding is built by hand
 * from the inflated layout, so the layout must contain both the text and scroll views.
 */
package code.ui.main_more.settings.terms

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Y
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.ScrollTextBinding
import code.di.TaskFactory
import code.ui._base.BaseFragment
import code.ui._base.BaseScreen
import code.utils.interfaces.DialogOwner

class TermsFragment : BaseFragment<ScrollTextBinding>(), TermsView, DialogOwner {
    /**
     * Assigned in setupComponent; reading it before then throws, since the property is lateinit.
     */
    lateinit var presenter: TermsPresenter

    override fun setTermsAccepted(accepted: Boolean) {
        if (accepted) {
            // A true value opens the progress dialog only when none is showing, so repeated calls
            // don't open a second one.
            if (dialog == null) showProgress("")
        } else {
            DialogOwner.Helper.hideDialog(this)
        }
    }

    override fun showProgress(message: String) {
        DialogOwner.Helper.showDialog(this, message)
    }

    override fun dismissProgress() = DialogOwner.Helper.hideDialog(this)

    override fun getTransaction(): FragmentTransaction = parentFragmentManager.beginTransaction()

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ScrollTextBinding {
        val view = inflater.inflate(R.layout.fragment_terms, parent, false)
        // Tracks which required view is looked up, for the error message
        var missingId = R.id.termsContent
        // If either lookup returns null, missingId still names that view, so the thrown message
        // says which ID is absent from the layout.
        val textView = Y.j<TextView>(view, R.id.termsContent)
        if (textView != null) {
            missingId = R.id.termsScrollView
            val scrollView = Y.j<ScrollView>(view, R.id.termsScrollView)
            if (scrollView != null) {
                return ScrollTextBinding(view as ConstraintLayout, textView, scrollView)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        // Lets links in the HTML text respond to taps.
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setupLayout() {
        presenter.attachView(this)
    }

    override fun getPresenter(): BaseScreen<*> = presenter

    override fun setupComponent(taskFactory: TaskFactory) {
        presenter = TermsPresenterImpl(taskFactory.appComponent.apiRepository.get())
    }

    override fun showTerms(text: String) {
        binding.textView.text = Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
        // Resets to the top so new text isn't shown at an earlier scroll offset.
        binding.scrollView.scrollTo(0, 0)
    }

    fun onAction() {
        throw NullPointerException()
    }
}
