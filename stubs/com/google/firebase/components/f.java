// Stand-in for the registrar processor interface of Firebase's component runtime (an outside
// service).
package com.google.firebase.components;

import java.util.List;

public interface f {
    List<b<?>> a(ComponentRegistrar registrar);
}
