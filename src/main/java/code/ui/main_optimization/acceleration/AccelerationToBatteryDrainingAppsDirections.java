/*
 * Holds one navigation move, to the battery-draining-apps destination, as an immutable value:
 * three boolean flags plus an action resource id fixed in the constructor. A NavController given
 * this object reads getActionId to choose the action and getArguments to build the Bundle the
 * destination receives. equals and hashCode look only at the flags, because the exact-class check
 * already fixes the action id.
 */
package code.ui.main_optimization.acceleration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class AccelerationToBatteryDrainingAppsDirections implements NavDirections {
  public final boolean showAppBar;

  public final boolean needShowAd;

  public final boolean isOpenedFromNotification;

  public final int actionId;

  public AccelerationToBatteryDrainingAppsDirections() {
    // The no-argument form sets all three flags to false.
    this(false, false, false);
  }

  public AccelerationToBatteryDrainingAppsDirections(boolean showAppBar, boolean needShowAd,
      boolean isOpenedFromNotification) {
    this.showAppBar = showAppBar;
    this.needShowAd = needShowAd;
    this.isOpenedFromNotification = isOpenedFromNotification;
    actionId = R.id.action_accelerationFragment_to_batteryDrainingAppsFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The key is the literal text "@string/show_app_bar", not a resolved resource string, so the
    // destination must read that exact key.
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
    // Matching on getClass rather than instanceof means only this exact class can be equal, so
    // actionId never needs comparing.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AccelerationToBatteryDrainingAppsDirections that = (AccelerationToBatteryDrainingAppsDirections) object;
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
    // Boolean.hashCode gives 1231 for true and 1237 for false; with every flag false the steps are
    // 1237, 39584, then 1228341.
    int result = Boolean.hashCode(showAppBar);
    result = 31 * result + Boolean.hashCode(needShowAd);
    result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
    return result;
  }

  @Override
  public String toString() {
    return "ActionAccelerationFragmentToBatteryDrainingAppsFragment("
        + "StringShowAppBar=" + showAppBar
        + ", needShowAd=" + needShowAd
        + ", isOpenedFromNotification=" + isOpenedFromNotification
        + ")";
  }
}
