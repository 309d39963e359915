/*
 * View for restoring the lock password; it adds nothing to ActivityHost.
 */
package code.ui.main_protection.lock.restore_password;

import code.ui._base.ActivityHost;

public interface RestorePasswordView extends ActivityHost {}
