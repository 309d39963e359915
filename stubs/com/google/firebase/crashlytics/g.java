// Stand-in for the obfuscated supertype of FirebaseCrashlytics (an outside service); the app only
// declares variables of this type.
package com.google.firebase.crashlytics;

public abstract class g {
}
