/*
 * Rebuilds UserStoriesFragment's two arguments from a navigation bundle and checks that each key
 * is present and non-null before it builds the immutable holder. Every failed presence or null
 * check throws IllegalArgumentException naming the argument.
 */
package uk.fenrator.saver.ui.fragments.stories;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import uk.fenrator.saver.data.remote.models.User;

/**
 * UserStoriesFragment's navigation arguments: the title (the username) and the user whose stories
 * are shown, under the keys that the reel-tray listeners write.
 */
public final class UserStoriesFragmentArgs implements NavArgs {
    public final String title;
    public final User user;

    public UserStoriesFragmentArgs(String title, User user) {
        this.title = title;
        this.user = user;
    }

    public static UserStoriesFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The class loader is set before any read, so the bundle can unparcel a User object.
        bundle.setClassLoader(UserStoriesFragmentArgs.class.getClassLoader());
        // The title is checked first, so when both keys are missing the error names title.
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("user")) {
            throw new IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue");
        }
        // Checks User's type at run time; it can fail only when User is neither Parcelable nor
        // Serializable, and then it fails for every bundle.
        if (!Parcelable.class.isAssignableFrom(User.class) && !Serializable.class.isAssignableFrom(User.class)) {
            throw new UnsupportedOperationException(Intrinsics.stringPlus(User.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
        }
        // A stored value of another type fails here with ClassCastException rather than with an
        // argument error.
        User user = (User) bundle.get("user");
        if (user == null) {
            throw new IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.");
        }
        return new UserStoriesFragmentArgs(title, user);
    }
}
