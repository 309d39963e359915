/*
 * Wraps the navigation move to the clear-screenshots destination as an immutable value. The
 * constructor stores the three flags and resolves actionId from R; getActionId and getArguments
 * are what a NavController reads when handed this object. equals and hashCode compare the three
 * flags only, since the exact-class check already pins the action id.
 */
package code.ui.main_optimization.acceleration;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class AccelerationToClearScreenshotsDirections implements NavDirections {
  public final boolean showAppBar;

  public final boolean needShowAd;

  public final boolean isOpenedFromNotification;

  public final int actionId;

  public AccelerationToClearScreenshotsDirections() {
    // The no-argument form behaves as if all three flags were false.
    this(false, false, false);
  }

  public AccelerationToClearScreenshotsDirections(boolean showAppBar, boolean needShowAd,
      boolean isOpenedFromNotification) {
    this.showAppBar = showAppBar;
    this.needShowAd = needShowAd;
    this.isOpenedFromNotification = isOpenedFromNotification;
    actionId = R.id.action_accelerationFragment_to_clearScreenshotsFragment;
  }

  @Override
  public Bundle getArguments() {
    Bundle __outBundle = new Bundle();
    // Creates a new Bundle per call; the show-app-bar flag goes under the literal key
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
    // Null and objects of any other class are unequal, even sibling Directions types holding the
    // same flag values.
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    AccelerationToClearScreenshotsDirections that = (AccelerationToClearScreenshotsDirections) object;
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
    // With 1231 for true and 1237 for false, the default all-false instance hashes to 1237, 39584,
    // then 1228341.
    int result = Boolean.hashCode(showAppBar);
    result = 31 * result + Boolean.hashCode(needShowAd);
    result = 31 * result + Boolean.hashCode(isOpenedFromNotification);
    return result;
  }

  @Override
  public String toString() {
    // The printed name StringShowAppBar labels the showAppBar field and matches neither its name
    // nor its Bundle key.
    return "ActionAccelerationFragmentToClearScreenshotsFragment("
        + "StringShowAppBar=" + showAppBar
        + ", needShowAd=" + needShowAd
        + ", isOpenedFromNotification=" + isOpenedFromNotification
        + ")";
  }
}
