// Stand-in for ComponentFactory of Firebase's component runtime (an outside service).
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
