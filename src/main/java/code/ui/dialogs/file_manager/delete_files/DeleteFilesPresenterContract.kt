package code.ui.dialogs.file_manager.delete_files

/**
 * What the delete dialog asks of its presenter.
 */
typealias DeleteFilesPresenterContract = DeleteFilesView
