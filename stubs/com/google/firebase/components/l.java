// Stand-in for Dependency of Firebase's component runtime (an outside service); the app's code
// only copies it.
package com.google.firebase.components;

public final class l {
}
