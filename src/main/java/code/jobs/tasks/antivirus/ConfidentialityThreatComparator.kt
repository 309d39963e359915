/*
 * Orders privacy sections by three keys: false sorts before true, so unsafe sections come first,
 * and counts are negated so larger ones lead (5 becomes -5, before -2). Ties fall to the order in
 * which the types are declared.
 */
package code.jobs.tasks.antivirus

import code.data.SectionConfidentialityThreat

/** Unsafe sections first, the most apps first, then in the order of the types. */
class ConfidentialityThreatComparator : Comparator<SectionConfidentialityThreat> {
    override fun compare(o1: SectionConfidentialityThreat, o2: SectionConfidentialityThreat): Int =
        compareValuesBy(o1, o2, { it.isSafe }, { -it.count }, { it.type.ordinal })
}
