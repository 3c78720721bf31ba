/*
 * One click listener shared by several Home screen views, with type choosing the action. Type 0
 * opens the in-app browser in login mode, and any type not listed navigates to frequent profiles.
 * Type 1 clears the URL field, and types 2 and 3 hand off to the fragment's pasteUrl and
 * fetchPost. Types 4 and 5 read the media id of the post selected in HomeViewModel and pass it to
 * the repository database or to MainViewModel.loadPost, each with a callback bound to the
 * fragment.
 */
package uk.fenrator.saver.ui.fragments.home;

import app.databinding.HomeBinding;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.activities.InstaBrowserActivity;
import uk.fenrator.saver.ui.viewModels.MainViewModel;
import uk.fenrator.saver.data.remote.models.ResponsePost;
import uk.fenrator.saver.data.remote.models.Graphql;
import uk.fenrator.saver.data.remote.models.ShortcodeMedia;

public final class HomeClickListener implements View.OnClickListener {
   public final HomeFragment fragment;
   /**
    * Fixed per listener at construction; picks a branch of the switch in onClick.
    */
   public final int type;

   public HomeClickListener(HomeFragment fragment, int type) {
      this.type = type;
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      // Only read by case 5.
      ShortcodeMedia currentMedia = null;
      switch (this.type) {
         case 0: {
            // Opens the in-app browser for logging in.
            InstaBrowserActivity.LaunchMode mode = InstaBrowserActivity.LaunchMode.Login;
            NavController controller = NavHostFragment.findNavController(fragment);
            Bundle bundle = new Bundle();
            // Java enums are always Serializable, so LaunchMode takes the putSerializable branch
            // unless it also implements Parcelable, and the exception is not reached.
            if (Parcelable.class.isAssignableFrom(InstaBrowserActivity.LaunchMode.class)) {
               bundle.putParcelable("launchMode", (Parcelable) (Object) mode);
            } else {
               if (!Serializable.class.isAssignableFrom(InstaBrowserActivity.LaunchMode.class)) {
                  throw new UnsupportedOperationException(Intrinsics.stringPlus(InstaBrowserActivity.LaunchMode.class.getName(),
                        " must implement Parcelable or Serializable or must be an Enum."));
               }
               bundle.putSerializable("launchMode", mode);
            }
            // The url argument is the four-character text "null", not a null reference.
            bundle.putString("url", "null");
            controller.navigate(R.id.action_homeFragment_to_instaBrowserActivity, bundle, null);
            return;
         }
         case 1: {
            HomeBinding binding = fragment.binding;
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            binding.edtInstagramUrl.setText("");
            return;
         }
         case 2:
            fragment.pasteUrl(true);
            return;
         case 3:
            // Set before fetchPost so that the load already sees it.
            fragment.isBusy = true;
            fragment.fetchPost(false);
            return;
         case 4: {
            ResponsePost post = fragment.getHomeViewModel().selectedItem.getValue();
            ShortcodeMedia shortcodeMedia;
            Graphql graphql;
            // Any missing link in post, graphql, shortcodeMedia or id ends the click with no
            // request sent.
            if (post != null && (graphql = post.graphql) != null) {
               shortcodeMedia = graphql.shortcodeMedia;
            } else {
               shortcodeMedia = null;
            }
            if (shortcodeMedia != null) {
               String id = shortcodeMedia.id;
               if (id != null) {
                  MainViewModel model = fragment.getMainViewModel();
                  // The result arrives through PostPreviewCallback, not through this method.
                  model.repository.database.fetchPostDetails(id, new PostPreviewCallback(fragment));
               }
            }
            return;
         }
         case 5: {
            ResponsePost post = fragment.getHomeViewModel().selectedItem.getValue();
            if (post != null) {
               Graphql graphql = post.graphql;
               if (graphql != null) {
                  currentMedia = graphql.shortcodeMedia;
               }
            }
            if (currentMedia != null) {
               String id = currentMedia.id;
               if (id != null) {
                  // Same guards as case 4, but the id goes to MainViewModel.loadPost instead of
                  // the repository.
                  fragment.getMainViewModel().loadPost(id, new HomeResultCallback(fragment));
               }
            }
            return;
         }
         default: {
            // Catches every type other than 0 to 5, negatives included.
            NavController controller = NavHostFragment.findNavController(fragment);
            controller.navigate(R.id.action_homeFragment_to_frequentProfilesFragment, new Bundle(), null);
            return;
         }
      }
   }
}
