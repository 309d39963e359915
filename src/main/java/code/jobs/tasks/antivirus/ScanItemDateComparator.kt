/*
 * Orders wrappers newest first by passing the dates to compareValues in swapped order.
 */
package code.jobs.tasks.antivirus

import code.list.item.RtpWrapper

class ScanItemDateComparator : Comparator<RtpWrapper> {
    override fun compare(o1: RtpWrapper, o2: RtpWrapper): Int {
        return compareValues(o2.rtp.date, o1.rtp.date)
    }
}
