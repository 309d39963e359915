package code.view_model

/**
 * Same shape as the other updaters, but passes 27 to ScanInfo.updated.
 */
internal object ScanInfoUpdate27 : (ScanInfo) -> ScanInfo {
    override fun invoke(info: ScanInfo): ScanInfo = ScanInfo.updated(info, 27)
}
