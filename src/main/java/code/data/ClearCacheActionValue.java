/*
 * Immutable result of a cache clear, holding one long size fixed at construction.
 */
package code.data;

public final class ClearCacheActionValue extends OptimizationActionValue {

    private final long size;

    public ClearCacheActionValue(long size) {
        super(null);
        this.size = size;
    }

    public final long getSize() {
        return this.size;
    }
}
