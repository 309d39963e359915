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
}
