package code.ui.main_more.file_manager;

import code.di.AppComponent;
import code.di.TaskFactory;
import code.ui.main_more._base.file_manager.BaseFileManagerFragment;
import code.utils.interfaces.IMultimedia;

/**
 * File manager screen, fixed to internal storage.
 */
public final class FileManagerFragment extends BaseFileManagerFragment<FileManagerPresenter> {

    public FileManagerFragment() {
        super(IMultimedia.Type.INTERNAL_STORAGE);
    }

    @Override
    public final void injectDependencies(TaskFactory taskFactory) {
        AppComponent appComponent = taskFactory.appComponent;
        FileManagerPresenterImpl fileManagerPresenter = new FileManagerPresenterImpl(
                AppComponent.provideCloudCache(appComponent),
                appComponent.viewModelFactory.get()
        );
        taskFactory.appCompatHelper.getClass();
        presenter = fileManagerPresenter;
    }

    @Override
    public final void registerView() {
        getPresenter().attachView(this);
    }

}
