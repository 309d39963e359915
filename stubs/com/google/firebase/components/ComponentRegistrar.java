// Stand-in for ComponentRegistrar of Firebase's component runtime (an outside service).
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<b<?>> getComponents();
}
