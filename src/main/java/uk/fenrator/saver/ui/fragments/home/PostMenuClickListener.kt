/*
 * Handles the popup-menu actions for the post currently selected in the home view model: opening
 * it in the Instagram app or an in-app browser, reposting, copying its link, caption or hashtags,
 * and deleting it. Deletion runs as a chain of callbacks: the confirmation dialog calls
 * DeletePostDialogListener.onPositive, which calls loadPost, then DeletePostFetchCallback, then
 * loadPostMedia, and finally MediaDeletedCallback. Every toast shown here first cancels the one
 * stored in ToastHolder and then replaces it, so a new message from these paths hides the previous
 * one. Below Android R, each toast's message view is looked up so that its text can be centred.
 */
package uk.fenrator.saver.ui.fragments.home

import adapters.PopupMenuAdapter.MenuActionListener
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.findNavController
import uk.fenrator.saver.data.remote.models.ResponsePost
import app.dialogs.AlertDialogFragment
import uk.fenrator.saver.data.db.entities.Post
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.InstaBrowserActivity
import uk.fenrator.saver.ui.activities.MainActivity
import uk.fenrator.saver.utils.ToastHolder
import java.util.regex.Pattern

/**
 * The activity is used for clipboard access and toasts, and the delete branch casts it to
 * MainActivity, so any other activity type would throw there.
 */
class PostMenuClickListener(private val fragment: HomeFragment, private val activity: FragmentActivity):MenuActionListener {

    /**
     * Receives the post reloaded by id for the repost action. A null result, such as a post that
     * was not found, is ignored. Otherwise the post goes to shareRecentPost with the flag set to
     * true.
     */
    class PostReloadCallback(private val fragment: HomeFragment):(Post?) -> Unit{
        override fun invoke(post: Post?) {
            post?.let {
                fragment.shareRecentPost(it,true)
            }
        }
    }


    /**
     * Only the positive (OK) choice starts deletion. The negative choice and dismiss do nothing.
     */
    class DeletePostDialogListener(private val response:ResponsePost, private val fragment: HomeFragment, private val activity: FragmentActivity):AlertDialogFragment.Callback{
        override fun onNegative() {

        }

        override fun onPositive() {
            // Deletion is chained: loadPost by id, then loadPostMedia for the returned post,
            // then MediaDeletedCallback. A missing id stops the chain here.
            response.graphql?.shortcodeMedia?.id?.let {
                fragment.mainViewModel.loadPost(it,DeletePostFetchCallback(fragment,activity))
            }
        }

        override fun onDismiss() {

        }

        /**
         * A null post ends the deletion chain silently. The media are then looked up by the id of
         * the post loaded from the database, and that same loaded post, not the network response,
         * is passed on to MediaDeletedCallback.
         */
        class DeletePostFetchCallback(private val fragment: HomeFragment, private val activity: FragmentActivity) : (Post?) -> Unit{
             override fun invoke(post: Post?) {
                post?.let {
                    fragment.mainViewModel.loadPostMedia(it.id,MediaDeletedCallback(fragment,it,activity))
                }
            }

        }

    }



    override fun onMenuItemClick(position: Int, item: MenuItem) {
        // The popup is dismissed before anything else, so it closes even when there is no selected
        // item and the method returns at the next line.
        fragment.popupWindow?.dismiss()
        val response = fragment.homeViewModel.selectedItem.value ?: return
         when (item.itemId){
             R.id.action_view_in_insta->{
                 // A response without a shortcode makes this item do nothing.
                 val shortcode = response.graphql?.shortcodeMedia?.shortcode ?: return
                 val postUrl = "https://www.instagram.com/p/$shortcode/"
                 val instaIntent = Intent(Intent.ACTION_VIEW, Uri.parse(postUrl)).apply {
                     // Restricting the intent to the Instagram package makes startActivity throw
                     // ActivityNotFoundException when that app is absent, which leads to the
                     // browser fallback below.
                     setPackage("com.instagram.android")
                 }
                 try {
                     fragment.startActivity(instaIntent)
                 } catch (exc: ActivityNotFoundException) {
                     // The fallback opens InstaBrowserActivity in OpenLink mode with the same post
                     // URL, passed through navigation arguments.
                     val launchMode = InstaBrowserActivity.LaunchMode.OpenLink
                     fragment.findNavController().navigate(
                         R.id.action_homeFragment_to_instaBrowserActivity,
                         bundleOf("launchMode" to launchMode, "url" to postUrl)
                     )
                 }
             }
             R.id.action_repost->{
                    val postId = response.graphql?.shortcodeMedia?.id ?: return
                    // Reposting works from the stored Post that loadPost returns, not from the
                    // response, so a post that is missing locally produces nothing.
                    fragment.mainViewModel.loadPost(postId,PostReloadCallback(fragment))
             }
             R.id.action_copy_post_link->{
                 val shortcode = response.graphql?.shortcodeMedia?.shortcode ?: return
                 // Only this copy action turns the clipboard observer flag off, and it is not
                 // turned back on in this class.
                 fragment.isClipboardObserverThreadEnabled = false
                 val postUrl = "https://www.instagram.com/p/$shortcode/"
                 // Any clipboard failure is only printed, and the success toast below is still
                 // shown.
                 try {
                     val clipboardManager =
                         activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                     val clipData = ClipData.newPlainText("Post Url", postUrl)
                     clipboardManager.setPrimaryClip(clipData)
                 } catch (e: Exception) {
                     e.printStackTrace()
                 }
                 ToastHolder.toast?.cancel()
                 val toast = android.widget.Toast.makeText(
                     activity.applicationContext,
                     fragment.getString(R.string.url_copied),
                     android.widget.Toast.LENGTH_LONG
                 ).also {
                     if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                         (it.view?.findViewById<android.view.View>(android.R.id.message)
                             as android.widget.TextView).gravity = android.view.Gravity.CENTER
                     }
                 }
                 ToastHolder.toast = toast
                 toast?.show()
             }
             R.id.action_copy_caption->{
                 // Only the first caption edge is read. When there is no caption, the method
                 // returns without copying anything or showing a toast.
                 val caption =
                     response.graphql?.shortcodeMedia?.edgeMediaToCaption?.edges?.firstOrNull()?.node?.text ?: return
                 try {
                     val clipboardManager =
                         activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                     val clipData = ClipData.newPlainText("Caption", caption)
                     clipboardManager.setPrimaryClip(clipData)
                 } catch (e: Exception) {
                     e.printStackTrace()
                 }
                 ToastHolder.toast?.cancel()
                 val toast = android.widget.Toast.makeText(
                     activity.applicationContext,
                     fragment.getString(R.string.caption_copied),
                     android.widget.Toast.LENGTH_LONG
                 ).also {
                     if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                         (it.view?.findViewById<android.view.View>(android.R.id.message)
                             as android.widget.TextView).gravity = android.view.Gravity.CENTER
                     }
                 }
                 ToastHolder.toast = toast
                 toast?.show()
             }
             R.id.action_copy_hashtags->{
                 val caption =
                     response.graphql?.shortcodeMedia?.edgeMediaToCaption?.edges?.firstOrNull()?.node?.text ?: return
                 var hashTags = ""
                 // The pattern matches '#' followed by word characters, which by default means
                 // ASCII letters, digits and underscore. For example, "Fun #beach_day! #sun2"
                 // gives "#beach_day #sun2 " with a trailing space, and "#café" gives only "#caf".
                 val pattern = Pattern.compile("(#\\w+)")
                 val matcher = pattern.matcher(caption)
                 while (matcher.find()) {
                     hashTags += matcher.group(1) + " "
                 }
                 // An empty result means there were no matches. In that case the clipboard is left
                 // unchanged and the no_hashtags_found toast is shown instead.
                 if (hashTags.isNotEmpty()) {
                     try {
                         val clipboardManager =
                             activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                         val clipData = ClipData.newPlainText("Hashtags", hashTags)
                         clipboardManager.setPrimaryClip(clipData)
                     } catch (e: Exception) {
                         e.printStackTrace()
                     }
                     ToastHolder.toast?.cancel()
                     val toast = android.widget.Toast.makeText(
                         activity.applicationContext,
                         fragment.getString(R.string.hashtags_copied),
                         android.widget.Toast.LENGTH_LONG
                     ).also {
                         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                             (it.view?.findViewById<android.view.View>(android.R.id.message)
                                 as android.widget.TextView).gravity = android.view.Gravity.CENTER
                         }
                     }
                     ToastHolder.toast = toast
                     toast?.show()
                 } else {
                     ToastHolder.toast?.cancel()
                     val toast = android.widget.Toast.makeText(
                         activity.applicationContext,
                         fragment.getString(R.string.no_hashtags_found),
                         android.widget.Toast.LENGTH_LONG
                     ).also {
                         if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                             (it.view?.findViewById<android.view.View>(android.R.id.message)
                                 as android.widget.TextView).gravity = android.view.Gravity.CENTER
                         }
                     }
                     ToastHolder.toast = toast
                     toast?.show()
                 }
             }
             else -> {
                 // Any item id not matched above falls through to the delete confirmation, not
                 // only a delete action.
                 val builder = AlertDialogFragment.Builder(activity as MainActivity)
                 builder.setTitle(fragment.getString(R.string.delete_post))
                 builder.setMessage(fragment.getString(R.string.delete_post_confirmation))
                 builder.setIconRes(R.drawable.ic_delete)
                 // The listener holds the response captured at click time, so deletion targets
                 // that post even if the selection changes while the dialog is open.
                 builder.setListener(DeletePostDialogListener(response,fragment,activity))
                 builder.show()
             }

         }
    }
}
