package code.ui.main_more._common.image_viewer;

import code.data.GeneralFile;
import code.ui._base.BaseScreen;

import java.io.IOException;

/**
 * Interface for communication between presenters and view.
 */
public interface ImageViewerView extends BaseScreen<ImageViewerCallbacks> {
    void showImage(GeneralFile f);

    int getCurrentPosition();

    void onFileMissing();

    /**
     * Declares IOException, so saving can fail and callers must handle it.
     */
    void saveImage() throws IOException;

    void setSlideshow(PagerSetupAction setup);

    /** Runs update while a view is attached. */
    void attachViewAndUpdate(kotlin.jvm.functions.Function0<kotlin.Unit> update);

    /** Loads the images of the shown image's folder into the pager. */
    void loadImages();

    /** Shows the details of the current image. */
    void showPagerItems();
}
