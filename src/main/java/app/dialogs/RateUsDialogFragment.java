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

import app.databinding.ButtonsBindingBase;

import q5.s_2;

import java.lang.ref.WeakReference;

import uk.fenrator.saver.R;

/**
 * Rate prompt with three buttons. It never reads activityRef, so it can be shown without one. The
 * showing flag keeps only one instance up at a time.
 */
public final class RateUsDialogFragment extends w0.c_2 {

    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
    }

    public ButtonsBindingBase binding;

    public String title = "";
    public String message = "";
    public boolean cancelable = true;
    public WeakReference<g.i_2> activityRef;
    public boolean showing;
    public Callback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s_2.j(inflater, "inflater");
        ViewDataBinding inflate = r0.f_2.c(inflater, R.layout.dialog_rate_us, container, false);
        s_2.i(inflate, "inflate(\n            inflater, R.layout.dialog_rate_us, container, false\n        )");
        this.binding = (ButtonsBindingBase) inflate;
        Dialog dialog = getDialog();

        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Each text is applied only when the check rejects it. Otherwise the layout's own text
        // stays.
        if (!b5.e_2.s(title)) {
            ButtonsBindingBase binding1 = binding;
            if (binding1 == null) {
                s_2.r("binding");
                throw null;
            }
            binding1.messageView.setText(title);
        }
        if (!b5.e_2.s(message)) {
            ButtonsBindingBase binding2 = binding;
            if (binding2 == null) {
                s_2.r("binding");
                throw null;
            }
            binding2.titleView.setText(message);
        }
        // Applied on every view creation, whether or not an activity is present.
        setCancelable(cancelable);

        ButtonsBindingBase binding3 = binding;
        if (binding3 == null) {
            s_2.r("binding");
            throw null;
        }
        // Indexes 0, 1 and 2 select onRemindLater, onDeclined and onRateNow in
        // RateUsClickListener.
        binding3.neutralButton.setOnClickListener(new RateUsClickListener(this, DEFAULT_MODE));
        ButtonsBindingBase binding4 = binding;
        if (binding4 == null) {
            s_2.r("binding");
            throw null;
        }
        binding4.positiveButton.setOnClickListener(new RateUsClickListener(this, 1));
        ButtonsBindingBase binding5 = binding;
        if (binding5 != null) {
            binding5.negativeButton.setOnClickListener(new RateUsClickListener(this, 2));
            ViewDataBinding binding6 = binding;
            if (binding6 != null) {
                s_2.i(binding6.getRoot(), "binding.root");
                return binding6.getRoot();
            }
            s_2.r("binding");
            throw null;
        }
        s_2.r("binding");
        throw null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        s_2.j(dialog, "dialog");
        // Cleared before super and the callback, so a show started from Callback.onDismiss goes
        // through.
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
        if (showing) {
            return;
        }
        this.showing = true;
        super.show(manager, tag);
    }

    public interface Callback {

        void onDeclined();

        void onDismiss();

        void onRateNow();

        void onRemindLater();
    }
}
