// Stand-in for Component of Firebase's component runtime (an outside service); its obfuscated
// form, with the fields, is b.
package com.google.firebase.components;

public abstract class Component<T> {

    public abstract ComponentFactory<T> getFactory();
}
