/*
 * Plain holder: j starts null and x at 0 until assigned.
 */
package com.google.android.material.card;

import android.graphics.drawable.Drawable;

/**
 * The check state of a card: j is its checked icon and x the progress of the icon's animation.
 */
public final class b {
    public Drawable j;
    public float x;
}
