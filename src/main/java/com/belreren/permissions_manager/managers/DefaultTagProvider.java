/*
 * Singleton whose tag goes through the shared resolver; since the class is top-level, the tag is
 * its own simple name.
 */
package com.belreren.permissions_manager.managers;

import com.belreren.permissions_manager.common.Loggable;

public final class DefaultTagProvider implements Loggable {
    public static final DefaultTagProvider INSTANCE = new DefaultTagProvider();

    @Override
    public final String getTAG() {
        return Loggable.TagResolver.resolveTag(this);
    }
}
