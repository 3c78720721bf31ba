/*
 * Declares the call that injects a PageFragment's dependencies from a component.
 */
package uk.fenrator.saver.ui.fragments.preview;

public interface PageFragmentInjector {
    void injectPageFragment(PageFragment fragment);
}
