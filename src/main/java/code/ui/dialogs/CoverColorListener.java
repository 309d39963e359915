package code.ui.dialogs;

import android.graphics.drawable.Drawable;

import antivirus.virus.cleaner.clean.vpn.booster.R;

import code.databinding.ExpandableSheetBinding;
import code.utils.FileSizeHelper;

/**
 * Подбирает цвет фона обложки по результату загрузки.
 */
public final class CoverColorListener implements com.bumptech.glide.request.f<Drawable> {

	public final UniversalFileDetailsDialog dialog;

	public CoverColorListener(UniversalFileDetailsDialog dialog) {
		this.dialog = dialog;
	}

	/**
	 * Success and failure set different endIcon backgrounds; the loaded drawable itself is not
	 * used here.
	 */
	@Override
	public final void e(Drawable resource) {
		ExpandableSheetBinding binding = dialog.getBinding();
		FileSizeHelper dimensionValues = FileSizeHelper.INSTANCE;
		int color = dimensionValues.getColor2(R.color.image_cover_color);
		binding.endIcon.setBackgroundColor(color);
	}

	/**
	 * On a failed load the white_40 color is used instead of image_cover_color.
	 */
	@Override
	public final void c(com.bumptech.glide.load.engine.r pException) {
		ExpandableSheetBinding binding = dialog.getBinding();
		FileSizeHelper dimensionValues = FileSizeHelper.INSTANCE;
		int color = dimensionValues.getColor2(R.color.white_40);
		binding.endIcon.setBackgroundColor(color);
	}
}
