/*
 * Presenter contract for the terms screen; it adds nothing to BaseScreen.
 */
package code.ui.main_more.settings.terms;

import code.ui._base.BaseScreen;

public interface TermsPresenter extends BaseScreen<TermsView> {
}
