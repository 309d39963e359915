/*
 * Wraps the ignored-threats DAO and turns stored ignored records into displayable Threat objects.
 * getAllByTypeAsync first resolves virus records through the virus repository. It then builds
 * confidentiality and vulnerability threats from the remaining records and can move the threats of
 * a requested type to the front. Each stage catches and logs its own failures, so a partial list
 * is returned rather than an exception.
 */
package code.data.database.antivirus

import code.data.ConfidentialityThreat
import code.data.SectionConfidentialityThreat
import code.data.Threat
import code.data.ThreatType
import code.data.VulnerabilityThreat
import code.data.database.BaseRepository
import code.utils.AppState
import code.utils.tools.AppInfoCache
import code.utils.tools.Tools
import com.google.firebase.b

class IgnoredThreatsRepository(
    private val dao: IgnoredThreatsDBDao,
    private val virusThreatDBRepository: VirusThreatDBRepository
) : BaseRepository() {
    suspend fun insert(obj: IgnoredThreatsDB) = dao.insert(obj)

    /**
     * Matches by type and objectId, not by the record's id.
     */
    suspend fun delete(obj: IgnoredThreatsDB) = dao.delete(obj.type, obj.objectId)

    suspend fun delete(ids: String) = dao.delete(ids)

    suspend fun insert(objs: List<IgnoredThreatsDB>) = dao.insertAll(objs)

    suspend fun deleteAll() = dao.deleteAll()

    suspend fun deleteAllByPackageNames(packageNames: List<String>) =
        wrap { dao.deleteAllByPackageNames(packageNames) }

    suspend fun get(type: Int, ids: String) = dao.get(type, ids)

    suspend fun getAll(): List<IgnoredThreatsDB> {
        return dao.getAll()
    }

    suspend fun getAllByTypes(types: List<Int>): List<IgnoredThreatsDB> {
        return dao.getAllByType(types)
    }

    suspend fun getAllById(ids: String): List<IgnoredThreatsDB> {
        return dao.getAllById(ids)
    }

    suspend fun getAllByTypeAsync(type: ThreatType?): List<Threat> {
        val threats = mutableListOf<Threat>()
        // Sorted oldest first, and made mutable so virus records can be removed after they are
        // handled.
        val ignoredAllDB = getAll().sortedBy { it.date }.toMutableList()

        try {
            val listVirusesDB = ignoredAllDB.filter { ThreatType.fromCode(it.type) == ThreatType.VIRUS }
            // Removing the virus records stops the loop below from handling them a second time.
            ignoredAllDB.removeAll(listVirusesDB)
            threats.addAll(
                virusThreatDBRepository.getAllByParams(listVirusesDB.map { it.objectId }).map { threat ->
                    threat.initAppName().loadPreview()
                }
            )
        } catch (e: Throwable) {
            Tools.logError(getTAG(), "!!ERROR getAllByTypeAsync($type) viruses")
        }

            ignoredAllDB.forEach {
                try {
                    val threatDB = ThreatType.fromCode(it.type)
                    if (SectionConfidentialityThreat.allTypes.contains(threatDB)) {
                        val pkgName = it.objectId
                        // When the app info lookup returns null, for example for a package that is
                        // not installed, the threat is marked as not system.
                        val isSystem = Tools.getApplicationInfo(AppState.AppProvider.app, pkgName, true)
                            ?.let { info -> b.q(info, true) } ?: false
                        val threat = ConfidentialityThreat(
                            ThreatType.fromCode(it.type),
                            false,
                            pkgName,
                            AppInfoCache.getAppName(it.objectId, null),
                            isSystem
                        )
                        threat.loadPreview()
                        threats.add(threat)
                    } else if (VulnerabilityThreat.allTypes.contains(threatDB)) {
                        threats.add(
                            VulnerabilityThreat.notSafe(
                                ThreatType.fromCode(it.type)
                            )
                        )
                    }
                } catch (e: Throwable) {
                    // Only the failing record is skipped, and the loop carries on with the rest.
                    Tools.logError(getTAG(), "!!ERROR getAllByTypeAsync($type) $it")
                }
            }

        // When type is null, the order stays as built: virus threats first, then the others by
        // date.
        if (type != null) {
            try {
                // threats matching the requested type are moved to the head of the list
                val listHead = mutableListOf<Threat>()
                listHead.addAll(when(type) {
                    // A request for CONFIDENTIALITY, or for any single confidentiality subtype,
                    // moves every confidentiality threat to the front, not only the matching
                    // subtype.
                    ThreatType.CONFIDENTIALITY, in SectionConfidentialityThreat.allTypes ->
                        threats.filter { SectionConfidentialityThreat.allTypes.contains(it.type) }
                    ThreatType.VULNERABILITIES ->
                        threats.filter { VulnerabilityThreat.allTypes.contains(it.type) }
                    else -> threats.filter { it.type == type }
                })
                // Removing the matches and reinserting them at index 0 is a stable partition. For
                // example, [V1, C1, C2] with a confidentiality request becomes [C1, C2, V1].
                threats.removeAll(listHead.toSet())
                threats.addAll(0, listHead)
            } catch (e: Throwable) {
                Tools.logError(getTAG(), "!!ERROR getAllByTypeAsync($type) sorted result")
            }
        }
        return threats
    }
}
