/*
 * Hands out a new TrashFinder on each get(); the holder's static field is the single shared
 * provider instance.
 */
package code.jobs.tasks.cleaner;

public final class TrashFinderProvider implements dagger.internal.c {
    @Override // javax.inject.Provider
    public final Object get() {
        return new TrashFinder();
    }

    public static final class TrashFinderHolder {
        public static final TrashFinderProvider instance = new TrashFinderProvider();
    }
}
