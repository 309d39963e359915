package code.ui.dialogs;

import android.graphics.drawable.Drawable;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.databinding.ExpandableSheetBinding;
import code.utils.FileSizeHelper;

/**
 * Adds the video preview cover as a foreground after a successful load. On failure it sets the
 * white_40 background, as CoverColorListener does.
 */
public final class CoverForegroundListener implements com.bumptech.glide.request.f<Drawable> {

	public final UniversalFileDetailsDialog dialog;

	public CoverForegroundListener(UniversalFileDetailsDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void e(Drawable resource) {
		ExpandableSheetBinding binding = dialog.getBinding();
		FileSizeHelper dimensionValues = FileSizeHelper.INSTANCE;
		// Set only on success, so failed loads never get this foreground from here.
		Drawable coverForeground = dimensionValues.getDrawable(R.drawable.bg_video_preview_cover);
		binding.endIcon.setForeground(coverForeground);
	}

	@Override
	public final void c(com.bumptech.glide.load.engine.r pException) {
		ExpandableSheetBinding binding = dialog.getBinding();
		FileSizeHelper dimensionValues = FileSizeHelper.INSTANCE;
		int color = dimensionValues.getColor2(R.color.white_40);
		binding.endIcon.setBackgroundColor(color);
	}
}
