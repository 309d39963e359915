package code.view_model

// The main activity's view model, the same class as OpenActionViewModel.
typealias MainViewModel = OpenActionViewModel
