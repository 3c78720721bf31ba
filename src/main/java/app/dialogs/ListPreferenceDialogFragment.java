/*
 * Shows a titled single-choice list with an optional icon and a confirm button, and reports the
 * outcome through its Callback. Builder creates the fragment with a weak activity reference, its
 * setters fill the fields, and Builder.show adds it through the activity's fragment manager.
 * onCreateView builds the adapter and layout manager from items and selectedIndex. It routes row
 * taps through ListItemSelectionForwarder and the confirm button through StoriesClickListener.
 * onViewCreated then sizes the window from the item count, so items must be set before the view is
 * created, since both steps throw when it is null.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ListPreferenceAdapter;
import app.databinding.DialogBindingBase;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.customViews.layoutManagers.WrappedLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ListPreferenceDialogFragment extends DialogFragment {

    public static final int DEFAULT_MODE = 0;

    public DialogBindingBase binding;
    public String title = "";
    public boolean cancelable = true;
    /**
     * Row index marked as selected when the list is built. It is passed to the adapter as is, with
     * no range check here.
     */
    public int selectedIndex;
    /**
     * Required: onCreateView and onViewCreated both throw if it is null.
     */
    public List<? extends CharSequence> items;
    /**
     * Optional, and when null the icon view is hidden. No Builder setter writes it.
     */
    public Drawable icon;
    public Callback listener;
    public WeakReference<AppCompatActivity> activityRef;
    public boolean showing;
    /**
     * Created in onCreateView, and only when the activity is still reachable.
     */
    public ListPreferenceAdapter adapter;
    public WrappedLinearLayoutManager layoutManager;

    /**
     * Sizes the dialog window to a share of the full display height taken from system resources,
     * not of the activity's window, and leaves the width to the content. Example: a display 2340
     * px tall with 30 gives 2340 × 0.3 = 702.0, so a height of 702, and 50 gives 1170. It has no
     * effect while the dialog has no window.
     */
    public final void setHeightPercent(int percentage) {
        Resources system = Resources.getSystem();
        DisplayMetrics dm = system.getDisplayMetrics();
        Rect rect = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        float percent = ((float) percentage) / 100.0f;
        float height = ((float) rect.height()) * percent;
        Dialog dialog = this.getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // The int cast drops any fraction of a pixel.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, (int) height);
        }
    }

    /**
     * With a reachable activity, this hides or sets the icon, sets the title and cancelable, and
     * attaches a new adapter and layout manager to the list. The confirm button and row-selection
     * hooks are set after that block.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Unit unit2;
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.dialog_list_preference, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inflater, R.layout.dialog_list_preference, container, false\n        )");
        this.binding = (DialogBindingBase) inflate;
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // A null reference (the framework recreated the dialog without its builder's state) closes
        // the dialog. A cleared reference skips the list setup below.
        WeakReference<AppCompatActivity> weakReference = activityRef;
        if (weakReference == null) {
            dismissAllowingStateLoss();
            return null;
        }
        AppCompatActivity activity = weakReference.get();
        if (activity != null) {
            Drawable drawable = icon;
            if (drawable == null) {
                unit2 = null;
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.iconView.setImageDrawable(drawable);
                unit2 = Unit.INSTANCE;
            }
            // unit2 is null exactly when icon is null, so the icon view is hidden only when no
            // drawable was given.
            if (unit2 == null) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.iconView.setVisibility(View.GONE);
            }
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.titleView.setText(title);
            setCancelable(cancelable);
            List<? extends CharSequence> list = items;
            if (list == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
                throw null;
            }
            adapter = new ListPreferenceAdapter(list);
            (layoutManager = new WrappedLinearLayoutManager(activity)).setItemPrefetchEnabled(false);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            RecyclerView recyclerView = binding.listView;
            // A fixed size lets RecyclerView skip re-measuring itself when adapter contents
            // change. With no item animator, the change notified at the end redraws the row
            // without a change animation.
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(null);
            ListPreferenceAdapter listPreferenceAdapter = adapter;
            if (listPreferenceAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listPreferenceDialogAdapter");
                throw null;
            }
            recyclerView.setAdapter(listPreferenceAdapter);
            WrappedLinearLayoutManager wrappedLinearLayoutManager = layoutManager;
            if (wrappedLinearLayoutManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("linearLayoutManager");
                throw null;
            }
            recyclerView.setLayoutManager(wrappedLinearLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            ListPreferenceAdapter listPreferenceAdapter3 = adapter;
            if (listPreferenceAdapter3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listPreferenceDialogAdapter");
                throw null;
            }
            // Stores selectedIndex on the adapter, then notifies that one position so its row is
            // bound again with the new value. For example, 2 rebinds only the third row.
            listPreferenceAdapter3.notifyItemChanged(listPreferenceAdapter3.selectedIndex = selectedIndex);
        }
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The confirm button calls Callback.onPositive and then dismisses. StoriesClickListener's
        // constructor for this type fixes index 0.
        binding.confirmButton.setOnClickListener(new StoriesClickListener(this));
        ListPreferenceAdapter listPreferenceAdapter5 = adapter;
        if (listPreferenceAdapter5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listPreferenceDialogAdapter");
            throw null;
        }
        // The adapter's listener is replaced each time the view is created, so it points at this
        // fragment.
        listPreferenceAdapter5.itemSelectionListener = new ListItemSelectionForwarder(this);
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View rootView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
        return rootView;
    }

    /**
     * Same order as the alert dialog: showing is cleared first, then the framework dismissal runs,
     * then Callback.onDismiss, so a callback can show the dialog again.
     */
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        showing = false;
        super.onDismiss(dialog);
        ListPreferenceDialogFragment.Callback callback = this.listener;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Picks the window height from the item count once the view exists. More than 10 items gives
     * half the display height, and 10 or fewer gives 30 percent. For example, 11 items use 50 and
     * 10 items use 30.
     */
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        List<? extends CharSequence> list = items;
        if (list != null) {
            if (list.size() > 10) {
                this.setHeightPercent(50);
            } else {
                this.setHeightPercent(30);
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("list");
            throw null;
        }
    }

    /**
     * Same duplicate guard as Builder.show, sharing the showing flag.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        if (showing) {
            return;
        }
        showing = true;
        super.show(manager, tag);
    }

    /**
     * onItemSelected gets the tapped row's index, onPositive the confirm press, and onDismiss
     * every dismissal. A row tap also dismisses, so it is followed by onDismiss.
     */
    public interface Callback {
        void onDismiss();

        void onItemSelected(int index);

        void onPositive();
    }

    /**
     * Creates the dialog for the given activity; the setters fill it and show() adds it.
     */
    public static final class Builder {
        public ListPreferenceDialogFragment dialog;

        /**
         * Setters write the fragment's fields and return this for chaining. Only setTitle rejects
         * a null argument.
         */
        public final Builder setItems(List<? extends CharSequence> items) {
            ListPreferenceDialogFragment listPreferenceDialogFragment = this.dialog;
            if (listPreferenceDialogFragment != null) {
                listPreferenceDialogFragment.items = items;
                return this;
            }
            Intrinsics.throwUninitializedPropertyAccessException("listPreferenceDialog");
            throw null;
        }

        public final Builder setListener(Callback listener) {
            ListPreferenceDialogFragment listPreferenceDialogFragment = this.dialog;
            if (listPreferenceDialogFragment != null) {
                listPreferenceDialogFragment.listener = listener;
                return this;
            }
            Intrinsics.throwUninitializedPropertyAccessException("listPreferenceDialog");
            throw null;
        }

        public final Builder setSelectedIndex(int selectedIndex) {
            ListPreferenceDialogFragment listPreferenceDialogFragment = this.dialog;
            if (listPreferenceDialogFragment != null) {
                listPreferenceDialogFragment.selectedIndex = selectedIndex;
                return this;
            }
            Intrinsics.throwUninitializedPropertyAccessException("listPreferenceDialog");
            throw null;
        }

        public final Builder setTitle(String title) {
            Intrinsics.checkNotNullParameter(title, "title");
            ListPreferenceDialogFragment listPreferenceDialogFragment = this.dialog;
            if (listPreferenceDialogFragment != null) {
                listPreferenceDialogFragment.title = title;
                return this;
            }
            Intrinsics.throwUninitializedPropertyAccessException("listPreferenceDialog");
            throw null;
        }

        /**
         * showing is set before the transaction. It is reset below when no fragment manager is
         * reachable, and on success it stays set until onDismiss.
         */
        public final void show() {
            ListPreferenceDialogFragment listPreferenceDialogFragment = this.dialog;
            if (listPreferenceDialogFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listPreferenceDialog");
                throw null;
            } else if (listPreferenceDialogFragment.showing) {
                return;
            } else {
                listPreferenceDialogFragment.showing = true;
                WeakReference<AppCompatActivity> weakReference = listPreferenceDialogFragment.activityRef;
                if (weakReference != null) {
                    AppCompatActivity activity = weakReference.get();
                    FragmentManager fragmentManager = activity == null ? null : activity.getSupportFragmentManager();
                    if (fragmentManager != null) {
                        ListPreferenceDialogFragment listPreferenceDialogFragment1 = this.dialog;
                        if (listPreferenceDialogFragment1 != null) {
                            // commitAllowingStateLoss adds the fragment even after the activity
                            // has saved its state. The tag is this class's name.
                            fragmentManager.beginTransaction().add(listPreferenceDialogFragment1, ListPreferenceDialogFragment.class.getName()).commitAllowingStateLoss();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("listPreferenceDialog");
                        throw null;
                    }
                    // Nothing was shown, so a later show may try again.
                    listPreferenceDialogFragment.showing = false;
                    return;
                }
                // The constructor sets activityRef, so this is reached only if it was set to null
                // afterwards.
                Intrinsics.throwUninitializedPropertyAccessException("activity");
                throw null;
            }
        }

        public Builder(AppCompatActivity activity) {
            dialog = new ListPreferenceDialogFragment();
            dialog.activityRef = new WeakReference<>(activity);
        }
    }
}
