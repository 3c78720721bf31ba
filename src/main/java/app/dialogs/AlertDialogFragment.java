package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.databinding.AbstractDialogBinding;

import q5.s_2;

import java.lang.ref.WeakReference;

import uk.fenrator.saver.R;

/**
 * Alert dialog shown through Builder. activityRef must be set before the view is created. The
 * showing flag lets only one show go through at a time: show sets it and onDismiss clears it.
 */
public final class AlertDialogFragment extends w0.c_2 {

    public static final int DEFAULT_MODE;

    static {
        // Listener index for the first button wired in onCreateView.
        DEFAULT_MODE = 0;
    }

    public AbstractDialogBinding binding;
    public String title = "";
    public String message = "";
    public String buttonText = "";
    public Callback listener;
    public int iconRes;
    public boolean cancelable = true;
    public WeakReference<g.i_2> activityRef;
    public boolean showing;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s_2.j(inflater, "inflater");
        ViewDataBinding inflate = r0.f_2.c(inflater, R.layout.dialog_alert, container, false);
        s_2.i(inflate, "inflate(\n            inflater, R.layout.dialog_alert, container, false\n        )");
        this.binding = (AbstractDialogBinding) inflate;
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            // Transparent window background, so only the layout's own drawn shape shows around the
            // content.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        WeakReference<g.i_2> weakReference = this.activityRef;
        // A null reference ends view creation with an exception. A cleared reference only skips
        // the content setup below.
        if (weakReference == null) {
            s_2.r("activity");
            throw null;
        }
        // If the activity is gone, the text, icon and cancelable setting keep the layout's
        // defaults, but both buttons are still wired.
        if (weakReference.get() != null) {
            if (binding == null) {
                s_2.r("binding");
                throw null;
            }
            binding.footerView.setText(title);
            if (binding == null) {
                s_2.r("binding");
                throw null;
            }
            binding.titleView.setText(message);
            // messageView gets buttonText unless the check accepts it. In that case the view is
            // GONE and takes no space.
            if (!b5.e_2.s(buttonText)) {
                if (binding == null) {
                    s_2.r("binding");
                    throw null;
                }
                binding.messageView.setText(buttonText);
            } else {
                if (binding == null) {
                    s_2.r("binding");
                    throw null;
                }
                binding.messageView.setVisibility(8);
            }
            // 0 is never a valid resource id, so it means "no icon" and the icon view is removed
            // from layout.
            if (iconRes != 0) {
                if (binding == null) {
                    s_2.r("binding");
                    throw null;
                }
                binding.iconView.setImageResource(iconRes);
            } else {
                if (binding == null) {
                    s_2.r("binding");
                    throw null;
                }
                binding.iconView.setVisibility(8);
            }
            setCancelable(cancelable);
        }
        AlertDialogFragment alertDialogFragment = this;
        if (binding == null) {
            s_2.r("binding");
            throw null;
        }
        binding.positiveButton.setOnClickListener(new AlertButtonListener(alertDialogFragment, DEFAULT_MODE));
        if (binding == null) {
            s_2.r("binding");
            throw null;
        }
        binding.negativeButton.setOnClickListener(new AlertButtonListener(alertDialogFragment, 1));
        if (binding == null) {
            s_2.r("binding");
            throw null;
        }
        View rootView = binding.getRoot();
        s_2.i(rootView, "binding.root");
        return rootView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        s_2.j(dialog, "dialog");
        // Cleared before super and the callback, so a show started from Callback.onDismiss is not
        // dropped by the guard.
        showing = false;
        super.onDismiss(dialog);
        Callback callback = this.listener;
        if (callback != null) {
            callback.onDismiss();
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        s_2.j(manager, "manager");
        // Repeated calls while the dialog is up are ignored, so the same fragment is not added
        // twice.
        if (showing) {
            return;
        }
        showing = true;
        super.show(manager, tag);
    }

    public interface Callback {
        void onDismiss();

        void onNegative();

        void onPositive();
    }

    /**
     * dialog must be assigned before any call, because every method throws when it is null. The
     * constructor argument is not used.
     */
    public static final class Builder {
        public AlertDialogFragment dialog;

        public final Builder setIconRes(int iconRes) {
            AlertDialogFragment alertDialogFragment = this.dialog;
            if (alertDialogFragment != null) {
                alertDialogFragment.iconRes = iconRes;
                return this;
            }
            s_2.r("alertDialog");
            throw null;
        }

        public final Builder setListener(Callback listener) {
            AlertDialogFragment alertDialogFragment = this.dialog;
            if (alertDialogFragment != null) {
                alertDialogFragment.listener = listener;
                return this;
            }
            s_2.r("alertDialog");
            throw null;
        }

        public final Builder setMessage(String message) {
            AlertDialogFragment alertDialogFragment = this.dialog;
            if (alertDialogFragment == null) {
                s_2.r("alertDialog");
                throw null;
            }
            alertDialogFragment.message = message;
            return this;
        }

        public final Builder setTitle(String title) {
            AlertDialogFragment alertDialogFragment = this.dialog;
            if (alertDialogFragment == null) {
                s_2.r("alertDialog");
                throw null;
            }
            alertDialogFragment.title = title;
            return this;
        }

        public final void show() {
            AlertDialogFragment alertDialogFragment = this.dialog;
            if (alertDialogFragment == null) {
                s_2.r("alertDialog");
                throw null;
            }
            // Same guard as show(FragmentManager): a second call while showing does nothing.
            if (alertDialogFragment.showing) {
                return;
            }
            alertDialogFragment.showing = true;
            WeakReference<g.i_2> weakReference = alertDialogFragment.activityRef;
            if (weakReference != null) {
                w0.g_2 lifecycleActivity = weakReference.get();
                // With no activity or no fragment manager, nothing is shown.
                FragmentManager supportFragmentManager = lifecycleActivity == null ? null : lifecycleActivity.k();
                if (supportFragmentManager != null) {
                    androidx.fragment.app.a_2 backStackRecord = new androidx.fragment.app.a_2(supportFragmentManager);
                    AlertDialogFragment alertDialogFragment2 = this.dialog;
                    if (alertDialogFragment2 != null) {
                        // The fragment is committed with its class name as the tag.
                        backStackRecord.f(0, alertDialogFragment2, AlertDialogFragment.class.getName(), 1);
                        backStackRecord.i();
                        return;
                    }
                    s_2.r("alertDialog");
                    throw null;
                }
                return;
            }
            s_2.r("activity");
            throw null;
        }

        public Builder(b0.f_2 marker) {
        }
    }
}
