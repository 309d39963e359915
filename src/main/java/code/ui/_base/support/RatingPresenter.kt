package code.ui._base.support

/**
 * Presenter that takes part in the app rating flow of its screen.
 */
interface RatingPresenter {
    /**
     * The rating dialog was asked for.
     */
    fun onActionRatingApp()

    /**
     * The user rated the app, from 0 to 5.
     */
    fun onRatingApp(value: Int)
}
