/*
 * A Factory whose get always returns one read-only map; the nested a collects pairs in insertion
 * order.
 */
package dagger.internal;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Provides an unmodifiable map from keys to providers.
public final class d<K, V> implements Factory<Map<K, javax.inject.Provider<V>>> {
    private final Map<K, javax.inject.Provider<V>> map;

    public d(Map<K, javax.inject.Provider<V>> map) {
        // unmodifiableMap wraps rather than copies, so changes to the passed map still show
        // through get.
        this.map = Collections.unmodifiableMap(map);
    }

    @Override
    public Map<K, javax.inject.Provider<V>> get() {
        return map;
    }

    public static final class a<K, V> {
        public final LinkedHashMap<K, javax.inject.Provider<V>> a = new LinkedHashMap<>();

        /**
         * A repeated key replaces its provider but keeps its first position.
         */
        public a<K, V> a(K key, javax.inject.Provider<V> provider) {
            a.put(key, provider);
            return this;
        }
    }
}
