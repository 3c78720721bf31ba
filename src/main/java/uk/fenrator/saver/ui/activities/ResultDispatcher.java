/*
 * A single LiveData observer class shared by five screens. Each constructor stores its screen as
 * target together with a kind from 0 to 4, and onChanged switches on kind to cast both the target
 * and the observed value. The value's type therefore depends on kind: a Boolean login flag, an
 * IntentSender, a list of profile owners, or a Boolean permission result. A value of any other
 * type raises ClassCastException at the cast.
 */
package uk.fenrator.saver.ui.activities;

import android.app.Activity;
import android.content.IntentSender;
import android.view.View;

import androidx.activity.ComponentActivity;

import java.util.List;

import adapters.FrequentProfilesAdapter;
import app.databinding.FrequentProfilesBinding;
import uk.fenrator.saver.data.remote.models.ResponseStory;
import androidx.lifecycle.Observer;
import uk.fenrator.saver.ui.viewModels.PendingDownload;
import kotlin.jvm.internal.Intrinsics;
import uk.fenrator.saver.data.remote.models.User;
import uk.fenrator.saver.ui.fragments.frequentProfiles.FrequentProfilesFragment;
import uk.fenrator.saver.ui.fragments.stories.StoriesViewModel;
import uk.fenrator.saver.ui.fragments.stories.UserStoriesFragment;

public final class ResultDispatcher implements Observer{
    /**
     * Fixed by the constructor that was used; kind 4 falls through to the default branch.
     */
    public final int kind;
    public final Object target;

    public ResultDispatcher(InstaBrowserActivity activity){
        kind = 0;
        target = activity;
    }

    public ResultDispatcher(MainActivity activity){
        kind = 1;
        target = activity;
    }

    public ResultDispatcher(PreviewActivity activity){
        kind = 2;
        target = activity;
    }

    public ResultDispatcher(FrequentProfilesFragment frequentProfilesFragment){
        kind = 3;
        target = frequentProfilesFragment;
    }

    public ResultDispatcher(UserStoriesFragment fragment){
        kind = 4;
        target = fragment;
    }

    @Override
    public final void onChanged(Object result) {
        switch (kind) {
            case 0: {
                Activity activity = (InstaBrowserActivity)target;
                final Boolean isLoggedIn = (Boolean) result;
                // Throws if the observed flag is null, before it is unboxed.
                Intrinsics.checkNotNullExpressionValue(isLoggedIn, "isLoggedIn");
                // Only a true value closes the browser; false leaves it open.
                if (isLoggedIn) {
                    activity.finish();
                }
                break;
            }
            case 1: {
                ComponentActivity activity = (MainActivity)target;
                final IntentSender intentSender = (IntentSender) result;
                try {
                    // Launches the sender's pending UI with no fill-in intent or flag changes; the
                    // result comes back through onActivityResult with request code 11111.
                    activity.startIntentSenderForResult(intentSender, 11111, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    // The checked exception is rethrown unchecked, so a cancelled sender crashes
                    // the observer callback instead of being ignored.
                    throw new RuntimeException(e);
                }
                break;
            }
            case 2: {
                ComponentActivity activity = (PreviewActivity)target;
                final IntentSender intentSender = (IntentSender) result;
                try {
                    // Same launch as kind 1, here from the preview screen and with the same
                    // request code.
                    activity.startIntentSenderForResult(intentSender, 11111, null, 0, 0, 0, null);
                } catch (IntentSender.SendIntentException e) {
                    throw new RuntimeException(e);
                }
                break;
            }
            case 3: {
                FrequentProfilesFragment frequentProfilesFragment = (FrequentProfilesFragment)target;
                final List owners = (List) result;
                Intrinsics.checkNotNullExpressionValue(owners, "owners");
                // A non-empty list goes to the adapter; an empty list shows the prompt text
                // instead and leaves the adapter's current content untouched.
                if (!owners.isEmpty()) {
                    FrequentProfilesAdapter frequentProfilesAdapter = frequentProfilesFragment.frequentProfilesAdapter;
                    if (frequentProfilesAdapter != null) {
                        frequentProfilesAdapter.submit(owners);
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("frequentProfilesAdapter");
                        throw null;
                    }
                }
                else {
                    FrequentProfilesBinding frequentProfilesBinding = frequentProfilesFragment.binding;
                    if (frequentProfilesBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    frequentProfilesBinding.tvPrompt.setVisibility(View.VISIBLE);
                }
                break;
            }
            default: {
                UserStoriesFragment fragment = (UserStoriesFragment)target;
                final Boolean permissionsGranted = (Boolean) result;
                Intrinsics.checkNotNullExpressionValue(permissionsGranted, "permissionsGranted");
                // A download runs only when permission was granted and the view model still holds
                // a pending download with a story; otherwise nothing happens.
                if (permissionsGranted){
                    PendingDownload state = fragment.getStoriesViewModel().pendingStory;
                    if(state!=null){
                        ResponseStory story = state.story;
                        if(story!=null){
                            StoriesViewModel storiesViewModel = fragment.getStoriesViewModel();
                            User user = fragment.user;
                            // The fragment's user must be set by now, or this throws
                            // UninitializedPropertyAccessException.
                            if (user == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("user");
                                throw null;
                            }
                            // Passes the fragment's own success and error callbacks so the
                            // download result reaches the fragment.
                            storiesViewModel.downloadStory(user, story, fragment.onStoryDownloaded, fragment.onDownloadError);
                        }
                    }
                }
                break;
            }
        }
    }
}
