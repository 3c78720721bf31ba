/*
 * Shows a rate-us prompt with a title, a message and three buttons, and reports the choice through
 * its Callback. There is no builder: the caller sets title, message, cancelable and listener on
 * the fragment and then calls show, which adds it only if showing is false. Each button click goes
 * to a RateUsClickListener that calls the matching Callback method and then dismisses. onDismiss
 * clears showing and calls Callback.onDismiss last.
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

import app.databinding.ButtonsBindingBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;

import uk.fenrator.saver.R;

public final class RateUsDialogFragment extends DialogFragment {

    /**
     * Index of the positive button's listener, which calls onRemindLater.
     */
    public static final int DEFAULT_MODE = 0;

    public ButtonsBindingBase binding;

    public String title = "";
    public String message = "";
    public boolean cancelable = true;
    public WeakReference<AppCompatActivity> activityRef;
    public boolean showing;
    /**
     * Read at click time by RateUsClickListener and again in onDismiss. It may be null, in which
     * case clicks only dismiss.
     */
    public Callback listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.dialog_rate_us, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(\n            inflater, R.layout.dialog_rate_us, container, false\n        )");
        this.binding = (ButtonsBindingBase) inflate;
        Dialog dialog = getDialog();

        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // Each text is applied only when it is not blank. Otherwise the layout's own text stays.
        if (!StringsKt.isBlank(title)) {
            ButtonsBindingBase binding1 = binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding1.titleView.setText(title);
        }
        if (!StringsKt.isBlank(message)) {
            ButtonsBindingBase binding2 = binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.messageView.setText(message);
        }
        // Applied on every view creation. False stops back press and outside touches from closing
        // the dialog, leaving the buttons as the way out.
        setCancelable(cancelable);

        ButtonsBindingBase binding3 = binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Rate (neutral) takes index 2, onRateNow; later (positive) 0, onRemindLater; never
        // (negative) 1, onDeclined.
        binding3.neutralButton.setOnClickListener(new RateUsClickListener(this, 2));
        ButtonsBindingBase binding4 = binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding4.positiveButton.setOnClickListener(new RateUsClickListener(this, DEFAULT_MODE));
        ButtonsBindingBase binding5 = binding;
        if (binding5 != null) {
            binding5.negativeButton.setOnClickListener(new RateUsClickListener(this, 1));
            ViewDataBinding binding6 = binding;
            if (binding6 != null) {
                Intrinsics.checkNotNullExpressionValue(binding6.getRoot(), "binding.root");
                return binding6.getRoot();
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * showing is cleared before the framework dismissal, and Callback.onDismiss runs last. A
     * button's callback therefore comes first, and a callback may show the dialog again.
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
     * The only show path in this class. A repeated call while showing is true is dropped.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        if (showing) {
            return;
        }
        this.showing = true;
        super.show(manager, tag);
    }

    /**
     * onDismiss also fires when the dialog closes without a button, for example by back press when
     * cancelable is true.
     */
    public interface Callback {

        void onDeclined();

        void onDismiss();

        void onRateNow();

        void onRemindLater();
    }
}
