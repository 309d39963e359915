package code.view_model

/**
 * One-shot outcomes of the VPN screen's requests, handed to the screen's callback.
 */
sealed class UiState : BaseUiState()
