package code.ui.main_more._common.image_viewer;

import androidx.viewpager.widget.ViewPager;

import code.data.GeneralFile;
import code.databinding.SettingsScreenBinding;

import java.util.ArrayList;

/**
 * Page change listener for the image viewer — keeps track of the image
 * on the current page.
 */
public final class ImageViewerPageListener implements ViewPager.OnPageChangeListener {
    public final ImageViewerActivity activity;

    public ImageViewerPageListener(ImageViewerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float v1, int v2) { }

    /** Takes the image of the current page and refreshes the copy action. */
    @Override
    public void onPageSelected(int i) {
        ImageViewerAdapter adapter = activity.getPagerAdapter();
        ArrayList<GeneralFile> images;
        GeneralFile image;
        if (adapter != null && (images = adapter.getImages()) != null) {
            // The index comes from the pager's current item, not from the callback argument.
            image = images.get(((SettingsScreenBinding) activity.getLayout()).viewPager.getCurrentItem());
        } else {
            // Without an adapter or image list, image becomes null before setupCopyAction runs.
            image = null;
        }
        activity.image = image;
        activity.setupCopyAction();
    }

    @Override
    public void onPageScrollStateChanged(int i) { }
}
