// Stand-in for Provider of Firebase's component runtime (an outside service).
package com.google.firebase.inject;

public interface b {
    Object get();
}
