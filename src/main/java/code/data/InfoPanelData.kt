/*
 * The text is read-only to callers; only isHidden can be assigned.
 */
package code.data

/**
 * Panel text plus a hidden flag that can be changed later.
 */
interface InfoPanelData {
    val text: String

    var isHidden: Boolean
}
