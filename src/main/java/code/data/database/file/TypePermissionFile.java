/*
 * Integer codes for file permission kinds, with UNDEFINED at -1 kept apart from NONE at 0; the
 * Companion repeats the same four values for Kotlin-style access through its single instance.
 */
package code.data.database.file;

public interface TypePermissionFile {
    public static final int NONE = 0;
    public static final int READ = 1;
    public static final int UNDEFINED = -1;
    public static final int WRITE = 2;
    public static final Companion COMPANION = Companion.$$INSTANCE;

    public static final class Companion {
        public static final int NONE = 0;
        public static final int READ = 1;
        public static final int UNDEFINED = -1;
        public static final int WRITE = 2;
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
