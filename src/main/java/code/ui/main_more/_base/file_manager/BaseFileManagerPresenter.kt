package code.ui.main_more._base.file_manager

/**
 * The base of the file manager presenters, as the file manager presenter names it.
 */
typealias BaseFileManagerPresenter<V> = FileManagerPresenter<V>
