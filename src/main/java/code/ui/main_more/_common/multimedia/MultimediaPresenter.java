/*
 * Presenter contract for a multimedia screen bound to a MultimediaView: it reloads content and
 * reacts to list item taps.
 */
package code.ui.main_more._common.multimedia;

import code.list.item.ListItemBuilder;
import code.ui._base.BaseScreen;

public interface MultimediaPresenter extends BaseScreen<MultimediaView> {

    void refresh();

    void onItemClick(ListItemBuilder itemBuilder);

}
