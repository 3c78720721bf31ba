package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import app.databinding.ProgressBindingBase;

import q5.s_2;

import java.lang.ref.WeakReference;

import uk.fenrator.saver.R;

/**
 * Non-cancelable loading dialog with a rotating icon. It closes only when dismissed in code, and
 * it reports nothing back.
 */
public final class LoaderDialogFragment extends w0.c_2 {

    public ProgressBindingBase binding;
    public LoaderStyle style;
    public boolean showing;
    public WeakReference<g.i_2> activityRef;

    public LoaderDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        s_2.j(inflater, "inflater");
        ViewDataBinding inflate = r0.f_2.c(inflater, R.layout.dialog_loader, container, false);
        s_2.i(inflate, "inflate(inflater, R.layout.dialog_loader, container, false)");
        this.binding = (ProgressBindingBase) inflate;
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        // Without a style, the binding's state is left unset.
        if (style != null) {
            ProgressBindingBase progressBindingBase = binding;
            if (progressBindingBase == null) {
                s_2.r("binding");
                throw null;
            }
            progressBindingBase.setState(style);
        }

        WeakReference<g.i_2> weakReference = activityRef;
        // With no reference there is no rotation, but the loader still shows.
        if (weakReference != null) {
            g.i_2 baseActivity = weakReference.get();
            ProgressBindingBase progressBindingBase2 = binding;
            if (progressBindingBase2 != null) {
                progressBindingBase2.rightIcon.startAnimation(AnimationUtils.loadAnimation(baseActivity, R.anim.loader_rotate));
            } else {
                s_2.r("binding");
                throw null;
            }
        }

        // Back press and outside taps cannot close it.
        setCancelable(false);

        ProgressBindingBase binding1 = binding;
        if (binding1 != null) {
            View rootView = binding1.getRoot();
            s_2.i(rootView, "binding.root");
            return rootView;
        } else {
            s_2.r("binding");
            throw null;
        }
    }

    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        s_2.j(dialog, "dialog");
        showing = false;
        super.onDismiss(dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // Dims whatever is behind the dialog to half. Flag 2 is FLAG_DIM_BEHIND, which
            // dimAmount needs in order to take effect. This runs in onStart, once the dialog's
            // window exists.
            params.dimAmount = 0.5f;
            params.flags |= 2;
            window.setAttributes(params);
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        s_2.j(manager, "manager");
        if (showing) {
            return;
        }
        showing = true;
        super.show(manager, tag);
    }

    public enum LoaderStyle {
        Marquee(1), Progress(2);

        /**
         * Looks up a style by code; for example, 2 gives Progress. An unknown code returns null.
         * The map is filled once, when the enum class loads.
         */
        public static final SparseArray<LoaderStyle> BY_CODE = new SparseArray();
        public final int code;

        static {
            LoaderStyle[] loaderStyles = LoaderStyle.values();
            for (LoaderStyle loaderStyle : loaderStyles) {
                BY_CODE.put(loaderStyle.code, loaderStyle);
            }
        }

        private LoaderStyle(int code) {
            this.code = code;
        }
    }
}
