package code.ui._base.support;

import android.content.Intent;

/**
 * Контракт для обработки результатов, пришедших в активити.
 */
public interface ActivityCallbacks {

	/**
	 * Вызывается при закрытии диалога.
	 *
	 * @param requestCode код запроса
	 */
	void onDialogClosed(int requestCode);

	/**
	 * @param requestCode код запроса
	 * @param resultCode  код результата
	 * @param extras      данные результата
	 *
	 * @return {@code true}, если результат обработан, иначе {@code false}
	 */
	boolean onActivityResult(int requestCode, int resultCode, Intent extras);

	/**
	 * RateAppDelegate treats this like a closed prompt and reports false.
	 */
	void onCancel();
}
