/*
 * Keeps the scan screen's progress flags in an immutable ScanInfo held in scanInfo, along with a
 * carousel item type and a scan-allowed flag. updateScanInfo passes the current ScanInfo, or a
 * default one, to a transform and stores the result. ScanInfo has two mask-driven paths: a
 * constructor for the starting state and a static copy that clears chosen flags.
 */
package code.view_model;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import code.data.CarouselItemType;

import com.google.android.gms.internal.measurement.W1;

import code.utils.interfaces.TaggedMarker;

import kotlin.jvm.functions.Function1;

public final class ScanViewModel extends ViewModel implements TaggedMarker {
    /**
     * ScanInfo(false, 31) means not loading and not finished, with battery, acceleration and cache
     * cleaning all waiting for a scan.
     */
    public final androidx.lifecycle.D<ScanInfo> scanInfo = new androidx.lifecycle.D<>(new ScanInfo(false, 31));

    /**
     * Starts null; nothing in this class sets it.
     */
    public CarouselItemType carouselItemType = null;

    /**
     * Starts true; nothing in this class changes it.
     */
    public boolean isScanAllowed = true;

    @NonNull
    @Override
    public String getTAG() {
        return W1.r(this);
    }

    public final void updateScanInfo(Function1<? super ScanInfo, ScanInfo> transform) {
        ScanInfo current = (ScanInfo) this.scanInfo.d();
        // Falls back to the same default as the field's initial value when scanInfo.d() gives
        // null, so transform always receives a non-null ScanInfo.
        if (current == null) {
            current = new ScanInfo(false, 31);
        }
        // ScanInfo fields are final, so transform has to return a different instance, such as one
        // made by copy, to change anything. Its result goes to scanInfo.i as is.
        this.scanInfo.i(transform.invoke(current));
    }

    /**
     * An immutable snapshot of five scan flags; equals, hashCode and toString cover all five in
     * declaration order.
     */
    public static final class ScanInfo {
        public final boolean isLoadingNow;

        public final boolean isScanFinished;

        public final boolean isBatteryWaitingForScan;

        public final boolean isAccelerationWaitingForScan;

        public final boolean isCleanCacheWaitingForScan;

        public ScanInfo(final boolean isLoadingNow, final boolean isScanFinished, final boolean isBatteryWaitingForScan, final boolean isAccelerationWaitingForScan, final boolean isCleanCacheWaitingForScan) {
            this.isLoadingNow = isLoadingNow;
            this.isScanFinished = isScanFinished;
            this.isBatteryWaitingForScan = isBatteryWaitingForScan;
            this.isAccelerationWaitingForScan = isAccelerationWaitingForScan;
            this.isCleanCacheWaitingForScan = isCleanCacheWaitingForScan;
        }

        public ScanInfo() {
            // Same as mask 31: (false, false, true, true, true).
            this(false, 31);
        }

        // Bit 1 of mask resets isLoadingNow to false
        public ScanInfo(final boolean isLoadingNow, final int mask) {
            // The boolean argument survives only when mask bit 1 is clear, and no other bit is
            // read. ScanInfo(true, 0) gives (true, false, true, true, true), while ScanInfo(true,
            // 31) gives (false, false, true, true, true).
            this((mask & 1) != 0 ? false : isLoadingNow, false, true, true, true);
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof ScanInfo)) {
                return false;
            } else {
                ScanInfo info = (ScanInfo)other;
                if (this.isLoadingNow != info.isLoadingNow) {
                    return false;
                } else if (this.isScanFinished != info.isScanFinished) {
                    return false;
                } else if (this.isBatteryWaitingForScan != info.isBatteryWaitingForScan) {
                    return false;
                } else if (this.isAccelerationWaitingForScan != info.isAccelerationWaitingForScan) {
                    return false;
                } else {
                    return this.isCleanCacheWaitingForScan == info.isCleanCacheWaitingForScan;
                }
            }
        }

        public int hashCode() {
            var result = Boolean.hashCode(this.isLoadingNow);
            result = result * 31 + Boolean.hashCode(this.isScanFinished);
            result = result * 31 + Boolean.hashCode(this.isBatteryWaitingForScan);
            result = result * 31 + Boolean.hashCode(this.isAccelerationWaitingForScan);
            result = result * 31 + Boolean.hashCode(this.isCleanCacheWaitingForScan);
            return result;
        }

        public String toString() {
            return "ScanInfo(isLoadingNow=" + this.isLoadingNow + ", isScanFinished=" + this.isScanFinished + ", isBatteryWaitingForScan=" + this.isBatteryWaitingForScan + ", isAccelerationWaitingForScan=" + this.isAccelerationWaitingForScan + ", isCleanCacheWaitingForScan=" + this.isCleanCacheWaitingForScan + ")";
        }

        // Keeps the fields whose mask bit is set; the others become false
        public static ScanInfo copy(ScanInfo original, int mask) {
            // isLoadingNow is carried over whatever the mask, and bits 2, 4, 8 and 16 guard the
            // other four flags. Copying (true, true, true, false, true) with mask 6 gives (true,
            // true, true, false, false).
            boolean isLoadingNow = original.isLoadingNow;
            boolean isScanFinished = (mask & 2) != 0 ? original.isScanFinished : false;
            boolean isBatteryWaitingForScan = (mask & 4) != 0 ? original.isBatteryWaitingForScan : false;
            boolean isAccelerationWaitingForScan = (mask & 8) != 0 ? original.isAccelerationWaitingForScan : false;
            boolean isCleanCacheWaitingForScan = (mask & 0x10) != 0 ? original.isCleanCacheWaitingForScan : false;
            return new ScanInfo(isLoadingNow, isScanFinished, isBatteryWaitingForScan, isAccelerationWaitingForScan, isCleanCacheWaitingForScan);
        }
    }
}
