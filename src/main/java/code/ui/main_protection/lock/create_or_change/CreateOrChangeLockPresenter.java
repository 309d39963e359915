/*
 * Presenter contract for creating or changing a lock key: it takes the key, confirms it and
 * reports errors as text.
 */
package code.ui.main_protection.lock.create_or_change;

import code.ui._base.BaseScreen;

public interface CreateOrChangeLockPresenter extends BaseScreen<CreateOrChangeLockView> {

    // ===== abstract =====

    void showError(String message);

    void onConfirm();

    void setKey(String key);

}
