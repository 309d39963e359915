/*
 * Holds the views of a threat list item: app icon; name, description, status, time and type
 * labels; two RtpConfidentialItemView children; and one RTPThreatItemView. The constructor takes
 * all ten references in order and stores them, and getRoot returns the root unchanged.
 */
package code.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import code.list.view.real_time_protection.RTPThreatItemView;
import code.list.view.real_time_protection.RtpConfidentialItemView;

/**
 * View binding for <code>view_item_threat.xml</code>.
 */
public final class ViewItemThreatBinding implements ViewBinding {
    @NonNull
    public final View rootView;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final AppCompatTextView tvAppName;

    @NonNull
    public final AppCompatTextView tvDescription;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvType;

    /**
     * viewSafe and viewUnSafe share the type RtpConfidentialItemView, so the compiler cannot catch
     * them being passed in swapped order.
     */
    @NonNull
    public final RtpConfidentialItemView viewSafe;

    @NonNull
    public final RtpConfidentialItemView viewUnSafe;

    @NonNull
    public final RTPThreatItemView viewVirusThreat;

    /**
     * The five consecutive AppCompatTextView parameters are interchangeable to the compiler, so
     * their order in the call alone decides which field holds which label.
     */
    public ViewItemThreatBinding(@NonNull View rootView,
            @NonNull AppCompatImageView iconView,
            @NonNull AppCompatTextView tvAppName,
            @NonNull AppCompatTextView tvDescription,
            @NonNull AppCompatTextView tvStatus,
            @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView tvType,
            @NonNull RtpConfidentialItemView viewSafe,
            @NonNull RtpConfidentialItemView viewUnSafe,
            @NonNull RTPThreatItemView viewVirusThreat) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.tvAppName = tvAppName;
        this.tvDescription = tvDescription;
        this.tvStatus = tvStatus;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.viewSafe = viewSafe;
        this.viewUnSafe = viewUnSafe;
        this.viewVirusThreat = viewVirusThreat;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
