/*
 * Handles two separate clicks, chosen by the index its constructor fixes. One is the list
 * preference dialog's confirm button, which calls Callback.onPositive and then dismisses that
 * dialog. The other is a button in the stories fragment, which navigates away with the Login
 * launch mode.
 */
package app.dialogs;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.activities.InstaBrowserActivity;
import uk.fenrator.saver.ui.fragments.stories.StoriesFragment;

// index 0 serves the list preference dialog's button, index 1 the stories fragment
public final class StoriesClickListener implements View.OnClickListener {

    public final int index;
    /**
     * Held as Object, and onClick casts it back according to index. Each constructor sets index
     * together with target, so the cast matches the type passed in.
     */
    public final Object target;

    public StoriesClickListener(ListPreferenceDialogFragment f) {
        this.index = 0;
        this.target = f;
    }

    public StoriesClickListener(StoriesFragment f) {
        this.index = 1;
        this.target = f;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                ListPreferenceDialogFragment f = (ListPreferenceDialogFragment) this.target;
                ListPreferenceDialogFragment.Callback listener = f.listener;
                if (listener != null) {
                    listener.onPositive();
                }
                f.dismissAllowingStateLoss();
                break;
            }
            default: {
                StoriesFragment fragment = (StoriesFragment) this.target;
                InstaBrowserActivity.LaunchMode launchMode = InstaBrowserActivity.LaunchMode.Login;
                NavController controller = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                // The argument is packed by its type: as a Parcelable when the launch mode type is
                // one, otherwise as a Serializable, and anything else throws. The url argument is
                // a fixed string.
                if (Parcelable.class.isAssignableFrom(InstaBrowserActivity.LaunchMode.class)) {
                    bundle.putParcelable("launchMode", (Parcelable) (Object) launchMode);
                } else if (Serializable.class.isAssignableFrom(InstaBrowserActivity.LaunchMode.class)) {
                    bundle.putSerializable("launchMode", launchMode);
                } else {
                    throw new UnsupportedOperationException(Intrinsics.stringPlus(InstaBrowserActivity.LaunchMode.class.getName(), " must implement Parcelable or Serializable or must be an Enum."));
                }
                bundle.putString("url", "null");
                // Navigates with the action from the stories fragment's navigation graph, passing
                // the bundle and no NavOptions.
                controller.navigate(R.id.action_storiesFragment_to_instaBrowserActivity, bundle, null);
                break;
            }
        }
    }
}
