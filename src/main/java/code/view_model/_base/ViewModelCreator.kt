/*
 * Another name for ViewModelAssistedFactory; both are one type.
 */
package code.view_model._base

typealias ViewModelCreator<V> = ViewModelAssistedFactory<V>
