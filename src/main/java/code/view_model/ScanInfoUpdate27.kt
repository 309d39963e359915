package code.view_model

import code.view_model.ScanViewModel.ScanInfo

/**
 * Same shape as the other updaters, but passes 27 to ScanInfo.copy.
 */
internal object ScanInfoUpdate27 : (ScanInfo) -> ScanInfo {
    override fun invoke(info: ScanInfo): ScanInfo = ScanInfo.copy(info, 27)
}
