/*
 * Describes an animation by its name, layout resource and text replacements.
 */
package com.belreren.permissions_manager.ui.animation;

import java.util.LinkedHashMap;

public interface AnimationConfig {
    String getAnimationName();

    int getLayoutId();

    LinkedHashMap getTextReplacements();
}
