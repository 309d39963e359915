/*
 * A single stateless UiState value; as a data object, its toString is its own name.
 */
package code.view_model

data object ServerConfigLoadFailed : UiState()
