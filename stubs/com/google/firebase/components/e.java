// Stand-in for the obfuscated ComponentFactory of Firebase's component runtime (an outside
// service).
package com.google.firebase.components;

public interface e {
    Object f(x container);
}
