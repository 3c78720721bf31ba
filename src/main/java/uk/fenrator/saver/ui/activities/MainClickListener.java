/*
 * One click listener serves two MainActivity controls, chosen by id. Id 0 opens the navigation
 * drawer. Any other id tries to open Instagram's home page in the Instagram app; if that app is
 * missing, it navigates up and then launches a browser task.
 */
package uk.fenrator.saver.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;

import app.databinding.NavDrawerBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainClickListener implements View.OnClickListener{
    public final int id;
    public final MainActivity mainActivity;

    public MainClickListener(MainActivity activity, int id){
        this.id = id;
        this.mainActivity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (id) {
            case 0: {
                MainActivity activity = mainActivity;
                NavDrawerBinding binding = activity.binding;
                if (binding == null) {
                    // Throws when binding has not been set yet; the throw null after it is never
                    // reached and only ends the branch for the compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = binding.drawerLayout;
                // If the layout has no drawer with start gravity, this throws
                // IllegalArgumentException.
                drawerLayout.openDrawer(Gravity.START);
                break;
            }
            default: {
                MainActivity activity = mainActivity;
                Uri parse = Uri.parse("https://www.instagram.com/");
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                // Restricting the intent to this package means no other app can handle it, so a
                // device without that app raises ActivityNotFoundException.
                intent.setPackage("com.instagram.android");
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException expected) {
                    /* Instagram application not installed on device:
                     * navigate up instead.
                     */
                    NavController navController = activity.getNavController();
                    navController.navigateUp();
                    // Posting to the main looper makes BrowserLaunchTask run after this click
                    // handler returns.
                    new Handler(Looper.getMainLooper()).post(new BrowserLaunchTask(activity));
                }
                break;
            }
        }
    }
}
