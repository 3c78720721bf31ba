/*
 * Opens a frequent profile when its row is clicked. The profile url is built from the owner's
 * username, and the Instagram app is tried first; on ActivityNotFoundException it navigates to the
 * in-app browser in OpenLink mode with that url. The fragment is used both to start the activity
 * and to find its NavController.
 */
package uk.fenrator.saver.ui.fragments.home;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import adapters.FrequentProfilesAdapter;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.activities.InstaBrowserActivity;
import uk.fenrator.saver.data.db.entities.Owner;

public final class InstagramProfileOpener implements FrequentProfilesAdapter.ProfileClickListener {
    public final HomeFragment fragment;

    public InstagramProfileOpener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void openProfile(int position, Owner owner) {
        String url = new StringBuilder("https://www.instagram.com/").append(owner.username).append('/').toString();
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Limiting the intent to the Instagram app makes startActivity throw
        // ActivityNotFoundException when that app is absent.
        intent.setPackage("com.instagram.android");

        // Only ActivityNotFoundException is caught, so any other failure from startActivity
        // reaches the click handler.
        try {
            fragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Falls back to the in-app browser when the Instagram app is missing.
            InstaBrowserActivity.LaunchMode mode = InstaBrowserActivity.LaunchMode.OpenLink;
            NavController controller = NavHostFragment.findNavController(this.fragment);
            Bundle bundle = new Bundle();
            // If LaunchMode were neither Parcelable nor Serializable, the fallback itself would
            // throw UnsupportedOperationException instead of opening the browser.
            if (Parcelable.class.isAssignableFrom(InstaBrowserActivity.LaunchMode.class)) {
                bundle.putParcelable("launchMode", (Parcelable) (Object) mode);
            } else {
                if (!Serializable.class.isAssignableFrom(InstaBrowserActivity.LaunchMode.class)) {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(InstaBrowserActivity.LaunchMode.class.getName(),
                            " must implement Parcelable or Serializable or must be an Enum."));
                }

                bundle.putSerializable("launchMode", mode);
            }

            // The same profile url is handed to the browser, so both paths open the same page.
            bundle.putString("url", url);
            // The launchMode and url keys match those HomeClickListener sends to this destination
            // for login.
            controller.navigate(R.id.action_homeFragment_to_instaBrowserActivity, bundle, null);
        }

    }
}
