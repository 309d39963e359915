package code.view_model

/**
 * Stateless mapper that passes the info and the fixed value 23 to ScanInfo.updated.
 */
internal object ScanInfoUpdate23 : (ScanInfo) -> ScanInfo {
    override fun invoke(info: ScanInfo): ScanInfo = ScanInfo.updated(info, 23)
}
