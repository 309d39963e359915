/*
 * Names an animation; implementers override replaceableTexts to supply their text runs.
 */
package code.data

interface IRiveAnimation {
    val name: String

    val replaceableTexts: List<RiveTextRunName>?
        // The default is null, so callers must handle a missing list.
        get() = null
}
