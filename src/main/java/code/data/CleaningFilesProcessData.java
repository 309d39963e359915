/*
 * Process data carrying a total size to clear, which can be changed after construction through its
 * setter.
 */
package code.data;

public class CleaningFilesProcessData extends OptimizationProcessData {

    private long totalSizeToClear;

    public CleaningFilesProcessData(long totalSizeToClear) {
        super(null);
        this.totalSizeToClear = totalSizeToClear;
    }

    public final long getTotalSizeToClear() {
        return this.totalSizeToClear;
    }

    /**
     * Stores the value as given with no range check, so zero or negative sizes are kept.
     */
    public final void setTotalSizeToClear(long totalSizeToClear) {
        this.totalSizeToClear = totalSizeToClear;
    }
}
