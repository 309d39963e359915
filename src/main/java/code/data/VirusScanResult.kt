package code.data

import code.data.database.antivirus.VirusThreatDB

/**
 * Объект, описывающий статистику по найденным угрозам.
 * @param countAll кол-во проверенных элементов.
 * @param countFound кол-во найденных угроз.
 * @param list список найденных угроз.
 */
data class VirusScanResult(
    val countAll: Int = 0,
    val countFound: Int = 0,
    val list: List<VirusThreatDB> = emptyList()
)
