package code.data.database.file;

import androidx.activity.e;

import code.data.FileItem;

/**
 * Shared accessors for stored file and folder entries. isFile has no setter here, so its value
 * cannot be changed through this interface.
 */
public interface BaseFile {
    long getId();

    void setId(long id);

    String getName();

    void setName(String name);

    long getParentId();

    void setParentId(long parentId);

    boolean isFile();

    long getSize();

    void setSize(long size);

    long getDateAdded();

    void setDateAdded(long dateAdded);

    long getDateChanged();

    void setDateChanged(long dateChanged);

    int getPermissions();

    void setPermissions(int permissions);

    String getPath();

    void setPath(String path);

    long getDateSync();

    void setDateSync(long dateSync);

    FileItem toFileItem();

    String getFullName();

    /**
     * Static holder for the body of getFullName. It takes the instance explicitly, so implementers
     * can delegate to it.
     */
    final class DefaultImpls {
        public static String getFullName(BaseFile baseFile) {
            return e.l(baseFile.getPath(), "/", baseFile.getName());
        }
    }
}
