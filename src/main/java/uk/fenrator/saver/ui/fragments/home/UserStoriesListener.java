/*
 * Handles a tap in the reel tray by opening the user stories screen for the reel's user. The
 * Bundle is built by hand: the username goes under "title" and the User object under "user", then
 * the action is started from the home fragment's NavController. Reels with no user are ignored.
 */
package uk.fenrator.saver.ui.fragments.home;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import adapters.ReelTrayAdapter;

import uk.fenrator.saver.data.remote.models.Reel;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.R;
import uk.fenrator.saver.data.remote.models.User;

public final class UserStoriesListener
implements ReelTrayAdapter.OnUserClickListener {
    public final HomeFragment fragment;

    public UserStoriesListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onUserClick(int position, Reel reel) {
        User user = reel.user;
        if (user != null) {
            HomeFragment homeFragment = this.fragment;
            String title = user.username;
            // A null username throws here, before any navigation happens.
            Intrinsics.checkNotNullParameter(title, "title");
            NavController navController = NavHostFragment.findNavController(homeFragment);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            // As in the action classes, the branch depends on User's declared class, not on the
            // instance.
            if (Parcelable.class.isAssignableFrom(User.class)) {
                bundle.putParcelable("user", user);
            } else if (Serializable.class.isAssignableFrom(User.class)) {
                bundle.putSerializable("user", (Serializable)(Object)user);
            } else {
                throw new UnsupportedOperationException(Intrinsics.stringPlus(User.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
            }
            // No NavOptions are passed, so the options defined for the action in the navigation
            // graph apply.
            navController.navigate(R.id.action_homeFragment_to_userStoriesFragment, bundle, null);
        }
    }
}
