/*
 * Declares the presenter for the main optimization screen, bound to MainOptimizationView: one
 * callback for each feature, tile or carousel event, hooks for resume and back, and a query for
 * carousel visibility.
 */
package code.ui.main_optimization._self;

import code.data.AppFeature;
import code.data.CarouselItemType;
import code.ui._base.BaseScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface MainOptimizationPresenter extends BaseScreen<MainOptimizationView> {
    void onAccelerationClicked();

    void onBackPressed();

    void onBatteryClicked();

    void onCarouselItemClicked(CarouselItemType carouselItem);

    void onCarouselItemSelected(CarouselItemType carouselItem);

    void onCleanClicked();

    void onDownloadsClicked();

    void onDuplicateFilesClicked();

    void onFeatureClicked(AppFeature feature);

    void onLargestFilesClicked();

    void onScreenResumed();

    void onTrashBinClicked();

    void onUnusedAppsClicked();

    /**
     * The answer comes back through onResult as a Boolean rather than as a return value, so it can
     * arrive after this call has returned.
     */
    void onConfirmRequested(String message, Function1<? super Boolean, Unit> onResult);

    boolean isCarouselVisible();
}
