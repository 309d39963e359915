/*
 * Mutable pair with no explicit constructor: descName starts null, descScore 0.
 */
package com.lorlebex.sdk.data;

/**
 * A malware description: its name and score.
 */
public final class DescEntry {

    public String descName;

    public int descScore;
}
