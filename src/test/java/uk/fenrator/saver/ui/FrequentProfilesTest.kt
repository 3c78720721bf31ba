/*
 * Drives the frequent-profiles lists through the main activity. Owners and posts are written
 * straight into the repository's database, and idleUntil polls until the screens, which load in
 * the background, show them. The tests cover the order of the full list, tapping a row to open
 * that profile, the home row's cap with its more button, and the prompt shown when nothing is
 * saved.
 */
package uk.fenrator.saver.ui

import android.view.View
import uk.fenrator.saver.data.db.entities.Owner
import uk.fenrator.saver.data.db.entities.Post
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uk.fenrator.saver.R
import uk.fenrator.saver.ui.activities.InstaBrowserActivity
import uk.fenrator.saver.ui.fragments.frequentProfiles.FrequentProfilesFragment
import uk.fenrator.saver.ui.fragments.home.HomeFragment

@RunWith(RobolectricTestRunner::class)
class FrequentProfilesTest {
    @Test
    fun listsOwnersOfSavedPostsNewestFirstAndOpensTheTappedOne() {
        val main = startMain()
        // The same database the activity's repository reads, so these inserts reach the screens
        // without any other step.
        val db = main.mainViewModel.repository.database.database
        runBlocking {
            for ((i, name) in listOf("alice", "bob").withIndex()) {
                db.ownerDao().insert(Owner("o$i", null, false, "pic", name, name.uppercase(), false))
                // Bob's post gets the larger last value, 1 against alice's 0, and the expected
                // order below puts bob first.
                db.postDao().insert(Post("p$i", "SC$i", null, null, name, i.toLong()))
            }
        }
        val screen = main.open<FrequentProfilesFragment>(R.id.frequentProfilesFragment)
        idleUntil { screen.frequentProfilesAdapter.items.size == 2 }
        assertEquals(listOf("bob", "alice"), screen.frequentProfilesAdapter.items.map { it.username })

        // The Instagram app is not installed, so the profile opens in the in-app browser.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        // A row's view holder exists only once the list has laid out, so the click waits for it.
        idleUntil { screen.binding.rvFrequentProfiles.findViewHolderForAdapterPosition(0) != null }
        screen.binding.rvFrequentProfiles.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Nothing really starts under Robolectric; the intent is read back from the activity's
        // shadow.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(InstaBrowserActivity::class.java.name, intent.component!!.className)
        assertEquals(InstaBrowserActivity.LaunchMode.OpenLink, intent.getSerializableExtra("launchMode"))
        assertEquals("https://www.instagram.com/bob/", intent.getStringExtra("url"))
    }

    @Test
    fun homeShowsUpToTwelveOwnersAndTheMoreButtonPastThem() {
        val main = startMain()
        val home = main.current<HomeFragment>()
        val db = main.mainViewModel.repository.database.database
        // Writes one owner and one post per index, user5 with post p5 and last value 5, so later
        // calls add more owners.
        fun save(owners: IntRange) = runBlocking {
            for (i in owners) {
                db.ownerDao().insert(Owner("o$i", null, false, "pic", "user$i", "User $i", false))
                db.postDao().insert(Post("p$i", "SC$i", null, null, "user$i", i.toLong()))
            }
        }
        save(1..5)
        idleUntil { home.frequentProfilesAdapter.itemCount == 5 }
        assertEquals(View.GONE, home.binding.btnMoreProfiles.visibility)
        // Adding 8 more gives 13 owners, one past the 12 the home row shows, so the row stops at
        // 12 and the more button appears.
        save(6..13)
        idleUntil { home.frequentProfilesAdapter.itemCount == 12 && home.binding.btnMoreProfiles.visibility == View.VISIBLE }
    }

    @Test
    fun promptsWhenNoPostIsSaved() {
        val screen = startMain().open<FrequentProfilesFragment>(R.id.frequentProfilesFragment)
        // No post is saved in this test, so the list is empty and the prompt must show.
        idleUntil { screen.binding.tvPrompt.visibility == View.VISIBLE }
        assertInWindow(screen.binding.tvPrompt)
    }
}
