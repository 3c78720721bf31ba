/*
 * Supplies a Kotlin zero-argument function that yields false, through one shared static instance.
 */
package uk.fenrator.saver.ui.activities;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared instance whose invoke() always returns Boolean false.
 */
public final class FalseProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final FalseProvider instance = new FalseProvider();

    public FalseProvider() {
        // Lambda takes the function's arity, zero here to match Function0.
        super(0);
    }

    @Override
    public Boolean invoke() {
        return false;
    }
}
