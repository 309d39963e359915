// Stand-in for an executor class of Firebase's concurrency helpers (an outside service); the app
// only declares fields of this type.
package com.google.firebase.concurrent;

public final class n {
}
