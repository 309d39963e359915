package code.view_model.more_clean

import code.data.TrashType

// Receives the trash type a scan found.
typealias CompletionCallback = (TrashType) -> Unit
