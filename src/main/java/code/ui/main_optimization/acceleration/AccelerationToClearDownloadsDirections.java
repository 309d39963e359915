/*
 * Carries a navigation move to the clear-downloads destination as a value object. The constructor
 * stores three caller-supplied flags and sets actionId from R. A NavController reads getActionId
 * for the action and getArguments for the boolean extras. equals and hashCode cover the flags
 * alone; instances of other classes never compare equal, even with identical flags.
 */
package code.ui.main_optimization.acceleration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class AccelerationToClearDownloadsDirections implements NavDirections {
  public final boolean showAppBar;

  public final boolean needShowAd;

  public final boolean isOpenedFromNotification;

  public final int actionId;

  public AccelerationToClearDownloadsDirections() {
    // Convenience constructor: every flag false.
    this(false, false, false);
  }

  public AccelerationToClearDownloadsDirections(boolean showAppBar, boolean needShowAd,
      boolean isOpenedFromNotification) {
    this.showAppBar = showAppBar;
    this.needShowAd = needShowAd;
    this.isOpenedFromNotification = isOpenedFromNotification;
    actionId = R.id.action_accelerationFragment_to_clearDownloadsFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Three booleans go into a new Bundle; the first is stored under the literal key
    // "@string/show_app_bar".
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
    // Returns false for null or for any other class, including the sibling Directions classes with
    // the same fields.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AccelerationToClearDownloadsDirections that = (AccelerationToClearDownloadsDirections) object;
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
    // 1231 stands for true and 1237 for false; needShowAd alone true gives 1237, then 31*1237+1231
    // = 39578, then 31*39578+1237 = 1228155.
    int result = Boolean.hashCode(showAppBar);
    result = 31 * result + Boolean.hashCode(needShowAd);
    result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
    return result;
  }

  @Override
  public String toString() {
    // The label prints showAppBar under the name StringShowAppBar, which differs from both the
    // field name and the Bundle key.
    return "ActionAccelerationFragmentToClearDownloadsFragment("
        + "StringShowAppBar=" + showAppBar
        + ", needShowAd=" + needShowAd
        + ", isOpenedFromNotification=" + isOpenedFromNotification
        + ")";
  }
}
