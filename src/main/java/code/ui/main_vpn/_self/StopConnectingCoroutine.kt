/*
 * Cancels the bar's tracked animation job, if one exists, and waits for it; the map entry stays in
 * place.
 */
package code.ui.main_vpn._self

import android.widget.ProgressBar
import kotlinx.coroutines.cancelAndJoin

internal suspend fun stopConnectingBtnAnimation(
    progressBar: ProgressBar,
    fragment: VpnFragment
) {
    fragment.lookupMap[progressBar]?.cancelAndJoin()
}
