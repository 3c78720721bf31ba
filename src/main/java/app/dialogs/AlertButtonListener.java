package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sends a click to the owner's callback by index: 0 (the OK button) calls onPositive, any other
 * index (Cancel) calls onNegative. The callback runs before the dialog is dismissed, so it always
 * comes before Callback.onDismiss.
 */
public final class AlertButtonListener implements View.OnClickListener {

    public final int index;
    public final AlertDialogFragment owner;

    public AlertButtonListener(AlertDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: {
                AlertDialogFragment f = this.owner;
                int DEFAULT_MODE = AlertDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(f, "this$0");
                AlertDialogFragment.Callback listener = f.listener;
                if (listener != null) {
                    listener.onPositive();
                }
                f.dismissAllowingStateLoss();
                break;
            }
            default: {
                AlertDialogFragment f2 = this.owner;
                int DEFAULT_MODE2 = AlertDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(f2, "this$0");
                AlertDialogFragment.Callback listener2 = f2.listener;
                if (listener2 != null) {
                    listener2.onNegative();
                }
                f2.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
