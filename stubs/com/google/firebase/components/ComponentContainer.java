// Stand-in for ComponentContainer of Firebase's component runtime (an outside service); the app's
// code only passes it on.
package com.google.firebase.components;

public interface ComponentContainer {
}
