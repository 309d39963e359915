/*
 * Contract for objects exposing a readable and replaceable Marker configuration.
 */
package code.utils;

import code.utils.interfaces.Marker;

public interface ConfigHolder<T> {
    Marker getConfig();
    void setConfig(Marker config);
}
