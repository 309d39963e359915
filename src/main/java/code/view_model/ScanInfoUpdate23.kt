package code.view_model

import code.view_model.ScanViewModel.ScanInfo

/**
 * Stateless mapper that passes the info and the fixed value 23 to ScanInfo.copy.
 */
internal object ScanInfoUpdate23 : (ScanInfo) -> ScanInfo {
    override fun invoke(info: ScanInfo): ScanInfo = ScanInfo.copy(info, 23)
}
