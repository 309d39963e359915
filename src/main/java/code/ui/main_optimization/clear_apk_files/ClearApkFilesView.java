package code.ui.main_optimization.clear_apk_files;

import code.ui.main_optimization._base.optimization.OptimizationPresenter;

import java.util.List;

/**
 * Screen that lists APK files by path string.
 */
public interface ClearApkFilesView extends OptimizationPresenter {

    void showApkFiles(List<String> apkPaths);
}
