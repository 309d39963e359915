package code.view_model.more_clean

import code.jobs.tasks._base.ActionResult

// Receives the code a scan failed with.
typealias ProgressCallback = (ActionResult) -> Unit
