/*
 * Extends the optimization view contract with a callback for checking or unchecking one file,
 * identified by its path.
 */
package code.ui.main_optimization._base.clear_files;

import code.ui.main_optimization._base.optimization.OptimizationView;

public interface ClearFilesPresenter extends OptimizationView {
    void onFileChecked(String path, boolean selected);
}
