// Stand-in for the lazy set of Firebase's component runtime (an outside service): a = providers
// not yet resolved, b = resolved values (null until resolved).
package com.google.firebase.components;

import java.util.Set;

public final class r {
    public final Set<Object> a;
    public Set<Object> b;

    public r(Set<Object> providers) {
        a = providers;
    }
}
