package code.data;

/**
 * Last update time plus flags for whether the data is current or expired.
 */
public interface StatusData {
    long getLastUpdateDate();

    boolean hasActualData();

    boolean isDataExpired();
}
