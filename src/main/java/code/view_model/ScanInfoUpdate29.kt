package code.view_model

import code.view_model.ScanViewModel.ScanInfo

/**
 * Fixed-value mapper that hands 29 to ScanInfo.copy for any info.
 */
internal object ScanInfoUpdate29 : (ScanInfo) -> ScanInfo {
    override fun invoke(info: ScanInfo): ScanInfo = ScanInfo.copy(info, 29)
}
