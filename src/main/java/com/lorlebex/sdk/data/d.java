/*
 * Single-constant enum; INTL is the builder's default region.
 */
package com.lorlebex.sdk.data;

/**
 * The cloud scan's service region.
 */
public enum d {
    INTL
}
