package code.ui.dialogs.file_manager.copy_files

/**
 * What the copy dialog asks of its presenter.
 */
typealias CopyFilesPresenterContract = CopyFilesView
