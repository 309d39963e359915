/*
 * Contract for objects that expose a string tag for logging.
 */
package com.belreren.permissions_manager.common;

public interface Tagged {
    String getTAG();
}
