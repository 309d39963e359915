/*
 * Ten-second lockout countdown for the unlock view. Each one-second tick writes the whole seconds
 * left into the timer text. When it finishes, it ends the lockout and restores normal input.
 */
package code.ui.widget.lock;

import android.os.CountDownTimer;

import code.databinding.ContentViewUnlockBinding;
import code.utils.tools.LockAppsTools;

public final class ErrorLockCountdownTimer extends CountDownTimer {

    public final UnlockView unlockView;

    public ErrorLockCountdownTimer(UnlockView unlockView) {
        super(10000L, 1000L);
        this.unlockView = unlockView;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Integer division truncates, so 9,400 ms left shows as 9.
        long seconds = millisUntilFinished / 1000;
        ((ContentViewUnlockBinding) unlockView.getLayout()).timerTextView.setText(String.valueOf((int) seconds));
    }

    @Override
    public final void onFinish() {
        ((ContentViewUnlockBinding) unlockView.getLayout()).timerScreen.setVisibility(8);
        ((ContentViewUnlockBinding) unlockView.getLayout()).tvForgotPasswordBtn.setVisibility(0);
        // Clearing the error count and the saved start time keeps a restart from resuming the
        // lockout.
        unlockView.errorCount = 0;
        LockAppsTools.Static.saveErrorCountdownStartTime(0L);
        unlockView.setBlocksEnabled(true);
    }
}
