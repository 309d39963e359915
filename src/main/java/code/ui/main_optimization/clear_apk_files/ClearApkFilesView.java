/*
 * Extends OptimizationPresenter typed by ClearFilesMorePresenter, adding one call that receives
 * file paths as strings.
 */
package code.ui.main_optimization.clear_apk_files;

import code.ui.main_optimization._base.optimization.OptimizationPresenter;

import java.util.List;

public interface ClearApkFilesView extends OptimizationPresenter<code.ui.main_optimization._base.clear_files_more.ClearFilesMorePresenter> {

    void showApkFiles(List<String> apkPaths);
}
