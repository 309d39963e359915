/*
 * Abstract base for date-field watchers: both fields are final and set once by the constructor,
 * and each subclass must implement a().
 */
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;

import java.text.DateFormat;

/**
 * Watches a date field: c is the format the text must follow and b the field's layout; a() runs
 * when the text is no valid date.
 */
public abstract class d {
    public final DateFormat c;
    public final TextInputLayout b;

    protected d(DateFormat format, TextInputLayout layout) {
        this.c = format;
        this.b = layout;
    }

    public abstract void a();
}
