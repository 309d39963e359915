/*
 * getTag hands back its argument unchanged and adds nothing to the tag.
 */
package code.utils.interfaces

/**
 * A [TaggedMarker] whose companion also passes a ready tag through.
 */
interface TagProvider : TaggedMarker {
    companion object {
        fun getTag(tag: String): String = tag
    }
}
