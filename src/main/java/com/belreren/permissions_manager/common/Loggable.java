/*
 * Supplies a default log tag: the enclosing class's simple name for a nested class (Outer for
 * Outer.Inner), otherwise the class's own simple name.
 */
package com.belreren.permissions_manager.common;

public interface Loggable extends Tagged {

    @Override
    default String getTAG() {
        return TagResolver.resolveTag(this);
    }

    public static final class TagResolver {
        public static String resolveTag(Loggable loggable) {
            Class<?> declaringClass = loggable.getClass().getDeclaringClass();
            String simpleName = declaringClass != null ? declaringClass.getSimpleName() : null;
            return simpleName == null ? loggable.getClass().getSimpleName() : simpleName;
        }
    }
}
