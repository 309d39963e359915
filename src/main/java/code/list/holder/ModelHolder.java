package code.list.holder;

/**
 * Extends BindingHolder, so every model holder also exposes its ViewBinding.
 */
public interface ModelHolder<T> extends BindingHolder {
    abstract void setModel(T model);
}
