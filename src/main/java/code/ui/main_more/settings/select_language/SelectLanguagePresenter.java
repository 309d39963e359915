/*
 * Declares the language picker's presenter: whether a language has been picked, and separate click
 * and select callbacks for a language item model.
 */
package code.ui.main_more.settings.select_language;

import code.list.item.SelectLanguageItemModel;
import code.ui._base.BaseScreen;

public interface SelectLanguagePresenter extends BaseScreen<SelectLanguageView> {
    boolean isLanguageSelected();

    void onLanguageClick(SelectLanguageItemModel model);

    void onLanguageSelect(SelectLanguageItemModel model);
}
