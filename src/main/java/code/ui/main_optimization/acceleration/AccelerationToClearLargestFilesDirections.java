/*
 * Immutable description of the move to the clear-largest-files destination: three boolean flags
 * plus the action id taken from R at construction. A NavController uses getActionId to select the
 * action and getArguments to hand the flags over as Bundle booleans. Equal flags mean equal
 * objects and equal hash codes, so instances can serve as map keys or be compared directly.
 */
package code.ui.main_optimization.acceleration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class AccelerationToClearLargestFilesDirections implements NavDirections {
  public final boolean showAppBar;

  public final boolean needShowAd;

  public final boolean isOpenedFromNotification;

  public final int actionId;

  public AccelerationToClearLargestFilesDirections() {
    // Defaults all three flags to false through the full constructor.
    this(false, false, false);
  }

  public AccelerationToClearLargestFilesDirections(boolean showAppBar, boolean needShowAd,
      boolean isOpenedFromNotification) {
    this.showAppBar = showAppBar;
    this.needShowAd = needShowAd;
    this.isOpenedFromNotification = isOpenedFromNotification;
    actionId = R.id.action_accelerationFragment_to_clearLargestFilesFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Keys are plain string literals; the first is "@string/show_app_bar" exactly as written, not
    // a looked-up resource.
    __outBundle.putBoolean("@string/show_app_bar", this.showAppBar);
    __outBundle.putBoolean("needShowAd", this.needShowAd);
    __outBundle.putBoolean("isOpenedFromNotification", this.isOpenedFromNotification);
    return __outBundle;
  }

  @Override
  public int getActionId() {
    return actionId;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    // getClass equality restricts matches to this class, and with it the same fixed actionId.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AccelerationToClearLargestFilesDirections that = (AccelerationToClearLargestFilesDirections) object;
    if (showAppBar != that.showAppBar) {
      return false;
    }
    if (needShowAd != that.needShowAd) {
      return false;
    }
    if (isOpenedFromNotification != that.isOpenedFromNotification) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example with isOpenedFromNotification alone true: 1237, then 39584, then 31*39584+1231 =
    // 1228335.
    int result = Boolean.hashCode(showAppBar);
    result = 31 * result + Boolean.hashCode(needShowAd);
    result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
    return result;
  }

  @Override
  public String toString() {
    return "ActionAccelerationFragmentToClearLargestFilesFragment("
        + "StringShowAppBar=" + showAppBar
        + ", needShowAd=" + needShowAd
        + ", isOpenedFromNotification=" + isOpenedFromNotification
        + ")";
  }
}
