/*
 * Declares one method that an implementation runs against a given home fragment.
 */
package uk.fenrator.saver.ui.fragments.home;

public interface HomeFragmentBinder {
    public void injectHomeFragment(HomeFragment fragment);
}
