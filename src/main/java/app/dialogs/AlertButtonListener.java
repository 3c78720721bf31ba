package app.dialogs;

import android.view.View;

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
                AlertDialogFragment.Callback listener = owner.listener;
                if (listener != null) {
                    listener.onPositive();
                }
                owner.dismissAllowingStateLoss();
                break;
            }
            default: {
                AlertDialogFragment.Callback listener = owner.listener;
                if (listener != null) {
                    listener.onNegative();
                }
                owner.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
