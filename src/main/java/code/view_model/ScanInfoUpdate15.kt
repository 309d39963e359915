package code.view_model

/**
 * Singleton mapper; each call returns ScanInfo.updated with the fixed value 15.
 */
internal object ScanInfoUpdate15 : (ScanInfo) -> ScanInfo {
    override fun invoke(info: ScanInfo): ScanInfo = ScanInfo.updated(info, 15)
}
