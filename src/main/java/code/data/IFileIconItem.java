package code.data;

import com.bumptech.glide.signature.ObjectKey;

public interface IFileIconItem {
    String getName();

    String getPath();

    String getAppPackage();

    FileItem.Type getType();

    FilePreview getPreview();

    void setPreview(FilePreview preview);

    ObjectKey getObjectKey();

    final class DefaultImpls {
        public static ObjectKey getObjectKey(IFileIconItem iconItem) {
            // Joins name, package and path with colons, e.g. "a:b:c". A null package appears as
            // the text null. Changing any of the three parts gives a new key.
            return new ObjectKey(iconItem.getName() + ":" + iconItem.getAppPackage() + ":" + iconItem.getPath());
        }
    }
}
