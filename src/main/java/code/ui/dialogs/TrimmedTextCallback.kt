/*
 * Forwards text to the wrapped callback with surrounding whitespace trimmed.
 */
package code.ui.dialogs

class TrimmedTextCallback(val callback: (String)->Unit) : (String)->Unit {
    override fun invoke(rawText: String): Unit {
        callback(rawText.trim())
    }
}
