package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.ListPreferenceAdapter;
import app.databinding.DialogBindingBase;

import q5.s_2;
import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.customViews.layoutManagers.WrappedLinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * Single-choice list dialog. activityRef and items must be set before the view is created. Tapping
 * a row reports its index and dismisses; the confirm button reports onPositive.
 */
public final class ListPreferenceDialogFragment extends w0.c_2 {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public DialogBindingBase binding;
    public String title = "";
    public boolean cancelable = true;
    public int selectedIndex;
    public List<? extends CharSequence> items;
    public Drawable icon;
    public Callback listener;
    public WeakReference<g.i_2> activityRef;
    public boolean showing;
    public ListPreferenceAdapter adapter;
    public WrappedLinearLayoutManager layoutManager;

    /**
     * Sizes the window to a share of the full display height and wraps its width. It uses system
     * metrics, so the share is of the whole screen, not the app window. Example: a 1920 px display
     * at 50 gives 960 px.
     */
    public final void setHeightPercent(int percentage) {
        Resources system = Resources.getSystem();
        DisplayMetrics dm = system.getDisplayMetrics();
        Rect rect = new Rect(0, 0, dm.widthPixels, dm.heightPixels);
        float percent = ((float) percentage) / 100.0f;
        float height1 = ((float) rect.height()) * percent;
        Dialog dialog1 = this.getDialog();
        Window window1 = dialog1 == null ? null : dialog1.getWindow();
        if (window1 != null) {
            // -2 is WRAP_CONTENT. The int cast drops any fraction of a pixel.
            window1.setLayout(-2, (int) height1);
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m4.j_2 unit2;
        ViewDataBinding inflate = r0.f_2.c(inflater, R.layout.dialog_list_preference, container, false);
        s_2.i(inflate, "inflate(\n            inflater, R.layout.dialog_list_preference, container, false\n        )");
        this.binding = (DialogBindingBase) inflate;
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // A null reference ends view creation with an exception. A cleared reference skips the
        // list setup below.
        WeakReference<g.i_2> weakReference = activityRef;
        if (weakReference == null) {
            s_2.r("activity");
            throw null;
        }
        g.i_2 baseActivity1 = weakReference.get();
        if (baseActivity1 != null) {
            Drawable drawable1 = icon;
            // unit2 stays null only when there is no icon, and that hides the icon view.
            if (drawable1 == null) {
                unit2 = null;
            } else {
                if (binding == null) {
                    s_2.r("binding");
                    throw null;
                }
                binding.iconView.setImageDrawable(drawable1);
                unit2 = m4.j_2.a;
            }
            if (unit2 == null) {
                if (binding == null) {
                    s_2.r("binding");
                    throw null;
                }
                binding.iconView.setVisibility(8);
            }
            if (binding == null) {
                s_2.r("binding");
                throw null;
            }
            binding.titleView.setText(title);
            setCancelable(cancelable);
            List<? extends CharSequence> list1 = items;
            // items is required here; a null list throws.
            if (list1 == null) {
                s_2.r("list");
                throw null;
            }
            adapter = new ListPreferenceAdapter(list1);
            (layoutManager = new WrappedLinearLayoutManager(baseActivity1)).setItemPrefetchEnabled(false);
            if (binding == null) {
                s_2.r("binding");
                throw null;
            }
            RecyclerView recyclerView = binding.listView;
            // Tells RecyclerView that its own size does not depend on the adapter contents.
            recyclerView.setHasFixedSize(true);
            // No item animator, so the notifyItemChanged below redraws the selected row without a
            // change animation.
            recyclerView.setItemAnimator((RecyclerView.ItemAnimator) null);
            ListPreferenceAdapter listPreferenceAdapter = adapter;
            if (listPreferenceAdapter == null) {
                s_2.r("listPreferenceDialogAdapter");
                throw null;
            }
            recyclerView.setAdapter(listPreferenceAdapter);
            WrappedLinearLayoutManager wrappedLinearLayoutManager = layoutManager;
            if (wrappedLinearLayoutManager == null) {
                s_2.r("linearLayoutManager");
                throw null;
            }
            recyclerView.setLayoutManager(wrappedLinearLayoutManager);
            // Nested scrolling is off, so the list scrolls on its own inside the fixed-height
            // window.
            recyclerView.setNestedScrollingEnabled(false);
            ListPreferenceAdapter listPreferenceAdapter3 = adapter;
            if (listPreferenceAdapter3 == null) {
                s_2.r("listPreferenceDialogAdapter");
                throw null;
            }
            // Stores the preselected index in the adapter, then redraws that row so its checked
            // state shows.
            listPreferenceAdapter3.notifyItemChanged(listPreferenceAdapter3.selectedIndex = selectedIndex);
        }
        if (binding == null) {
            s_2.r("binding");
            throw null;
        }
        // Index 0 form of StoriesClickListener: calls onPositive, then dismisses.
        binding.confirmButton.setOnClickListener(new StoriesClickListener(this));
        ListPreferenceAdapter listPreferenceAdapter5 = adapter;
        if (listPreferenceAdapter5 == null) {
            s_2.r("listPreferenceDialogAdapter");
            throw null;
        }
        // Row taps go through this forwarder, which reports the index and then dismisses the
        // dialog.
        ListItemSelectionForwarder listener1 = new ListItemSelectionForwarder(this);
        s_2.j(listener1, "onItemTouchListener");
        listPreferenceAdapter5.itemSelectionListener = listener1;
        if (binding == null) {
            s_2.r("binding");
            throw null;
        }
        View rootView = binding.getRoot();
        s_2.i(rootView, "binding.root");
        return rootView;
    }

    public void onDismiss(DialogInterface dialog) {
        s_2.j(dialog, "dialog");
        // Cleared before super and the callback, so a show started from Callback.onDismiss is not
        // ignored.
        showing = false;
        super.onDismiss(dialog);
        ListPreferenceDialogFragment.Callback callback = this.listener;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        s_2.j(view, "view");
        super.onViewCreated(view, savedInstanceState);
        List<? extends CharSequence> list = items;
        if (list != null) {
            // More than 10 items take half the screen height; 10 or fewer take 30%. For example,
            // 11 items on a 2000 px screen give 1000 px, and 10 items give 600 px.
            if (list.size() > 10) {
                this.setHeightPercent(50);
            } else {
                this.setHeightPercent(30);
            }
        } else {
            s_2.r("list");
            throw null;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        s_2.j(manager, "manager");
        // A second call while showing is ignored.
        if (showing) {
            return;
        }
        showing = true;
        super.show(manager, tag);
    }

    public interface Callback {
        void onDismiss();

        void onItemSelected(int index);

        void onPositive();
    }

    /**
     * dialog must be assigned before use, because every method throws when it is null. The
     * constructor argument is not used.
     */
    public static final class Builder {
        public ListPreferenceDialogFragment dialog;

        public final Builder setItems(List<? extends CharSequence> items) {
            ListPreferenceDialogFragment listPreferenceDialogFragment = this.dialog;
            if (listPreferenceDialogFragment != null) {
                listPreferenceDialogFragment.items = items;
                return this;
            }
            s_2.r("listPreferenceDialog");
            throw null;
        }

        public final Builder setListener(Callback listener) {
            ListPreferenceDialogFragment listPreferenceDialogFragment = this.dialog;
            if (listPreferenceDialogFragment != null) {
                listPreferenceDialogFragment.listener = listener;
                return this;
            }
            s_2.r("listPreferenceDialog");
            throw null;
        }

        public final Builder setSelectedIndex(int selectedIndex) {
            ListPreferenceDialogFragment listPreferenceDialogFragment = this.dialog;
            if (listPreferenceDialogFragment != null) {
                listPreferenceDialogFragment.selectedIndex = selectedIndex;
                return this;
            }
            s_2.r("listPreferenceDialog");
            throw null;
        }

        public final Builder setTitle(String title) {
            s_2.j(title, "title");
            ListPreferenceDialogFragment listPreferenceDialogFragment = this.dialog;
            if (listPreferenceDialogFragment != null) {
                listPreferenceDialogFragment.title = title;
                return this;
            }
            s_2.r("listPreferenceDialog");
            throw null;
        }

        public final void show() {
            ListPreferenceDialogFragment listPreferenceDialogFragment = this.dialog;
            if (listPreferenceDialogFragment == null) {
                s_2.r("listPreferenceDialog");
                throw null;
            } else if (listPreferenceDialogFragment.showing) {
                return;
            } else {
                // Set before the commit, so a repeated show() made before the fragment attaches is
                // ignored.
                listPreferenceDialogFragment.showing = true;
                WeakReference<g.i_2> weakReference = listPreferenceDialogFragment.activityRef;
                if (weakReference != null) {
                    w0.g_2 lifecycleActivity1 = weakReference.get();
                    FragmentManager fragmentManager1 = lifecycleActivity1 == null ? null : lifecycleActivity1.k();
                    if (fragmentManager1 != null) {
                        androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(fragmentManager1);
                        ListPreferenceDialogFragment listPreferenceDialogFragment1 = this.dialog;
                        if (listPreferenceDialogFragment1 != null) {
                            // Added with the class name as the tag.
                            backStackRecord.f(0, listPreferenceDialogFragment1, ListPreferenceDialogFragment.class.getName(), 1);
                            backStackRecord.i();
                            return;
                        }
                        s_2.r("listPreferenceDialog");
                        throw null;
                    }
                    return;
                }
                s_2.r("activity");
                throw null;
            }
        }

        public Builder(b0.f_2 marker) {
        }
    }
}
