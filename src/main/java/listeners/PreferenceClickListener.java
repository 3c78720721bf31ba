/*
 * One instance per settings entry, each with a fixed index; on click it takes the fragment's
 * context at that moment and starts an InfoActivity screen, a mail chooser or the store page.
 * Entries 3 and 4 share one branch and differ only in the preference title, which ends the mail
 * subject and titles the chooser.
 */
package listeners;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.preference.Preference;

import app.dialogs.RateUsListener;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.activities.InfoActivity;
import uk.fenrator.saver.ui.fragments.SettingsFragment;

/**
 * The settings' link entries by index: 0 licences, 1 privacy policy and 2 disclaimer open
 * InfoActivity; 3 request a feature and 4 help improve translations start an e-mail; 5 version
 * opens the app's store page.
 */
public final class PreferenceClickListener implements Preference.OnPreferenceClickListener {

    public final SettingsFragment fragment;
    public final int index;

    public PreferenceClickListener(SettingsFragment fragment, int index) {
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // requireContext throws if the fragment is no longer attached.
        Context context = fragment.requireContext();
        switch (index) {
            case 0:
                openInfo(context, InfoActivity.LaunchMode.Licences);
                break;
            case 1:
                openInfo(context, InfoActivity.LaunchMode.PrivacyPolicy);
                break;
            case 2:
                openInfo(context, InfoActivity.LaunchMode.Disclaimer);
                break;
            case 3:
            case 4:
                // A bare mailto: names no recipient, and ACTION_SENDTO with it limits the chooser
                // to mail apps.
                Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                        .putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name) + ": " + preference.getTitle());
                context.startActivity(Intent.createChooser(mail, preference.getTitle()));
                break;
            // Index 5 and any index outside 0 to 4 end here.
            default:
                RateUsListener.openStorePage(context);
                break;
        }
        // Returning true marks the click as handled.
        return true;
    }

    private static void openInfo(Context context, InfoActivity.LaunchMode launchMode) {
        context.startActivity(new Intent(context, InfoActivity.class).putExtra("launchMode", launchMode));
    }
}
