package code.data;

/**
 * A selectable optimization item that also reports whether it shows a menu.
 */
public interface IClearItemModel extends ISelectableOptimizationItemModel {
    boolean getHasMenu();
}
