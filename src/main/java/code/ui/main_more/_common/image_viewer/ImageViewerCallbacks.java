/*
 * Callbacks an image viewer host gives its presenter: showing an image URI with a label, the
 * caption, title, address, details and snackbars, a share dialog keyed by a request key, and
 * access to the image view and the current image.
 */
package code.ui.main_more._common.image_viewer;

import androidx.appcompat.widget.AppCompatImageView;

import code.data.GeneralFile;
import code.ui._base.ActivityHost;

/**
 * Interface for communication between views and activities.
 */
public interface ImageViewerCallbacks extends ActivityHost {
    void showImageUri(String uri, String label);

    void showCaption(String path);

    void showSnackbar(String s, String text);

    AppCompatImageView getImageView();

    void showTitle(String title);

    GeneralFile getImage();

    void showShareDialog(String requestKey, String filePath, String mimeType, String title);

    void showDetails(String file, String text);

    void showAddress(String address);
}
