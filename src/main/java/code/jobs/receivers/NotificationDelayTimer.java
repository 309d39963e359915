/*
 * One-shot countdown that ignores its ticks and, once the whole delay has elapsed, runs the shared
 * notification show logic.
 */
package code.jobs.receivers;

import android.os.CountDownTimer;

public final class NotificationDelayTimer extends CountDownTimer {
    @Override
    public void onTick(long millisUntilFinished) {
    }

    public NotificationDelayTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onFinish() {
        NotificationShowLogicReceiver.Companion.runNotificationShowLogic();
    }
}
