/*
 * Groups the views of the optimization screen into one object of final fields, with getRoot
 * returning the LinearLayout at the top. It has no lookup of its own, unlike the bind-based
 * holders beside it. Whoever builds it must find all twenty-one child views and pass them in, and
 * nothing here checks them. Most fields are ViewStub placeholders, whose layouts stay out of the
 * hierarchy until a caller inflates them.
 */
package code.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import code.ui.widget.LockableSwipeRefreshLayout;
import code.ui.widget.progress.CircularLoadingView;

/**
 * View binding for <code>fragment_optimization.xml</code>.
 */
public final class FragmentOptimizationBinding implements ViewBinding {
    /**
     * Returned by getRoot; the whole screen hangs under this view.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout carouselView;

    @NonNull
    public final AppCompatImageView ivTopPartBackground;

    @NonNull
    public final AppCompatButton mainActionButton;

    @NonNull
    public final CircularLoadingView memoryProgressView;

    @NonNull
    public final AppCompatTextView memoryStatusValueView;

    /**
     * Typed as plain View, so callers get only base View operations on it without a cast.
     */
    @NonNull
    public final View overlay;

    @NonNull
    public final RelativeLayout rlMain;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LockableSwipeRefreshLayout swipeRefreshLayout;

    /**
     * Each ViewStub field keeps pointing at the stub itself. Once a stub is inflated it leaves the
     * hierarchy, and calling inflate on it again throws. Callers should keep the view that inflate
     * returns rather than go back through these fields.
     */
    @NonNull
    public final ViewStub viewStubAccelerationAction;

    @NonNull
    public final ViewStub viewStubApks;

    @NonNull
    public final ViewStub viewStubAppData;

    @NonNull
    public final ViewStub viewStubBatteryAction;

    @NonNull
    public final ViewStub viewStubCarouselMotionLayout;

    @NonNull
    public final ViewStub viewStubCleanAction;

    @NonNull
    public final ViewStub viewStubDownloads;

    @NonNull
    public final ViewStub viewStubDuplicates;

    @NonNull
    public final ViewStub viewStubLargestFiles;

    @NonNull
    public final ViewStub viewStubScreenshots;

    @NonNull
    public final ViewStub viewStubTrashBin;

    @NonNull
    public final ViewStub viewStubUnusedApps;

    /**
     * Twelve parameters share the ViewStub type, so passing two of them in the wrong order still
     * compiles but binds the wrong placeholder to each field. The argument order must follow this
     * parameter list exactly.
     */
    public FragmentOptimizationBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout carouselView,
            @NonNull AppCompatImageView ivTopPartBackground,
            @NonNull AppCompatButton mainActionButton,
            @NonNull CircularLoadingView memoryProgressView,
            @NonNull AppCompatTextView memoryStatusValueView,
            @NonNull View overlay,
            @NonNull RelativeLayout rlMain,
            @NonNull NestedScrollView scrollView,
            @NonNull LockableSwipeRefreshLayout swipeRefreshLayout,
            @NonNull ViewStub viewStubAccelerationAction,
            @NonNull ViewStub viewStubApks,
            @NonNull ViewStub viewStubAppData,
            @NonNull ViewStub viewStubBatteryAction,
            @NonNull ViewStub viewStubCarouselMotionLayout,
            @NonNull ViewStub viewStubCleanAction,
            @NonNull ViewStub viewStubDownloads,
            @NonNull ViewStub viewStubDuplicates,
            @NonNull ViewStub viewStubLargestFiles,
            @NonNull ViewStub viewStubScreenshots,
            @NonNull ViewStub viewStubTrashBin,
            @NonNull ViewStub viewStubUnusedApps) {
        // Plain assignments with no validation. A null argument is stored as is and only fails
        // when a caller uses that field.
        this.rootView = rootView;
        this.carouselView = carouselView;
        this.ivTopPartBackground = ivTopPartBackground;
        this.mainActionButton = mainActionButton;
        this.memoryProgressView = memoryProgressView;
        this.memoryStatusValueView = memoryStatusValueView;
        this.overlay = overlay;
        this.rlMain = rlMain;
        this.scrollView = scrollView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.viewStubAccelerationAction = viewStubAccelerationAction;
        this.viewStubApks = viewStubApks;
        this.viewStubAppData = viewStubAppData;
        this.viewStubBatteryAction = viewStubBatteryAction;
        this.viewStubCarouselMotionLayout = viewStubCarouselMotionLayout;
        this.viewStubCleanAction = viewStubCleanAction;
        this.viewStubDownloads = viewStubDownloads;
        this.viewStubDuplicates = viewStubDuplicates;
        this.viewStubLargestFiles = viewStubLargestFiles;
        this.viewStubScreenshots = viewStubScreenshots;
        this.viewStubTrashBin = viewStubTrashBin;
        this.viewStubUnusedApps = viewStubUnusedApps;
    }

    /**
     * Returns the same LinearLayout given to the constructor; no new view is created.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}
