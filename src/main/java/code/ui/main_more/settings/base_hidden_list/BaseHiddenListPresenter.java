/*
 * Generic presenter for hidden app lists, shared by views that extend BaseHiddenListView. It
 * handles loading, refreshing, selection and hidden flags. Its Continuation-taking methods are
 * Kotlin suspend functions seen from Java.
 */
package code.ui.main_more.settings.base_hidden_list;

import code.ui._base.BaseScreen;
import code.utils.interfaces.DialogType;

import java.util.LinkedHashSet;

import kotlin.coroutines.Continuation;

public interface BaseHiddenListPresenter<V extends BaseHiddenListView> extends BaseScreen<V> {

    void onLoad();

    void onRefresh();

    /**
     * As a suspend function it returns Object: either the count or a suspension marker, with the
     * count delivered later through the continuation.
     */
    Object getHiddenCount(Continuation<? super Integer> continuation);

    void setSelectAll(boolean selectAll);

    boolean onItemLongClick(DialogType dialogType, int action);

    void setShowHidden(boolean showHidden);

    void setHidden(String packageName, boolean isHidden);

    boolean isAllSelected();

    /**
     * Takes a LinkedHashSet of package names, which keeps insertion order.
     */
    Object saveItems(LinkedHashSet<String> set, Continuation continuation);

    /**
     * Updates one item by its string key; like the other suspend members, the result may arrive
     * through the continuation.
     */
    Object updateItem(String str, Continuation continuation);

    Object addHiddenItem(String str, Continuation continuation);
}
