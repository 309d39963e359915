package code.utils.tools

import android.content.Context
import android.content.Intent

import androidx.appcompat.app.AppCompatDelegate

import code.data.AppLanguages
import code.ui.main.MainActivity
import code.utils.AppState.AppProvider
import code.utils.interfaces.TaggedMarker

import com.google.android.gms.internal.measurement.W1

import java.util.Locale

object LanguageHelper : TaggedMarker {
   override fun getTAG(): String = W1.r(this)

   fun getLanguageCode(): String {
      // The app-specific locale list takes priority and only its first entry is used. The JVM
      // default is the fallback.
      return if (AppCompatDelegate.getApplicationLocales().isEmpty) {
         Locale.getDefault().language
      } else {
         val localeCodes = AppCompatDelegate.getApplicationLocales()[0]?.language
         localeCodes ?: Locale.getDefault().language
      }
   }

   fun getLanguageTag(): String {
      return if (AppCompatDelegate.getApplicationLocales().isEmpty) {
         Locale.getDefault().toLanguageTag()
      } else {
         val localeCodes = AppCompatDelegate.getApplicationLocales()[0]?.toLanguageTag()
         localeCodes ?: Locale.getDefault().toLanguageTag()
      }
   }

   /**
    * Визначає мову додатка за поточною локаллю, за замовчуванням англійська.
    */
   fun getAppLanguage(): AppLanguages = try {
      // Отримуємо поточну локаль додатка
      val languageCode = getLanguageTag()
      val languageShortCode = getLanguageCode()

      // Шукаємо перше співпадіння коду мови з enum
      AppLanguages.entries.find { it.lngCode == languageCode }
      // Якщо не знайдено точне співпадіння, спробуйте знайти частину коду
         ?: AppLanguages.entries
            .find {
               // With no "-", substringBefore returns the whole tag. So "pt-BR" searches with
               // "pt", and "en" stays "en".
               it.lngCode.startsWith(
                  languageCode.substringBefore("-", languageCode),
                  ignoreCase = true
               )
            }
            // Якщо не знайдено, спробуйте знайти частину коду
          ?: AppLanguages.entries
             .find { it.lngCode.startsWith(languageShortCode, ignoreCase = true) }
            // Якщо потрібно, встановіть значення за замовчуванням
          ?: AppLanguages.ENGLISH

   } catch (e: Throwable) {
      Tools.logE(getTAG(), "ERROR!!! getAppLanguageEnumByCurrentLanguage()", e)
      AppLanguages.ENGLISH
   }

   // Applies the saved app language to the given context
   fun wrapContextWithLanguage(context: Context): Context {
      // When the system applies the locale, the context is returned unchanged.
      if (Tools.isLocaleHandledBySystem()) return context
      val sharedPreferences =
         context.getSharedPreferences(
            "antivirus.virus.cleaner.clean.vpn.booster.PREFS_NAME",
            Context.MODE_PRIVATE
         )
      val systemLngCode = getLanguageCode()
      // With no saved choice, the current language code is used.
      val languageCode = sharedPreferences.getString("APP_LANGUAGE", systemLngCode)
         ?: systemLngCode

      val locale = Locale.forLanguageTag(languageCode)
      // This changes the process-wide default locale. getLanguageCode returns it afterwards
      // whenever no app locales are set.
      Locale.setDefault(locale)

      val config =
         context.resources.configuration.apply {
            setLocale(locale)
            setLayoutDirection(locale) // Встановлюємо напрямок шару
         }
      return context.createConfigurationContext(config)
   }
   // Перезапуск додатку
   fun restartApp() {
      try {
          // Create an intent to start the main activity
          val intent = Intent(AppProvider.app, MainActivity::class.java)

          // Start in a new task and clear the previous activities
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
          // NEW_TASK is required when starting from the application context, and CLEAR_TASK only
          // takes effect together with it.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
          // Marks this launch as a restart after a language change.
          intent.putExtra("IS_CHANGE_LANGUAGE", true)

          // Start the new activity
          AppProvider.app.startActivity(intent)

          // Exit the current process to completely restart the app
          Runtime.getRuntime().exit(0)
      } catch (e: Throwable) {
         Tools.logE(getTAG(), "ERROR!!! tryToRestartApp()", e)
      }
   }
}
