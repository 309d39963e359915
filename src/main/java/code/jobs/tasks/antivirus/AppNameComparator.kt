/*
 * Orders confidentiality threats alphabetically by app name, ignoring case by lowercasing both
 * names in the device's default locale.
 */
package code.jobs.tasks.antivirus

import code.data.ConfidentialityThreat
import java.util.Comparator
import java.util.Locale

class AppNameComparator : Comparator<ConfidentialityThreat> {
    override fun compare(info1: ConfidentialityThreat, info2: ConfidentialityThreat): Int = compareValues(info1.appName.lowercase(Locale.getDefault()), info2.appName.lowercase(Locale.getDefault()))
}
