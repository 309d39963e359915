package code.view_model.more_clean

// Receives a scan's progress.
typealias TaskStartParam = (Float) -> Unit
