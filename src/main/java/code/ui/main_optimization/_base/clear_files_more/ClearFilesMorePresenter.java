/*
 * Same contract as ClearFilesPresenter, under a separate type with no added members.
 */
package code.ui.main_optimization._base.clear_files_more;

import code.ui.main_optimization._base.clear_files.ClearFilesPresenter;

public interface ClearFilesMorePresenter extends ClearFilesPresenter {
}
