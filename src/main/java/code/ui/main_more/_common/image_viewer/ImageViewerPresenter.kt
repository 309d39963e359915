package code.ui.main_more._common.image_viewer

/**
 * The image viewer presenter, as the address lookup names it.
 */
typealias ImageViewerPresenter = ImageViewerPresenterImpl
