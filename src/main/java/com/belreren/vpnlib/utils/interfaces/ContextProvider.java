/*
 * Lets implementations hand out an Android Context on request through getContext.
 */
package com.belreren.vpnlib.utils.interfaces;

import android.content.Context;

public interface ContextProvider {
    Context getContext();
}
