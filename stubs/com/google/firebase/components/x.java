// Stand-in for the restricted component container of Firebase's component runtime (an outside
// service); the app's code only passes it on.
package com.google.firebase.components;

public final class x implements ComponentContainer {
}
