package app.dialogs;

import android.view.View;

import q5.s_2;

/**
 * Sends a click to the owner's callback by index: 0 calls onNegative, any other index calls
 * onPositive. The callback runs before the dialog is dismissed, so it always comes before
 * Callback.onDismiss.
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
                s_2.j(f, "this$0");
                AlertDialogFragment.Callback listener = f.listener;
                if (listener != null) {
                    listener.onNegative();
                }
                f.dismissAllowingStateLoss();
                break;
            }
            default: {
                AlertDialogFragment f2 = this.owner;
                int DEFAULT_MODE2 = AlertDialogFragment.DEFAULT_MODE;
                s_2.j(f2, "this$0");
                AlertDialogFragment.Callback listener2 = f2.listener;
                if (listener2 != null) {
                    listener2.onPositive();
                }
                f2.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
