/*
 * Lifecycle calls a screen forwards to its presenter; only onStop has a default body, so
 * implementers may leave it out.
 */
package code.ui._base

import android.content.Intent

/**
 * The lifecycle calls a screen passes on to its presenter.
 */
interface IPresenter {
    fun onStart()

    fun onResume()

    fun onPause()

    fun onStop() {}

    fun onDestroy()

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
