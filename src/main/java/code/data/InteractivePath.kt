/*
 * Wraps a mutable list of path items; equality compares the list contents.
 */
package code.data

import code.list.item.InteractivePathItem
import java.util.ArrayList

data class InteractivePath(
	val pathItems: ArrayList<InteractivePathItem>
)
