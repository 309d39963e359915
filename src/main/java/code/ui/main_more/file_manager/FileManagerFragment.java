/*
 * Fragment that shows the file manager for internal storage. It builds its presenter from the app
 * component's cloud cache and a view-model factory, then attaches itself as the view once the
 * layout is set up.
 */
package code.ui.main_more.file_manager;

import code.di.AppComponent;
import code.di.TaskFactory;
import code.ui.main_more._base.file_manager.BaseFileManagerFragment;
import code.utils.interfaces.IMultimedia;

public final class FileManagerFragment extends BaseFileManagerFragment<FileManagerPresenter> {

    public FileManagerFragment() {
        // The fixed media type passed to the base class selects internal storage for this screen.
        super(IMultimedia.Type.INTERNAL_STORAGE);
    }

    @Override
    public final void setupComponent(TaskFactory taskFactory) {
        AppComponent appComponent = taskFactory.appComponent;
        // The presenter must exist before setupLayout runs, because setupLayout attaches the view
        // through getPresenter().
        FileManagerPresenter2 fileManagerPresenter = new FileManagerPresenter2(
                AppComponent.provideCloudCache(appComponent),
                appComponent.viewModelFactory.get()
        );
        taskFactory.appCompatHelper.getClass();
        presenter = fileManagerPresenter;
    }

    @Override
    public final void setupLayout() {
        // Attaching here, after the layout exists, lets the presenter push results straight into
        // the view.
        getPresenter().attachView(this);
    }

}
