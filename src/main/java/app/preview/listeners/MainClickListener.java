package app.preview.listeners;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.util.ArrayDeque;
import java.util.Iterator;

import app.databinding.NavDrawerBinding;
import deeplink.NavDeepLinkRequest;
import kotlin.jvm.internal.Intrinsics;
import tasks.ActivityRunnable;
import taskstack.TaskStackBuilder;
import uk.fenrator.saver.ui.activities.MainActivity;

/**
 * id 0 opens the navigation drawer. Any other id tries to open the web page in one specific
 * external app and falls back to navigating up.
 */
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
                String[] arr = MainActivity.STORAGE_PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                NavDrawerBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                DrawerLayout drawerLayout = binding.drawerLayout;
                // If the layout has no drawer with gravity 8388611, this throws
                // IllegalArgumentException.
                View view = drawerLayout.findDrawerWithGravity(8388611);
                if (view != null) {
                    drawerLayout.openDrawer(view, true);
                    break;
                } else {
                    throw new IllegalArgumentException("No drawer view found with gravity "+DrawerLayout.gravityToString(8388611));
                }
            }
            default: {
                MainActivity activity = mainActivity;
                String[] arr = MainActivity.STORAGE_PERMISSIONS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Uri parse = Uri.parse("https://www.instagram.com/");
                Intent intent = new Intent(Intent.ACTION_VIEW, parse);
                // Limiting the intent to one package makes startActivity throw
                // ActivityNotFoundException when that app is absent. That exception is what
                // triggers the fallback below.
                intent.setPackage("com.instagram.android");
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException expected) {
                    /* Instagram application not installed on device:
                     * navigate up instead.
                     */
                    NavController navController = activity.getNavController();
                    // With only one destination on the back stack, popping would leave nothing.
                    // Instead, a new task is built that deep links to a parent destination.
                    if (navController.getDestinationCountOnBackStack() == 1) {
                        NavDestination node = navController.getCurrentDestination();
                        int nodeId = node.mId;
                        NavGraph nodeParent = node.mParent;
                        // Climbs parents while each one's start destination is the node just left,
                        // since going up to it would show the same screen again. If no parent
                        // qualifies, the loop ends without navigating.
                        while (true) {
                            if (nodeParent == null) {
                                break;
                            }
                            if (nodeParent.mStartDestId != nodeId) {
                                Bundle bundle = new Bundle();
                                Activity activity2 = navController.mActivity;
                                // Passes on the launching deep-link intent and its matched
                                // arguments, so the rebuilt destination receives the same
                                // arguments.
                                if (activity2 != null && activity2.getIntent() != null && navController.mActivity.getIntent().getData() != null) {
                                    bundle.putParcelable(NavController.KEY_DEEP_LINK_INTENT, navController.mActivity.getIntent());
                                    NavDestination.DeepLinkMatch deepLinkMatch = navController.mGraph.matchDeepLink(new NavDeepLinkRequest(navController.mActivity.getIntent()));
                                    if (deepLinkMatch != null) {
                                        Bundle args = deepLinkMatch.mDestination.addInDefaultArgs(deepLinkMatch.mMatchingArgs);
                                        bundle.putAll(args);
                                    }
                                }
                                Context  mainTest = navController.mContext;
                                Intent intent2;
                                // Relaunches the same activity class when the context is an
                                // Activity. Otherwise it uses the package's launch intent, or an
                                // empty intent if there is none.
                                if (mainTest instanceof Activity) {
                                    intent2 = new Intent(mainTest, mainTest.getClass());
                                }
                                else {
                                    Intent launchIntent = mainTest.getPackageManager().getLaunchIntentForPackage(mainTest.getPackageName());
                                    if (launchIntent == null) {
                                        launchIntent = new Intent();
                                    }
                                    intent2 = launchIntent;
                                }
                                // NEW_TASK with CLEAR_TASK replaces the current task with the
                                // rebuilt one.
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                NavGraph graph = navController.mGraph;
                                if (graph != null) {
                                    // Deep link to the parent graph's destination.
                                    int parentId = nodeParent.mId;
                                    // Breadth-first search for the parent by id. Nested graphs add
                                    // their children to the queue. If nothing matches, this throws
                                    // IllegalArgumentException.
                                    ArrayDeque<NavDestination> destinationDeque = new ArrayDeque<>();
                                    destinationDeque.add(graph);
                                    NavDestination foundNode = null;
                                    while (!destinationDeque.isEmpty() && foundNode == null) {
                                        NavDestination node3 = destinationDeque.poll();
                                        if (node3.mId == parentId) {
                                            foundNode = node3;
                                            continue;
                                        }
                                        if (node3 instanceof NavGraph) {
                                            Iterator<NavDestination> it = ((NavGraph) node3).iterator();
                                            while(it.hasNext()) {
                                                destinationDeque.add(it.next());
                                            }
                                        }
                                    }
                                    if (foundNode == null) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append("Navigation destination ");
                                        sb.append(NavDestination.getDisplayName(mainTest, parentId));
                                        sb.append(" cannot be found in the navigation graph ");
                                        sb.append(graph);
                                        throw new IllegalArgumentException(sb.toString());
                                    }
                                    intent2.putExtra(NavController.KEY_DEEP_LINK_IDS, foundNode.buildDeepLinkIds());
                                    intent2.putExtra(NavController.KEY_DEEP_LINK_EXTRAS, bundle);
                                    if (intent2.getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS) == null) {
                                        throw new IllegalStateException("You must call setDestination() before constructing the deep link");
                                    }
                                    TaskStackBuilder taskStackBuilder = new TaskStackBuilder(mainTest);
                                    taskStackBuilder.addNextIntent(new Intent(intent2));
                                    // Every intent in the stack also carries the full deep-link
                                    // intent.
                                    for (int index = 0; index < taskStackBuilder.mIntents.size(); index++) {
                                        taskStackBuilder.mIntents.get(index).putExtra(NavController.KEY_DEEP_LINK_INTENT, intent2);
                                    }
                                    taskStackBuilder.startActivities();
                                    Activity currentActivity = navController.mActivity;
                                    if (currentActivity != null) {
                                        // The current activity is finished after the new stack
                                        // starts, so it does not stay beneath it.
                                        currentActivity.finish();
                                    }
                                    // This break leaves the parent walk only, so the handler post
                                    // below still runs.
                                    break;
                                }
                                else {
                                    throw new IllegalStateException("You must call setGraph() before calling getGraph()");
                                }
                            }
                            nodeId = nodeParent.mId;
                            nodeParent = nodeParent.mParent;
                        }
                    } else {
                        // With more than one destination, a plain pop goes up one level.
                        navController.popBackStack();
                    }
                    // Posting to the main looper makes ActivityRunnable run after this click
                    // handler returns.
                    new Handler(Looper.getMainLooper()).post(new ActivityRunnable(activity));
                }
                break;
            }
        }
    }
}
