/*
 * Handles a tap on a reel in the stories tray by opening that reel owner's stories. It reads the
 * reel's user, puts the username under "title" and the user object under "user" in a Bundle, and
 * navigates from StoriesFragment to the user stories screen through the fragment's NavController.
 */
package uk.fenrator.saver.ui.fragments.stories;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.R;
import uk.fenrator.saver.data.remote.models.User;

import adapters.ReelTrayAdapter;
import uk.fenrator.saver.data.remote.models.Reel;

public final class OpenUserStoriesListener implements ReelTrayAdapter.OnUserClickListener {
    public final StoriesFragment fragment;

    public OpenUserStoriesListener(final StoriesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onUserClick(final int position, final Reel reel) {
        final User user = reel.user;
        // Reels without a user are ignored, so no navigation happens.
        if (user == null) {
            return;
        }
        final StoriesFragment fragment = this.fragment;
        final String username = user.username;
        // A null username throws here, before any bundle is built or navigation starts.
        Intrinsics.checkNotNullParameter(username, "title");
        final NavController navController = NavHostFragment.findNavController(fragment);
        final Bundle bundle = new Bundle();
        bundle.putString("title", username);
        // User is stored as Parcelable if it implements it, else as Serializable, else the
        // exception is thrown; the choice is fixed by the class, not the value.
        if (Parcelable.class.isAssignableFrom(User.class)) {
            bundle.putParcelable("user", (Parcelable) user);
        }
        else {
            if (!Serializable.class.isAssignableFrom(User.class)) {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(User.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            bundle.putSerializable("user", (Serializable) (Object) user);
        }
        navController.navigate(R.id.action_storiesFragment_to_userStoriesFragment, bundle, null);
    }
}
