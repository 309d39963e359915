/*
 * Shows the app version, the antivirus database version and the time of its last update, and lets
 * the user start a database update check. The presenter is built in setupComponent and attached in
 * setupLayout. Both must happen before the button can be clicked, because the lateinit property
 * throws if it is read unassigned. The presenter reports back through setEnabled, showEmpty and
 * showDialog. Dialog results return through onTypeRequested, which refreshes the texts, and
 * onTypeRemoved, which starts the check again.
 */
package code.ui.main_more.settings.antivirus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import antivirus.virus.cleaner.clean.vpn.booster.R
import code.databinding.AntivirusSettingsBinding
import code.di.TaskFactory
import code.jobs.tasks.antivirus.CheckAntivirusDBUpdateTask
import code.ui._base.BaseFragment
import code.ui._base.BaseScreen
import code.ui.dialogs.DbUpdateDialog
import code.ui.dialogs.SimpleDialog
import code.ui.widget.settings.AntivirusSettingsInfoItemView
import code.utils.AppSettings
import code.utils.AppState
import code.utils.interfaces.BoolListener
import code.utils.interfaces.DialogOwner
import code.utils.interfaces.DialogType
import code.utils.interfaces.TypeListener
import code.utils.tools.DateTools
import code.utils.tools.Tools

class AntivirusSettingsFragment : BaseFragment<AntivirusSettingsBinding>(),
        AntivirusSettingsView, DialogOwner,
        BoolListener, TypeListener {

    /**
     * The getter gets a different JVM name because the property's default getter would have the
     * same signature, getPresenter(), as the override below.
     */
    @get:JvmName("presenterRef")
    lateinit var presenter: AntivirusSettingsPresenter

    override fun dismissProgress() {
        throw NullPointerException()
    }

    override fun showProgress(text: String) = DialogOwner.Helper.showDialog(this, text)

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): AntivirusSettingsBinding =
            AntivirusSettingsBinding.inflate(inflater, container, false)

    override fun onFragmentViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onFragmentViewCreated(view, savedInstanceState)
        val binding = getBinding()
        updateViews(binding)
        binding.checkUpdateButton.setOnClickListener {
            presenter.onScanClick()
        }
    }

    override fun setupLayout() {
        presenter.attachView(this)
    }

    override fun setupComponent(taskFactory: TaskFactory) {
        // A new presenter is created here, wrapping a check task that uses the API provider taken
        // from the injected component.
        presenter = AntivirusSettingsPresenterImpl(CheckAntivirusDBUpdateTask(taskFactory.component.apiProvider.get()))
    }

    override fun getPresenter(): BaseScreen<*> = presenter

    override fun getTransaction(): androidx.fragment.app.FragmentTransaction = parentFragmentManager.beginTransaction()

    fun updateViews(binding: AntivirusSettingsBinding) {
        var viewText: String
        val viewDate: String
        viewText = getString(R.string.wrapper_underscore,
                Tools.Static.getVersionName(),
                Tools.Static.getVersionCode().toString())
        binding.appVersionView.setText(viewText)
        // The default 0 stands for "never scanned", and it is the only value that takes the
        // no-data branch.
        val lastScanTime = AppSettings.SettingKey.LAST_TIME_ANTIVIRUS_SCAN_WITH_INTERNET.getLong(0L)
        // With no scan recorded, both the database version and the last-update field show the same
        // no-data text.
        if (lastScanTime == 0L) {
            viewText = getString(R.string.antivirus_db_no_data)
            binding.antivirusDbVersionView.setText(viewText)
            viewDate = getString(R.string.antivirus_db_no_data)
        } else {
            // The version is the scan date plus the last three digits of the stored millisecond
            // value, passed as the two format arguments of the resource; for 98765432 the digits
            // are "432".
            viewText = getString(R.string.wrapper_underscore,
                    DateTools.convertLongToDateString2(lastScanTime, "yyyy-MM-dd"),
                    lastScanTime.toString().takeLast(8).takeLast(3))
            binding.antivirusDbVersionView.setText(viewText)
            // The last-update field also shows hours and minutes, unlike the date-only version
            // string.
            viewDate = DateTools.convertLongToDateString2(lastScanTime, "yyyy-MM-dd  HH:mm")
        }
        binding.lastAntivirusDbUpdateView.setText(viewDate)
    }

    override fun showEmpty() {
        DbUpdateDialog.show(this, false)
    }

    override fun showDialog(whenTrue: (() -> Unit)?) {
        // The failure dialog has its own type, so closing it reaches onTypeRemoved below, which
        // runs the check again.
        SimpleDialog.show(this,
                DialogType.ANTIVIRUS_SETTINGS_FRAGMENT_FAIL_CHECK_ANTIVIRUS_DB_UPDATE,
                title = getString(R.string.title_relevance_antivirus_db_dialog),
                message = getString(R.string.text_can_not_be_checked_antivirus_db),
                btnOk = resources.getString(R.string.retry),
                secondButtonText = getString(R.string.cancel))
    }

    override fun onTypeRequested(type: DialogType) {
        // The base class handling runs first. The database update type then re-reads the saved
        // scan time and rewrites all three texts.
        super<BaseFragment<AntivirusSettingsBinding>>.onTypeRequested(type)
        when (type) {
            DialogType.ANTIVIRUS_DB_UPDATE -> updateViews(getBinding())
            else -> {}
        }
    }

    override fun onTypeRemoved(type: DialogType) {
        when (type) {
            DialogType.ANTIVIRUS_SETTINGS_FRAGMENT_FAIL_CHECK_ANTIVIRUS_DB_UPDATE -> presenter.onScanClick()
            else -> {}
        }
    }

    override fun onToggle(isChecked: Boolean) {
    }

    /**
     * The presenter passes true before the task starts and false in both callbacks, so the
     * progress dialog covers exactly the running check.
     */
    override fun setEnabled(isEnabled: Boolean) {
        if (isEnabled) showProgress(getString(R.string.check_antivirus_db))
        else DialogOwner.Helper.hideDialog(this)
    }
}
