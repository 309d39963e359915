/*
 * Immutable navigation move to the clear-trash-bin destination, made of three boolean flags and an
 * action id set from R. A NavController reads getActionId to pick the action and getArguments for
 * the Bundle it passes on, so the flags arrive as booleans under three fixed keys. Equality and
 * hash depend only on the flags, because matching is limited to this exact class.
 */
package code.ui.main_optimization.acceleration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class AccelerationToClearTrashBinDirections implements NavDirections {
  public final boolean showAppBar;

  public final boolean needShowAd;

  public final boolean isOpenedFromNotification;

  public final int actionId;

  public AccelerationToClearTrashBinDirections() {
    // Shortcut for the full constructor with false for all three flags.
    this(false, false, false);
  }

  public AccelerationToClearTrashBinDirections(boolean showAppBar, boolean needShowAd,
      boolean isOpenedFromNotification) {
    this.showAppBar = showAppBar;
    this.needShowAd = needShowAd;
    this.isOpenedFromNotification = isOpenedFromNotification;
    actionId = R.id.action_accelerationFragment_to_clearTrashBinFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // The first key is the literal "@string/show_app_bar", so the destination must query that text
    // exactly.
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
    // getClass rather than instanceof keeps equality symmetric within this final class.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AccelerationToClearTrashBinDirections that = (AccelerationToClearTrashBinDirections) object;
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
    // Worked case, showAppBar and needShowAd true: 1231, then 39392, then 31*39392+1237 = 1222389.
    int result = Boolean.hashCode(showAppBar);
    result = 31 * result + Boolean.hashCode(needShowAd);
    result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
    return result;
  }

  @Override
  public String toString() {
    return "ActionAccelerationFragmentToClearTrashBinFragment("
        + "StringShowAppBar=" + showAppBar
        + ", needShowAd=" + needShowAd
        + ", isOpenedFromNotification=" + isOpenedFromNotification
        + ")";
  }
}
