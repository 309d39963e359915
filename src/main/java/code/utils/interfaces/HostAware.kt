/*
 * Implemented by objects that can supply the host that gives their context.
 */
package code.utils.interfaces

/**
 * Something that can name its [Host].
 */
interface HostAware {
    fun getContextHost(): Host
}
