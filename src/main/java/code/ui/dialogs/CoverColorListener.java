/*
 * Glide listener that sets the background colour of the file details dialog's front image:
 * image_cover_color when the image loads, white_40 when loading fails.
 */
package code.ui.dialogs;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.databinding.DialogFragmentUniversalFileDetailsBinding;
import code.utils.FileSizeHelper;

/**
 * Подбирает цвет фона обложки по результату загрузки.
 */
public final class CoverColorListener implements RequestListener<Drawable> {

	public final UniversalFileDetailsDialog dialog;

	public CoverColorListener(UniversalFileDetailsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
			DataSource dataSource, boolean isFirstResource) {
		// The binding is fetched from the dialog each time a callback fires, not when the listener
		// is built.
		DialogFragmentUniversalFileDetailsBinding binding = dialog.getBinding();
		FileSizeHelper dimensionValues = FileSizeHelper.INSTANCE;
		int color = dimensionValues.getColor2(R.color.image_cover_color);
		binding.imageFront.setBackgroundColor(color);
		// Returning false lets Glide go on and put the drawable into its target; true would tell
		// Glide the listener had handled it.
		return false;
	}

	@Override
	public final boolean onLoadFailed(GlideException pException, Object model, Target<Drawable> target,
			boolean isFirstResource) {
		DialogFragmentUniversalFileDetailsBinding binding = dialog.getBinding();
		FileSizeHelper dimensionValues = FileSizeHelper.INSTANCE;
		int color = dimensionValues.getColor2(R.color.white_40);
		binding.imageFront.setBackgroundColor(color);
		// Also false, so Glide still goes on with its own failure handling after the colour is
		// set.
		return false;
	}
}
