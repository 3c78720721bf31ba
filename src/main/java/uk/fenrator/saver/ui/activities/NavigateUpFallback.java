/*
 * Bridges a Kotlin Function0 to the navigation listener: when navigating up finds nothing to go
 * back to, the answer is whatever the provider returns, asked anew each time.
 */
package uk.fenrator.saver.ui.activities;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

/**
 * The fallback for navigating up: answers what the provider returns.
 */
public final class NavigateUpFallback implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0<Boolean> provider;

    public NavigateUpFallback(Function0<Boolean> provider){
        this.provider = provider;
    }

    @Override
    public boolean onNavigateUp() {
        return provider.invoke();
    }
}
