/*
 * Drives an antivirus threat screen. From construction until onCleared it watches the app-wide
 * scan result LiveData and turns each value into a ScanState on uiState, but only after
 * setThreatType has set a type. For most types, processResult either asks for a scan, shows
 * progress or loads the threat list through loadUseCase. For VIRUS with a package name held in
 * SavedStateHandle, it runs a one-package scan through scanUseCase, caches the result in
 * scanResult and re-enters handleScanResult until that cache has data.
 */
package code.view_model

import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import code.data.AntivirusScanResult
import code.data.SectionConfidentialityThreat
import code.data.ThreatType
import code.data.VulnerabilityThreat
import code.jobs.tasks._base.asyncToCoroutineViewModel
import code.jobs.tasks.antivirus.AntivirusActionHandler
import code.jobs.tasks.antivirus.AntivirusScanTask
import code.jobs.tasks.antivirus.PrepareThreatsListTask
import code.list.item.ListItemMarker
import code.utils.AppState
import code.utils.interfaces.TaggedMarker
import code.utils.tools.Tools
import code.view_model._base.ViewModelAssistedFactory
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AntivirusViewModel2(
    private val savedState: SavedStateHandle,
    private val scanUseCase: AntivirusScanTask,
    private val loadUseCase: PrepareThreatsListTask,
) : ViewModel() {

    private val stateFlow = MutableStateFlow<ScanState>(ScanState.Initial)
    val uiState = stateFlow.asStateFlow()

    private var loadJob: Job? = null

    private var scanJob: Job? = null

    /**
     * Cache of the one-package scan. While it is null, handleScanResult starts a scan instead of
     * showing anything.
     */
    internal var scanResult: AntivirusScanResult? = null

    /**
     * Setting the same package again does nothing. A new value, null included, drops the old
     * pipeline and, for VIRUS, re-enters handleScanResult unless skipRefresh is true.
     */
    fun setVirusPackage(packageName: String?, skipRefresh: Boolean) {
        if (getVirusPackageName() != packageName) {
            savedState[Extras.VIRUS_PACKAGE_NAME_KEY] = packageName
            resetVirusState()
            if (!skipRefresh && threatType == ThreatType.VIRUS) refreshFromScan()
        }
    }

    internal fun getVirusPackageName(): String? = savedState[Extras.VIRUS_PACKAGE_NAME_KEY]

    fun getPackageName(): String? = getVirusPackageName()

    private val scanResultListener = Observer<AntivirusScanResult?> { result ->
        handleScanResult(result)
    }

    /**
     * Runs on every global scan update and after each pipeline step. Example for VIRUS with
     * package p: the first call finds no cache and starts a scan of p. Its success fills
     * scanResult and calls back here, and once that cache holds virus data it is shown instead of
     * the global result.
     */
    internal fun handleScanResult(result: AntivirusScanResult?) {
        val type = threatType ?: return

        // Если запущен pipeline "скан -> показать вирус" — работаем только с ним
        val pkg = getVirusPackageName()
        if (type == ThreatType.VIRUS && pkg != null) {
            val cached = scanResult
            if (cached == null) {
                // pipeline начинается со старта скана, никакого processResult не зовём
                startVirusScan(pkg)
                return
            }

            // Виновник должен жить в кэше pipeline
            if (!cached.isVirusDataEmpty) {
                // Результат по вирусу приехал -> грузим список
                processResult(type, cached)
                return
            }

            // Если это промежуточный апдейт со scanner и data пустая, это "ожидаем"
            if (result?.isScanningInProgress == true) {
                updateState(type, null)
                return
            }

            // True only when the global scan has finished and its virus list names this package.
            val currentlyHas = result
                ?.takeIf { it.isFinish }
                ?.virusList
                ?.any { it.packageName == pkg } == true

            if (currentlyHas) {
                // Виновник появился в результатах — перезапускаем скан пакета
                resetVirusState()
                startVirusScan(pkg)
                return
            }

            // Попытка N
            if (result?.isFinish == true && ++virusAttemptCount >= 2) {
                // Виновника нет даже после нескольких попыток -> только тогда сбрасываем pkg
                Tools.logW(getTAG(), "Reset virus package <$pkg> - can't find data after several attempts")
                // The counter rises only on finished results, because the && skips the increment
                // otherwise. On the second finished result without the package, clearing it
                // re-enters here with no package and falls through to processResult.
                setVirusPackage(null, skipRefresh = false)
            } else {
                // Иначе просим пересканировать
                Tools.logW(getTAG(), "No data for virus <$pkg> - need rescan")
                // Also reached on the first finished miss, with the counter at 1, and on null or
                // unfinished updates.
                stateFlow.update { ScanState.NeedScan(type) }
            }
            return
        }

        processResult(type, result)
    }

    init {
        // observeForever is not tied to a lifecycle, so onCleared must remove this observer. If a
        // value is delivered right away, threatType is still null and the call returns at once.
        AppState.AppProvider.mainDataManager.antivirusScanResult.observeForever(scanResultListener)
    }

    var threatType: ThreatType? = null
        private set

    private var threats: List<ListItemMarker>? = null

    private var virusAttemptCount: Int = 0

    /**
     * Drops only the VIRUS pipeline: the scan job, its cache and the attempt count. Loaded threats
     * and uiState are left as they are.
     */
    fun resetVirusState() {
        scanJob?.cancel()
        scanJob = null
        scanResult = null
        virusAttemptCount = 0
    }

    private fun updateState(type: ThreatType, result: AntivirusScanResult?) {
        stateFlow.update {
            ScanState.Loading(
                type,
                result?.let { getThreatCount(type, it) },
                type.takeIf { it == ThreatType.VIRUS }?.let { getVirusPackageName() },
            )
        }
    }

    /**
     * Repeating the current type is a no-op. Otherwise any load and pipeline of the old type are
     * dropped before the current global value is replayed for the new type.
     */
    fun setThreatType(type: ThreatType) {
        if (threatType != type) {
            threatType = type
            cancelLoading()
            resetVirusState()
            refreshFromScan()
        }
    }

    fun refreshFromScan() {
        val current = AppState.AppProvider.mainDataManager.antivirusScanResult.value
        handleScanResult(current)
    }

    private fun processResult(
        type: ThreatType,
        result: AntivirusScanResult?,
    ) {
        if (result == null || result.isNeedScan) {
            cancelLoading()
            stateFlow.update { ScanState.NeedScan(type) }
            return
        }

        if (!result.isFinish) {
            val percent = when {
                type.isConfidentialityThreat -> result.confidentiality.percent
                type.isVulnerabilityThreat -> result.vulnerability.percent
                else -> result.virusPercent
            }
            if (percent != 100) {
                cancelLoading()

                val current = stateFlow.value
                // A list already shown for this type stays on screen, and otherwise progress is
                // shown as Loading. cancelLoading above has cleared threats in both cases.
                val keepState = current.type == type && current is ScanState.ShowList
                if (!keepState) {
                    updateState(type, result)
                }
                return
            }

            // The section is done but the whole scan is not. Example: with the section at 100,
            // overall at 60 and nothing loaded, the list loads now. At overall 99 or more it waits
            // for the finished result, and an existing list or a running load is kept.
            if (!threats.isNullOrEmpty() ||
                loadJob != null ||
                result.percent >= 99
            ) return
        }

        loadThreats(type, result)
    }

    private fun loadThreats(
        type: ThreatType,
        result: AntivirusScanResult,
    ) {
        cancelLoading()
        updateState(type, result)

        loadUseCase.asyncToCoroutineViewModel(
            owner = viewModelScope,
            params = type to result,
            failure = { error ->
                Tools.logE(getTAG(), "Load threats failed: $error")
                stateFlow.update { ScanState.LoadFailed(type) }
            },
            success = { r ->
                val loaded = r.result
                threats = loaded

                val scanResult = AppState.AppProvider.mainDataManager.antivirusScanResult.value
                val isScanningItem = scanResult?.let {
                    // Reads the global value at the moment of success, not the result the load
                    // started from, so the flag reflects the section when the list arrives. VIRUS
                    // and other types are never marked in progress.
                    when {
                        type == ThreatType.CONFIDENTIALITY || type in SectionConfidentialityThreat.allTypes ->
                            it.confidentiality.isScanInProgress

                        type == ThreatType.VULNERABILITIES || type in VulnerabilityThreat.allTypes ->
                            it.vulnerability.isScanInProgress

                        else -> false
                    }
                } ?: false
                val threatsCount = getThreatCount(type, result)

                stateFlow.update {
                    ScanState.ShowList(
                        type = type,
                        items = loaded,
                        threatsCount = threatsCount,
                        isScanInProgress = isScanningItem,
                        packageName = type.takeIf { type == ThreatType.VIRUS }?.let { getVirusPackageName() },
                    )
                }
            },
        )?.let { job ->
            loadJob = job
            // The identity check keeps an older finished job from clearing the field after a newer
            // one was stored.
            job.invokeOnCompletion { if (loadJob === job) loadJob = null }
        }
    }

    /**
     * Calls made while a scan runs are ignored. The scan covers only this package, with the CACHE
     * handler and no battery or Wi-Fi action. On success the result goes into scanResult and
     * handleScanResult runs again to use it.
     */
    fun startVirusScan(packageName: String) {
        if (scanJob == null) {
            cancelLoading()
            stateFlow.update { ScanState.Loading(ThreatType.VIRUS, null, packageName) }
            scanUseCase.asyncToCoroutineViewModel(
                owner = viewModelScope,
                params = AntivirusScanTask.ScanTaskParams(
                    actionHandler = AntivirusActionHandler.CACHE,
                    batteryActionHandler = AntivirusActionHandler.NONE,
                    wiFiActionHandler = AntivirusActionHandler.NONE,
                    packageNames = listOf(packageName),
                ),
                success = { r ->
                    scanResult = r.result
                    refreshFromScan()
                },
            )?.let { job ->
                scanJob = job
                job.invokeOnCompletion { if (scanJob === job) scanJob = null }
            }
        }
    }

    /**
     * Leaves loadJob for its completion handler to clear. Clearing threats lets processResult load
     * again.
     */
    fun cancelLoading() {
        loadJob?.cancel()
        threats = null
    }

    override fun onCleared() {
        AppState.AppProvider.mainDataManager.antivirusScanResult.removeObserver(scanResultListener)
        cancelLoading()
        resetVirusState()
    }

    companion object : TaggedMarker {
        @JvmField
        val defaultThreatType: ThreatType = ThreatType.CONFIDENTIALITY

        @JvmStatic
        private fun getThreatCount(type: ThreatType, result: AntivirusScanResult): Int? = when {
            type == ThreatType.CONFIDENTIALITY -> result.confidentiality.found
            type in SectionConfidentialityThreat.allTypes ->
                result.getConfidentialityList().count { it.type == type && !it.isSafe }

            type == ThreatType.VULNERABILITIES -> result.vulnerability.found
            type == ThreatType.VIRUS -> result.virusFound
            else -> -1
        }.takeIf { it != -1 }
    }

    class Factory(
        val scanTask: AntivirusScanTask,
        val loadThreatsTask: PrepareThreatsListTask,
    ) : ViewModelAssistedFactory<AntivirusViewModel2> {
        override fun create(handle: SavedStateHandle): AntivirusViewModel2 =
            AntivirusViewModel2(handle, scanTask, loadThreatsTask)
    }

    object Extras {
        const val VIRUS_PACKAGE_NAME_KEY = "VIRUS_PACKAGE_NAME_KEY"
    }
}
