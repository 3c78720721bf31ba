/*
 * Abstract base for the main drawer layout binding that holds the included app bar binding, the
 * drawer and the navigation view, each assigned once in the constructor; ActivityMainBinding
 * supplies them from its mapped view array.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class NavDrawerBinding extends ViewDataBinding {

    public final AbstractAppBarBinding appBarMain;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;


    public NavDrawerBinding(Object bindingComponent, View root, int localFieldCount, AbstractAppBarBinding appBarMainBinding, DrawerLayout drawerLayout, NavigationView navView) {
        super(bindingComponent, root, localFieldCount);
        this.appBarMain = appBarMainBinding;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
    }
}
