package code.view_model

// The bottom-sheet screens' view model base, the same class as StateViewModel.
typealias BaseViewModel = StateViewModel
