/*
 * Declares how the language picker shows the selected language and the full list of language
 * items.
 */
package code.ui.main_more.settings.select_language;

import code.list.item.SelectLanguageItem;
import code.list.item.SelectLanguageItemModel;
import code.ui._base.ActivityHost;

import java.util.List;

public interface SelectLanguageView extends ActivityHost {
    void showSelectedLanguage(SelectLanguageItemModel model);

    void showLanguages(List<SelectLanguageItem> list);
}
