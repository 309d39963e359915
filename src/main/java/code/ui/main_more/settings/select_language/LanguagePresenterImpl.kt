/*
 * Builds the selectable language list once, marking the current app language as selected, and
 * hands it to the attached view on every resume. Tapping a language that is not already selected
 * asks the view to confirm. The confirmed choice comes back through onLanguageSelect. That method
 * moves the selection flag, redraws the list, then applies the locale through AppCompatDelegate,
 * stores the code in shared preferences and restarts the app. languageChanged records that a
 * selection happened, so the view can save that fact across recreation.
 */
package code.ui.main_more.settings.select_language

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import code.data.AppLanguages
import code.list.item.SelectLanguageItem
import code.list.item.SelectLanguageItemModel
import code.ui._base.ActionsInterface
import code.ui._base.ActivityHost
import code.ui._base.BasePresenter
import code.utils.AppState
import code.utils.managers.AnalyticsManager
import code.utils.tools.LanguageHelper
import code.utils.tools.Tools
import com.google.android.gms.internal.measurement.W1

class LanguagePresenterImpl :
    BasePresenter<SelectLanguageView>(), SelectLanguagePresenter, ActionsInterface {

    val screenType = AnalyticsManager.AnalyticsEvent.SELECT_LANGUAGE
            override fun trackScreen() =
            screenType.trackScreenView()

    private var languageChanged = false
    /**
     * Built on first access and then reused; onLanguageSelect changes the isSelected flags of
     * these same items in place.
     */
    private val languageItems: List<SelectLanguageItem> by lazy(LanguageItemsBuilder)

    override fun onResume() {
        super.onResume()
        view?.showLanguages(languageItems)
    }

    override fun isLanguageSelected() = languageChanged
    override fun onLanguageClick(model: SelectLanguageItemModel) {
        // The model of the first item flagged as selected is compared with ==. If no item is
        // flagged, find yields null and the confirmation is still requested.
        if (languageItems.find { it.model.isSelected }?.model == model) {
            return
        }
        view?.showSelectedLanguage(model)
    }

    override fun onLanguageSelect(model: SelectLanguageItemModel) {
        languageChanged = true
        val lngCode = model.lngCode
        languageItems.forEach {
            // Every item whose code equals the chosen one is set to true and all others to false,
            // so the list redrawn below shows the new choice.
            it.model.isSelected = it.model.lngCode == lngCode
        }
        view?.showLanguages(languageItems)

        // The locale is applied only when the view reports a non-null base activity; a null view
        // skips this block.
        if ((view as ActivityHost?)?.getBaseActivity() != null) {
            val languageHelper = LanguageHelper
            // Apply the new locale and persist it for the next launches
            try {
                val locales = LocaleListCompat.forLanguageTags(lngCode)
                AppCompatDelegate.setApplicationLocales(locales)
                val sharedPreferences = AppState.AppProvider.app
                    .getSharedPreferences("antivirus.virus.cleaner.clean.vpn.booster.PREFS_NAME", 0)
                // commit() writes synchronously, so the stored code is on disk before
                // restartApp runs.
                sharedPreferences.edit().putString("APP_LANGUAGE", lngCode).commit()
                languageHelper.restartApp()
            } catch (e: Throwable) {
                // A failure in applying, storing or restarting is logged and swallowed; the
                // redrawn selection and languageChanged stay set.
                Tools.Static.logE(W1.r(languageHelper), "ERROR!!! changeAppLanguage($lngCode)", e)
            }
        }
    }

    private object LanguageItemsBuilder :
        () -> List<SelectLanguageItem> {
        override fun invoke(): List<SelectLanguageItem> {
            // Makes one item per AppLanguages entry, with isSelected true where the entry equals
            // LanguageHelper.getAppLanguage(). The result is then sorted with
            // SortingComparator(0).
            return AppLanguages.entries.map {
                SelectLanguageItem(
                    SelectLanguageItemModel(
                        it.title, it.subTitle, it.lngCode,
                        it == LanguageHelper.getAppLanguage()
                    )
                )
            }.sortedWith(SortingComparator(0))
        }
    }
}
