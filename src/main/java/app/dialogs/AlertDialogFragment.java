/*
 * Shows an alert with a title, a message, an optional explanation and an optional icon, plus OK
 * and Cancel buttons. The Builder constructor creates the fragment and stores a weak reference to
 * the activity. Its setters write straight into the fragment's fields, and Builder.show adds the
 * fragment through the activity's fragment manager. onCreateView copies those fields into the
 * inflated layout and hooks both buttons to AlertButtonListener. The showing flag is set by either
 * show path and cleared in onDismiss, and it keeps one instance from being added twice while it is
 * up.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.AbstractDialogBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;

import uk.fenrator.saver.R;

public final class AlertDialogFragment extends DialogFragment {

    /**
     * Index passed to AlertButtonListener for the OK button. The Cancel button gets 1, and any
     * index but 0 ends up in onNegative.
     */
    public static final int DEFAULT_MODE = 0;

    public AbstractDialogBinding binding;
    /**
     * Title and message default to empty text and are set on their views as given, blank or not.
     * Explanation is treated differently in onCreateView.
     */
    public String title = "";
    public String message = "";
    public String explanation = "";
    public Callback listener;
    /**
     * A drawable resource id. 0 means no icon and hides the icon view.
     */
    public int iconRes;
    public boolean cancelable = true;
    /**
     * Held weakly, so a pending dialog does not keep the activity alive. Builder sets it, and a
     * dialog whose reference is still null is closed in onCreateView.
     */
    public WeakReference<AppCompatActivity> activityRef;
    /**
     * True from the moment a show starts until onDismiss. Both show paths return early while it is
     * set, so a second call does nothing instead of adding a duplicate fragment.
     */
    public boolean showing;

    /**
     * The window background is made transparent so only the inflated layout's own background is
     * drawn. Content fields and cancelable are applied only while the activity is still reachable,
     * but the button listeners are attached whenever a view is returned.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.dialog_alert, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inflater, R.layout.dialog_alert, container, false\n        )");
        this.binding = (AbstractDialogBinding) inflate;
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        WeakReference<AppCompatActivity> weakReference = this.activityRef;
        // A null reference (the framework recreated the dialog without its builder's state) closes
        // the dialog. A cleared reference only skips the content setup below.
        if (weakReference == null) {
            dismissAllowingStateLoss();
            return null;
        }
        if (weakReference.get() != null) {
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.titleView.setText(title);
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.messageView.setText(message);
            // explanationView gets explanation unless that is blank; then the view is GONE and takes no
            // space.
            if (!StringsKt.isBlank(explanation)) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.explanationView.setText(explanation);
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.explanationView.setVisibility(View.GONE);
            }
            if (iconRes != 0) {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.iconView.setImageResource(iconRes);
            } else {
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.iconView.setVisibility(View.GONE);
            }
            // Applied here with the other builder fields. With a cleared activity reference, the
            // dialog keeps DialogFragment's default, which is cancelable.
            setCancelable(cancelable);
        }
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each button gets its own listener holding this fragment and an index. The listener reads
        // the listener field at click time, so a Callback set after the view is built is still
        // used.
        binding.positiveButton.setOnClickListener(new AlertButtonListener(this, DEFAULT_MODE));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.negativeButton.setOnClickListener(new AlertButtonListener(this, 1));
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View rootView = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
        return rootView;
    }

    /**
     * showing is cleared before the framework dismissal runs and before Callback.onDismiss. A
     * callback that immediately shows the same dialog again is therefore not ignored.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        showing = false;
        super.onDismiss(dialog);
        Callback callback = this.listener;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    /**
     * Guards the plain DialogFragment entry point with the same flag as Builder.show, so calling
     * it twice before dismissal adds the fragment only once.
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
     * Called from the button listener (onPositive for OK, onNegative for Cancel) and from
     * onDismiss. A dismissal by back press or outside touch calls only onDismiss.
     */
    public interface Callback {
        void onDismiss();

        void onNegative();

        void onPositive();
    }

    /**
     * The constructor creates the dialog and keeps a weak reference to the activity that shows it.
     */
    public static final class Builder {
        public AlertDialogFragment dialog;

        /**
         * Each setter writes one field of the fragment and returns this for chaining. The
         * constructor sets dialog, so the throw branch runs only if that field was later set to
         * null.
         */
        public final Builder setIconRes(int iconRes) {
            AlertDialogFragment alertDialogFragment = this.dialog;
            if (alertDialogFragment != null) {
                alertDialogFragment.iconRes = iconRes;
                return this;
            }
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            throw null;
        }

        public final Builder setListener(Callback listener) {
            AlertDialogFragment alertDialogFragment = this.dialog;
            if (alertDialogFragment != null) {
                alertDialogFragment.listener = listener;
                return this;
            }
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
            throw null;
        }

        public final Builder setMessage(String message) {
            AlertDialogFragment alertDialogFragment = this.dialog;
            if (alertDialogFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;
            }
            alertDialogFragment.message = message;
            return this;
        }

        public final Builder setTitle(String title) {
            AlertDialogFragment alertDialogFragment = this.dialog;
            if (alertDialogFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;
            }
            alertDialogFragment.title = title;
            return this;
        }

        /**
         * showing is set before the transaction is committed, so a second show right after returns
         * early. It is reset below if nothing could be added.
         */
        public final void show() {
            AlertDialogFragment alertDialogFragment = this.dialog;
            if (alertDialogFragment == null) {
                Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                throw null;
            }
            if (alertDialogFragment.showing) {
                return;
            }
            alertDialogFragment.showing = true;
            WeakReference<AppCompatActivity> weakReference = alertDialogFragment.activityRef;
            if (weakReference != null) {
                AppCompatActivity lifecycleActivity = weakReference.get();
                // With no activity or no fragment manager, nothing is shown and a later show may
                // try again.
                FragmentManager supportFragmentManager = lifecycleActivity == null ? null : lifecycleActivity.getSupportFragmentManager();
                if (supportFragmentManager != null) {
                    AlertDialogFragment alertDialogFragment2 = this.dialog;
                    if (alertDialogFragment2 != null) {
                        // commitAllowingStateLoss does not throw if the activity has already saved
                        // its state. The fragment is tagged with this class's name.
                        supportFragmentManager.beginTransaction().add(alertDialogFragment2, AlertDialogFragment.class.getName()).commitAllowingStateLoss();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("alertDialog");
                    throw null;
                }
                alertDialogFragment.showing = false;
                return;
            }
            // The constructor always sets activityRef, so this is reached only if it was set to
            // null afterwards.
            Intrinsics.throwUninitializedPropertyAccessException("activity");
            throw null;
        }

        public Builder(AppCompatActivity activity) {
            dialog = new AlertDialogFragment();
            dialog.activityRef = new WeakReference<>(activity);
        }
    }
}
