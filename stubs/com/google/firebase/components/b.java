// Stand-in for the obfuscated Component of Firebase's component runtime (an outside service):
// a = name, b = provided interfaces, c = dependencies, d = instantiation, e = type, f = factory,
// g = published events.
package com.google.firebase.components;

import java.util.Set;

public final class b<T> extends Component<T> {

    public final String a;
    public final Set b;
    public final Set<l> c;
    public final int d;
    public final int e;
    public final ComponentFactory<T> f;
    public final Set g;

    public b(String name, Set interfaces, Set<l> dependencies, int instantiation, int type,
            ComponentFactory<T> factory, Set events) {
        a = name;
        b = interfaces;
        c = dependencies;
        d = instantiation;
        e = type;
        f = factory;
        g = events;
    }

    @Override
    public ComponentFactory<T> getFactory() {
        return f;
    }
}
