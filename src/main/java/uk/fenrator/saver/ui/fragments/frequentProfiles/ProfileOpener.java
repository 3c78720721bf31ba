/*
 * Builds a profile's web address from its username and first hands it to one app package. If that
 * fails, it starts InstaBrowserActivity explicitly, passing the address and a launch mode as
 * extras.
 */
package uk.fenrator.saver.ui.fragments.frequentProfiles;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import adapters.FrequentProfilesAdapter;
import uk.fenrator.saver.data.db.entities.Owner;
import uk.fenrator.saver.ui.activities.InstaBrowserActivity;

/**
 * Opens a tapped profile in the Instagram app, or in the in-app browser (OpenLink) when the app is
 * not installed. The screen has no navigation action to the browser, so it is started directly.
 */
public final class ProfileOpener implements FrequentProfilesAdapter.ProfileClickListener {
    public final FrequentProfilesFragment fragment;

    public ProfileOpener(FrequentProfilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openProfile(int position, Owner owner) {
        // For username alice, the address ends in /alice/ with the trailing slash.
        String url = "https://www.instagram.com/" + owner.username + '/';
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // With the package set, the view intent can reach only that app, so when the app is
        // missing startActivity throws ActivityNotFoundException instead of offering other
        // handlers.
        intent.setPackage("com.instagram.android");
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent browser = new Intent(fragment.requireContext(), InstaBrowserActivity.class);
            // The keys launchMode and url have to match the keys InstaBrowserActivity reads.
            browser.putExtra("launchMode", InstaBrowserActivity.LaunchMode.OpenLink);
            browser.putExtra("url", url);
            fragment.startActivity(browser);
        }
    }
}
