/*
 * Loads the terms HTML for the attached view from a cached file, the API or a bundled asset, in
 * that order. attachView turns the view's progress on and runs the load in launchInScope. On the
 * main context it then passes the text to showTerms before turning progress off. A successful API
 * response overwrites the cache file, so loads within the next two hours skip the network. If the
 * asset can't be read either, an error string from resources is shown as the terms.
 */
package code.ui.main_more.settings.terms

import android.content.Context
import code.network.ApiRepository
import code.network.NetworkResult
import code.ui._base.ActionsInterface
import code.ui._base.BasePresenter
import code.utils.FileSizeHelper as Res
import code.utils.managers.AnalyticsManager
import code.utils.tools.Tools
import antivirus.virus.cleaner.clean.vpn.booster.R
import java.io.BufferedReader
import java.io.File

class TermsPresenterImpl(
    private val apiRepo: ApiRepository,
) : BasePresenter<TermsView>(), TermsPresenter, ActionsInterface {
    val analyticsEvent = AnalyticsManager.AnalyticsEvent.SETTINGS_AGREEMENT

    override fun trackScreen() {
        analyticsEvent.send()
    }

    override fun attachView(view: TermsView) {
        super.attachView(view)
        view?.setTermsAccepted(true)
        // Loading starts only when the view's context is non-null; otherwise nothing is launched.
        val currentView = view ?: return
        currentView.contextProvider.context?.let { context ->
            launchInScope {
                // A null from the API path, from an error result or empty data, falls back to the
                // asset copy.
                val html: String = loadFromApi(context)
                    ?: readLocalTerms(context)
                withMainContext {
                    currentView.showTerms(html)
                    currentView.setTermsAccepted(false)
                }
            }
        }
    }

    private suspend fun loadFromApi(context: Context): String? {
        val termsCache = "${context.cacheDir.absolutePath}/terms.html"
        val cachedFile = File(termsCache)
        // The cache counts as fresh when modified within the last 7,200,000 ms; a file written two
        // hours and one second ago fails the check, so the API is called.
        val cachedText = if (cachedFile.exists() && cachedFile.lastModified() >= System.currentTimeMillis() - 1000 * 60 * 60 * 2)
            cachedFile.readText()
        else
            null
        if (cachedText != null) return cachedText
        return when (val response = apiRepo.getTerms()) {
            is NetworkResult.Success -> {
                val responseString = response.data ?: return null
                val outCacheTerms = "${context.cacheDir.absolutePath}/terms.html"
                // Refreshes the cache with the new text so the next attach within two hours reads
                // it from disk.
                File(outCacheTerms).writeText(responseString)
                responseString
            }
            is NetworkResult.Error -> null
        }
    }

    private fun readLocalTerms(context: Context): String {
        var reader: BufferedReader? = null
        return try {
            val stringBuilder = StringBuilder()
            reader = context.assets.open("terms.html").bufferedReader()
            while (true) {
                val line = reader.readLine() ?: break
                stringBuilder.append(line)
            }
            stringBuilder.toString()
        } catch (e: Exception) {
            Tools.logE(TAG, "ERROR! Failed to load terms from assets", e)
            // Returned as the terms text, so the view always receives a string to display.
            Res.getString(R.string.server_error_not_found)
        } finally {
            // Closes the stream on every path; reader stays null if opening the asset failed.
            reader?.close()
        }
    }
}
