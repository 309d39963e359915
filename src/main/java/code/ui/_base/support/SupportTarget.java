package code.ui._base.support;

import code.ui._base.ParameterizedSupplier;
import code.utils.interfaces.TitleListener;

/**
 * Объект, которому можно передать результат по ключу.
 */
public interface SupportTarget extends TitleListener {
    /**
     * Delivers a result to this target under the given key.
     */
    void handleResult(String key, ParameterizedSupplier payload);
}
