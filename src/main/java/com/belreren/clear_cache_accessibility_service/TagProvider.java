package com.belreren.clear_cache_accessibility_service;

/**
 * Supplies a log tag: the simple name of the declaring class, or of the class itself.
 */
public interface TagProvider {
    final class DefaultImpls {
        /**
         * For ClearCacheAccessibilityService.Companion this returns
         * "ClearCacheAccessibilityService", since a companion is nested in its class. Top-level
         * classes use their own name.
         */
        public static String getTag(TagProvider provider) {
            Class declaringClass = provider.getClass().getDeclaringClass();
            String simpleName;
            if (declaringClass != null) {
                simpleName = declaringClass.getSimpleName();
            } else {
                simpleName = null;
            }
            return simpleName == null ? provider.getClass().getSimpleName() : simpleName;
        }
    }
}
