/*
 * An empty abstract base for UI state types; it declares no members.
 */
package code.view_model;

public abstract class BaseUiState {
}
