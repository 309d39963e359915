/*
 * Makes the given LockActivity turn the screen on when it is shown, by setting its turn-screen-on
 * flag.
 */
package code.ui.main_protection.lock;

public final class TurnScreenOnHelper {
    public static void turnScreenOn(LockActivity receiver) {
        receiver.setTurnScreenOn(true);
    }
}
