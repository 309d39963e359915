/*
 * Glide listener for the same front image. When an image loads, it lays the bg_video_preview_cover
 * drawable over it. When loading fails, it paints the white_40 background as CoverColorListener
 * does.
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

public final class CoverForegroundListener implements RequestListener<Drawable> {

	public final UniversalFileDetailsDialog dialog;

	public CoverForegroundListener(UniversalFileDetailsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
			DataSource dataSource, boolean isFirstResource) {
		DialogFragmentUniversalFileDetailsBinding binding = dialog.getBinding();
		FileSizeHelper dimensionValues = FileSizeHelper.INSTANCE;
		Drawable coverForeground = dimensionValues.getDrawable(R.drawable.bg_video_preview_cover);
		// A foreground is drawn above the view's content, so the cover sits over the loaded image
		// rather than behind it.
		binding.imageFront.setForeground(coverForeground);
		// False, so Glide still sets the loaded drawable on the target.
		return false;
	}

	@Override
	public final boolean onLoadFailed(GlideException pException, Object model, Target<Drawable> target,
			boolean isFirstResource) {
		DialogFragmentUniversalFileDetailsBinding binding = dialog.getBinding();
		FileSizeHelper dimensionValues = FileSizeHelper.INSTANCE;
		// Same failure colour as CoverColorListener, so both listeners leave the image looking the
		// same after an error.
		int color = dimensionValues.getColor2(R.color.white_40);
		binding.imageFront.setBackgroundColor(color);
		return false;
	}
}
