/*
 * Copies a registrar's components into a new list. Each component that has a name is rebuilt with
 * a factory of type a, made from that name and the original component. Components without a name
 * pass through unchanged.
 */
package com.google.firebase.tracing;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.f;
import com.google.firebase.components.l;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class b implements f {
    @Override
    public final List<com.google.firebase.components.b<?>> a(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList<>();
        for (com.google.firebase.components.b<?> component : componentRegistrar.getComponents()) {
            String name = component.a;
            if (name != null) {
                // Rebuild the component with a factory that wraps the original one
                a tracedFactory = new a(name, component);
                // Interfaces, dependencies, instantiation, type and events are copied from the
                // original, so only the factory differs.
                int type = component.e;
                Set events = component.g;
                Set interfaces = component.b;
                Set<l> dependencies = component.c;
                int instantiation = component.d;
                component = new com.google.firebase.components.b<>(name, interfaces, dependencies, instantiation, type,
                        tracedFactory, events);
            }
            // The output keeps the order and count of getComponents, e.g. three input components
            // give three output entries.
            arrayList.add(component);
        }
        return arrayList;
    }
}
