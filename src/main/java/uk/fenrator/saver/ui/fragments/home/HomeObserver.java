/*
 * One LiveData observer class whose type selects how the Home fragment reacts to a new value. The
 * cases handle network availability (0), login state (1), a refresh flag (2) and a permission
 * grant (3); any other type takes a list of frequent-profile owners. Boolean values are
 * auto-unboxed, so those cases need non-null values. Most branches call back into HomeFragment or
 * its view models rather than holding state themselves.
 */
package uk.fenrator.saver.ui.fragments.home;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.data.remote.models.ResponsePost;
import uk.fenrator.saver.ui.viewModels.PendingDownload;
import adapters.FrequentProfilesAdapter;

public final class HomeObserver implements Observer {
    public final int type;
    public final HomeFragment fragment;

    public HomeObserver(HomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.type) {
            case 0: {
                Boolean isNetworkAvailable = (Boolean) value;
                // Both conditions must hold: a lost network, or a logged-out user, leaves ads and
                // posts untouched.
                if (isNetworkAvailable && fragment.getMainViewModel().isLoggedIn()) {
                    fragment.loadAds();
                    fragment.refreshPosts(false);
                }
                return;
            }
            case 1: {
                Boolean isLoggedIn = (Boolean) value;
                if (isLoggedIn) {
                    // A pending skip flag suppresses exactly one load.
                    if (!fragment.getHomeViewModel().isStarted) {
                        fragment.refreshPosts(false);
                    } else {
                        // Clearing the flag means the next true login value loads posts again.
                        fragment.getHomeViewModel().isStarted = false;
                    }
                }
                return;
            }
            case 2: {
                Boolean refreshing = (Boolean) value;
                if (refreshing) {
                    // fetchPost runs only when pasteUrl(false) returns true; the reel tray reload
                    // does not depend on it.
                    if (fragment.pasteUrl(false)) {
                        fragment.fetchPost(true);
                    }
                    if (fragment.getMainViewModel().isLoggedIn()) {
                        // Both handlers clear HomeViewModel.loading, so a success or a failure
                        // ends the refresh.
                        fragment.getMainViewModel().loadReelTray(true, new ReelTrayHandler(fragment), new LoadFailureHandler(fragment));
                    }
                }
                return;
            }
            case 3: {
                Boolean permissionsGranted = (Boolean) value;
                if (permissionsGranted) {
                    // Without a pending post, a permission grant starts no download.
                    PendingDownload pendingState = fragment.getHomeViewModel().pendingPost;
                    if (pendingState != null) {
                        ResponsePost post = pendingState.post;
                        if (post != null) {
                            fragment.getHomeViewModel().startDownload(post, fragment.getRefreshDownloadsCallback(), fragment.getShowMessageHandler());
                        }
                    }
                }
                return;
            }
            default: {
                // The raw List is passed unchecked straight to the adapter.
                List owners = (List) value;
                FrequentProfilesAdapter adapter = fragment.frequentProfilesAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("frequentProfilesAdapter");
                    throw null;
                }
                adapter.submit(owners);
                return;
            }
        }
    }
}
