/*
 * Shows a loading dialog that the user cannot cancel, over a dimmed background, with a rotating
 * icon and a state taken from style. There is no builder: the caller sets style and activityRef on
 * the fragment and calls show. The showing flag drops repeat show calls until onDismiss clears it.
 * onCreateView applies the style and starts the animation, and onStart then dims the content
 * behind the window.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.databinding.ProgressBindingBase;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;

import uk.fenrator.saver.R;

public final class LoaderDialogFragment extends DialogFragment {

    public ProgressBindingBase binding;
    /**
     * Optional. When null, the binding is given no state and keeps what the layout sets.
     */
    public LoaderStyle style;
    public boolean showing;
    /**
     * Only checked for null here. The activity it holds is the context for loading the rotation
     * animation.
     */
    public WeakReference<AppCompatActivity> activityRef;

    public LoaderDialogFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        ViewDataBinding inflate = DataBindingUtil.inflate(inflater, R.layout.dialog_loader, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layout.dialog_loader, container, false)");
        this.binding = (ProgressBindingBase) inflate;
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // The style is handed to the binding once, at view creation, so changing style later does
        // not update a dialog already on screen.
        if (style != null) {
            ProgressBindingBase progressBindingBase = binding;
            if (progressBindingBase == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            progressBindingBase.setState(style);
        }

        WeakReference<AppCompatActivity> weakReference = activityRef;
        // The rotation starts only when activityRef was set; otherwise the icon stays still.
        if (weakReference != null) {
            AppCompatActivity baseActivity = weakReference.get();
            ProgressBindingBase progressBindingBase2 = binding;
            if (progressBindingBase2 != null) {
                progressBindingBase2.rightIcon.startAnimation(AnimationUtils.loadAnimation(baseActivity, R.anim.loader_rotate));
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }

        // Back press and outside touches cannot close it, so it stays until code dismisses it.
        setCancelable(false);

        ProgressBindingBase binding1 = binding;
        if (binding1 != null) {
            View rootView = binding1.getRoot();
            Intrinsics.checkNotNullExpressionValue(rootView, "binding.root");
            return rootView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public void onDetach() {
        super.onDetach();
    }

    /**
     * Unlike the other dialogs here there is no Callback, and dismissal only resets showing.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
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
            // Dims whatever is behind the dialog to half; dimAmount takes effect only with
            // FLAG_DIM_BEHIND. This runs in onStart, once the dialog's window exists.
            params.dimAmount = 0.5f;
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            window.setAttributes(params);
        }
    }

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
     * Each style carries an int code, and BY_CODE maps a code back to its constant. For example, 2
     * gives Progress, and a code with no entry gives null from SparseArray.get.
     */
    public enum LoaderStyle {
        Marquee(1), Progress(2);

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
