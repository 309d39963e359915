/*
 * Cache-cleaning process data that adds a flag to the total size inherited from
 * CleaningFilesProcessData. The flag is fixed at construction, while the size stays changeable.
 */
package code.data;

public final class CleaningCacheProcessData extends CleaningFilesProcessData {

    private final boolean hasFakeBeforeClean;

    public CleaningCacheProcessData(boolean hasFakeBeforeClean, long totalSizeToClear) {
        super(totalSizeToClear);
        this.hasFakeBeforeClean = hasFakeBeforeClean;
    }

    public final boolean getHasFakeBeforeClean() {
        return this.hasFakeBeforeClean;
    }
}
