package code.view_model

import code.view_model.ScanViewModel.ScanInfo

/**
 * Singleton mapper; each call returns ScanInfo.copy with the fixed value 15.
 */
internal object ScanInfoUpdate15 : (ScanInfo) -> ScanInfo {
    override fun invoke(info: ScanInfo): ScanInfo = ScanInfo.copy(info, 15)
}
