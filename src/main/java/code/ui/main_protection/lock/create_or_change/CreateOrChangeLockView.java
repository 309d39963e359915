/*
 * Screen side of creating or changing a lock. It shows the current key entry stage or a message,
 * starts a given Intent, and moves on with a lock type and an action key type.
 */
package code.ui.main_protection.lock.create_or_change;

import android.content.Intent;

import code.data.ActionKeyType;
import code.data.CreateKeyTypeStage;
import code.data.LockType;
import code.ui._base.ActivityHost;

public interface CreateOrChangeLockView extends ActivityHost {

    void openIntent(Intent intent);

    void navigateToNext(LockType lockType, ActionKeyType actionKeyType);

    void showStage(CreateKeyTypeStage stage);

    void showMessage(String message);

}
