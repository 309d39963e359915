package code.view_model

/**
 * Fixed-value mapper that hands 29 to ScanInfo.updated for any info.
 */
internal object ScanInfoUpdate29 : (ScanInfo) -> ScanInfo {
    override fun invoke(info: ScanInfo): ScanInfo = ScanInfo.updated(info, 29)
}
