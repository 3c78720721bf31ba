/*
 * Hosts the app's navigation: onCreate wires the toolbar, drawer and bottom bar to one
 * NavController, observes repository.mediaFiles.intentSender with a ResultDispatcher and keeps any
 * shared link in sharedText. Storage permission state flows through requestMissingPermissions,
 * onRequestPermissionsResult and, after a trip to the system settings, onResume, each writing
 * mainViewModel.permissionsGranted. Screens call the public helpers to show or dismiss one reused
 * loader, hide the bottom bar or check a tab, and window focus changes are passed on to the
 * current screen.
 */
package uk.fenrator.saver.ui.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.NavDrawerBinding;
import app.dialogs.AlertDialogFragment;
import app.dialogs.LoaderDialogFragment;
import app.dialogs.RateUsListener;
import listeners.WindowFocusListener;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.viewModels.MainViewModel;

/**
 * The main screen: drawer, toolbar and bottom navigation around the navigation host, plus the
 * storage permissions, the loader and the text shared to the app.
 */
public final class MainActivity extends InjectableMainActivity {
    /**
     * What saving into the media store needs. From Android 10 the app writes its own files
     * there without any permission.
     */
    public static final String[] STORAGE_PERMISSIONS = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
            ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}
            : new String[0];
    /**
     * onRequestPermissionsResult ignores results carrying any other code.
     */
    public static final int PERMISSIONS_REQUEST_CODE = 1001;

    /**
     * Null means nothing pending; onResume handles Check once and resets the field to null.
     */
    public enum PermissionState {
        /**
         * The user was sent to the system settings: check again on return.
         */
        Check
    }

    public NavDrawerBinding binding;
    public PermissionState permissionState;
    /**
     * A link shared to the app, used once by Home.
     */
    public String sharedText;
    public MainViewModel mainViewModel;
    /**
     * Set in onCreate; getNavController returns null before that.
     */
    private NavController navController;
    /**
     * Created by the first showLoader and reused afterwards; dismissLoader treats null as nothing
     * to dismiss.
     */
    private LoaderDialogFragment loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched before the layout so the binding can be given it at once; after a rotation the
        // provider hands back the same instance.
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);
        binding.setLifecycleOwner(this);
        binding.appBarMain.contentMain.setViewModel(mainViewModel);
        setSupportActionBar(binding.appBarMain.toolbar);

        // Needs a NavHostFragment under this id in the layout, or the next line fails.
        NavHostFragment navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        navController = navHostFragment.getNavController();
        BottomNavigationView bottomNav = binding.appBarMain.contentMain.bottomNav;
        // The bottom bar's menu items become the top-level destinations, which decide between
        // drawer icon and up arrow; the fallback is consulted when navigating up has nothing left
        // to pop.
        AppBarConfiguration appBarConfiguration = new AppBarConfiguration.Builder(bottomNav.getMenu())
                .setOpenableLayout(binding.drawerLayout)
                .setFallbackOnNavigateUpListener(new NavigateUpFallback(FalseProvider.instance))
                .build();
        // One controller drives the action bar, the drawer menu and the bottom bar, so all three
        // stay in step.
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(binding.navView, navController);
        NavigationUI.setupWithNavController(bottomNav, navController);
        MainClickListener openDrawer = new MainClickListener(this, 0);
        // A top-level screen's drawer icon opens the drawer; elsewhere the up arrow goes back.
        binding.appBarMain.toolbar.setNavigationOnClickListener(view -> {
            if (appBarConfiguration.getTopLevelDestinations().contains(navController.getCurrentDestination().getId())) {
                openDrawer.onClick(view);
            } else {
                NavigationUI.navigateUp(navController, appBarConfiguration);
            }
        });
        binding.appBarMain.contentMain.fab.setOnClickListener(new MainClickListener(this, 1));

        // Each emitted value goes to ResultDispatcher, but only while this activity is at least
        // started.
        mainViewModel.repository.mediaFiles.intentSender.observe(this, new ResultDispatcher(this));
        handleSharedText(getIntent());
        // savedInstanceState is null only on a fresh start, so recreation after a rotation skips
        // the rate-us check.
        if (savedInstanceState == null) {
            RateUsListener.showIfDue(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleSharedText(intent);
    }

    private void handleSharedText(Intent intent) {
        String text = intent.getStringExtra(Intent.EXTRA_TEXT);
        // An intent without text keeps the earlier sharedText rather than clearing it.
        if (text != null) {
            sharedText = text;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recomputed from the current network on every resume.
        mainViewModel.isPremium.setValue(isNetworkAvailable());
        if (permissionState == PermissionState.Check) {
            // Cleared first so only the first resume after returning from settings re-checks.
            permissionState = null;
            mainViewModel.permissionsGranted.setValue(hasAllPermissions());
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        Fragment navHost = getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // Focus can change before the navigation host exists; then there is no screen to tell.
        if (navHost == null) {
            return;
        }
        // The navigation host marks its shown destination as primary; a screen that does not
        // implement WindowFocusListener is skipped.
        Fragment current = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        if (current instanceof WindowFocusListener) {
            ((WindowFocusListener) current).onWindowFocusChanged(hasFocus);
        }
    }

    public NavController getNavController() {
        return navController;
    }

    public void setBottomNavVisibility(int visibility) {
        binding.appBarMain.contentMain.bottomNav.setVisibility(visibility);
    }

    public void selectTab(int index) {
        // Only marks the item as checked; it neither navigates nor triggers the bottom bar's
        // selection listener, and an index beyond the menu's items throws.
        binding.appBarMain.contentMain.bottomNav.getMenu().getItem(index).setChecked(true);
    }

    public void showLoader() {
        // activityRef is set once, when the single loader is created.
        if (loader == null) {
            loader = new LoaderDialogFragment();
            loader.activityRef = new java.lang.ref.WeakReference<>(this);
        }
        loader.show(getSupportFragmentManager(), LoaderDialogFragment.class.getName());
    }

    public void dismissLoader() {
        // The loss-allowing dismiss still works after the activity's state has been saved.
        if (loader != null && loader.showing) {
            loader.dismissAllowingStateLoss();
        }
    }

    public boolean hasAllPermissions() {
        // From Android 10 the list is empty, so this returns true at once.
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestMissingPermissions() {
        List<String> missing = new ArrayList<>();
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // Always the case from Android 10, so no dialog appears there.
        if (missing.isEmpty()) {
            mainViewModel.permissionsGranted.setValue(true);
        } else {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSIONS_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSIONS_REQUEST_CODE) {
            return;
        }
        // Re-checks every permission instead of reading grantResults, so a partial grant still
        // counts as denied.
        if (hasAllPermissions()) {
            mainViewModel.permissionsGranted.setValue(true);
            return;
        }
        mainViewModel.permissionsGranted.setValue(false);
        // Stops at the first permission whose rationale flag is false, so at most one settings
        // dialog appears; if every flag is true, only the false value set above remains.
        for (String permission : permissions) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                // Denied for good: only the system settings can grant it now.
                new AlertDialogFragment.Builder(this)
                        .setTitle(getString(R.string.permission_required))
                        .setMessage(getString(R.string.permission_settings_message))
                        .setListener(new SettingsDialogListener(this))
                        .show();
                return;
            }
        }
    }

    /**
     * Only a cellular, ethernet or Wi-Fi transport counts; no active network or no capabilities
     * gives false.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        Network network = manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null
                && (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI));
    }
}
