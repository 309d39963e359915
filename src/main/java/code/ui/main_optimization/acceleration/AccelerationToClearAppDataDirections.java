/*
 * Immutable request to move to the clear-app-data destination, holding three boolean flags and the
 * action id resolved from R in the constructor. NavController.navigate reads getActionId and
 * getArguments from it, so the flags reach the destination as Bundle booleans. Two instances with
 * equal flags compare and hash as equal and so can stand in for each other.
 */
package code.ui.main_optimization.acceleration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class AccelerationToClearAppDataDirections implements NavDirections {
  public final boolean showAppBar;

  public final boolean needShowAd;

  public final boolean isOpenedFromNotification;

  public final int actionId;

  public AccelerationToClearAppDataDirections() {
    // Defaults: every flag false, the same as calling the three-argument constructor with false,
    // false, false.
    this(false, false, false);
  }

  public AccelerationToClearAppDataDirections(boolean showAppBar, boolean needShowAd,
      boolean isOpenedFromNotification) {
    this.showAppBar = showAppBar;
    this.needShowAd = needShowAd;
    this.isOpenedFromNotification = isOpenedFromNotification;
    actionId = R.id.action_accelerationFragment_to_clearAppDataFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // A fresh Bundle is built on each call; the first key is the literal "@string/show_app_bar",
    // written exactly as it stands.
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
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    // The cast cannot fail because the getClass check above has already confirmed the type.
    AccelerationToClearAppDataDirections that = (AccelerationToClearAppDataDirections) object;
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
    // Worked case with showAppBar true and the other two false: 1231, then 31*1231+1237 = 39398,
    // then 31*39398+1237 = 1222575.
    int result = Boolean.hashCode(showAppBar);
    result = 31 * result + Boolean.hashCode(needShowAd);
    result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
    return result;
  }

  @Override
  public String toString() {
    return "ActionAccelerationFragmentToClearAppDataFragment("
        + "StringShowAppBar=" + showAppBar
        + ", needShowAd=" + needShowAd
        + ", isOpenedFromNotification=" + isOpenedFromNotification
        + ")";
  }
}
