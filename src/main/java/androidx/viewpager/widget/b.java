/*
 * A single-method interface: d takes a ScopeEnvironment and an r value and returns an r.
 */
package androidx.viewpager.widget;

import code.di.ScopeEnvironment;

import com.google.android.gms.internal.measurement.r;

// Evaluates an expression of the measurement scripts in a variable scope.
public interface b {
    r d(ScopeEnvironment scope, r expression);
}
