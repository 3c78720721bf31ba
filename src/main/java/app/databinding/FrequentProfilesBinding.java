/*
 * Abstract binding for the frequent profiles screen that holds its root layout, profile list and
 * prompt text, each assigned once by the constructor, and leaves the view model setter to the
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uk.fenrator.saver.ui.fragments.frequentProfiles.FrequentProfilesViewModel;

public abstract class FrequentProfilesBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final RecyclerView rvFrequentProfiles;
    public final TextView tvPrompt;


    public FrequentProfilesBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, RecyclerView rvFrequentProfiles, TextView tvPrompt) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.rvFrequentProfiles = rvFrequentProfiles;
        this.tvPrompt = tvPrompt;
    }



    /**
     * The subclass decides whether the view model is stored or bound.
     */
    public abstract void setViewModel(FrequentProfilesViewModel frequentProfilesViewModel);
}
