/*
 * Represents one navigation move, to the clear-duplicate-files destination, as an immutable value
 * of three flags and an action id. The action id comes from R in the constructor, and the flags
 * are exposed both as public final fields and, through getArguments, as Bundle entries for the
 * destination. A NavController combines getActionId with getArguments to perform the move;
 * equality and hashing depend on the three flags.
 */
package code.ui.main_optimization.acceleration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class AccelerationToClearDuplicateFilesDirections implements NavDirections {
  public final boolean showAppBar;

  public final boolean needShowAd;

  public final boolean isOpenedFromNotification;

  public final int actionId;

  public AccelerationToClearDuplicateFilesDirections() {
    // Every flag false when no arguments are given.
    this(false, false, false);
  }

  public AccelerationToClearDuplicateFilesDirections(boolean showAppBar, boolean needShowAd,
      boolean isOpenedFromNotification) {
    this.showAppBar = showAppBar;
    this.needShowAd = needShowAd;
    this.isOpenedFromNotification = isOpenedFromNotification;
    actionId = R.id.action_accelerationFragment_to_clearDuplicateFilesFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Each call returns a new Bundle. The first key is the literal "@string/show_app_bar", so the
    // destination's lookup must use that exact text.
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
    // The exact-class test means no other Directions class is ever equal to this one, whatever its
    // flags hold.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AccelerationToClearDuplicateFilesDirections that = (AccelerationToClearDuplicateFilesDirections) object;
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
    // Flags are mixed in order with 31; all three true gives 1231, then 39392, then 1222383.
    int result = Boolean.hashCode(showAppBar);
    result = 31 * result + Boolean.hashCode(needShowAd);
    result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
    return result;
  }

  @Override
  public String toString() {
    return "ActionAccelerationFragmentToClearDuplicateFilesFragment("
        + "StringShowAppBar=" + showAppBar
        + ", needShowAd=" + needShowAd
        + ", isOpenedFromNotification=" + isOpenedFromNotification
        + ")";
  }
}
