/*
 * Adds a nullable, writable model to holders that already expose a binding.
 */
package code.list.holder

/**
 * Extends BindingHolder, so every model holder also exposes its ViewBinding.
 */
interface ModelHolder<T> : BindingHolder {
    var model: T?
}
