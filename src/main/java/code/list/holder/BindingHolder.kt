/*
 * Contract for row views that expose the view binding they were inflated with.
 */
package code.list.holder

import androidx.viewbinding.ViewBinding

interface BindingHolder {
    /**
     * createHolder in the list items returns this type, so item views must implement it.
     */
    val binding: ViewBinding
}
