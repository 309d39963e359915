/*
 * Carries the arguments of the step from the clear-cache screen to the destination bound to
 * R.id.action_clearCacheFragment_to_clearLargestFilesFragment. Three boolean flags are fixed when
 * it is built, alongside a constant action id. The NavDirections calls return that id and a new
 * Bundle holding the flags. Equality, hashing and toString depend on the flags alone.
 */
package code.ui.main_optimization.clear_cache;

import android.os.Bundle;

import androidx.appcompat.view.menu.s;
import androidx.navigation.NavDirections;

import antivirus.virus.cleaner.clean.vpn.booster.R;

public final class ActionClearCacheToClearLargestFiles implements NavDirections {
  public final boolean showAppBar;

  public final boolean needShowAd;

  public final boolean isOpenedFromNotification;

  /**
   * Set to one resource id for all instances, so equals and hashCode do not need to consider it.
   */
  public final int actionId;

  public ActionClearCacheToClearLargestFiles(boolean showAppBar, boolean needShowAd,
      boolean isOpenedFromNotification) {
    this.showAppBar = showAppBar;
    this.needShowAd = needShowAd;
    this.isOpenedFromNotification = isOpenedFromNotification;
    this.actionId = R.id.action_clearCacheFragment_to_clearLargestFilesFragment;
  }

  /**
   * Leaves showAppBar, needShowAd and isOpenedFromNotification false.
   */
  public ActionClearCacheToClearLargestFiles() {
    this(false, false, false);
  }

  @Override
  public Bundle getArguments() {
    // Each call creates a separate Bundle. Renaming any literal key here breaks the hand-off
    // unless the reading side changes too.
    Bundle __outBundle = new Bundle();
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
    ActionClearCacheToClearLargestFiles that = (ActionClearCacheToClearLargestFiles) object;
    if (this.showAppBar != that.showAppBar) {
      return false;
    }
    if (this.needShowAd != that.needShowAd) {
      return false;
    }
    if (this.isOpenedFromNotification != that.isOpenedFromNotification) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Boolean.hashCode gives 1231 for true and 1237 for false. The showAppBar hash times 31 (38161
    // when true) goes into s.e with 31 and needShowAd, and the isOpenedFromNotification hash is
    // added on top.
    int result = s.e(Boolean.hashCode(showAppBar) * 31, 31, needShowAd);
    return Boolean.hashCode(isOpenedFromNotification) + result;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("ActionClearCacheFragmentToClearLargestFilesFragment(");
    sb.append("StringShowAppBar=");
    sb.append(showAppBar);
    sb.append(", ");
    sb.append("needShowAd=");
    sb.append(needShowAd);
    sb.append(", ");
    sb.append("isOpenedFromNotification=");
    sb.append(isOpenedFromNotification);
    sb.append(")");
    return sb.toString();
  }
}
