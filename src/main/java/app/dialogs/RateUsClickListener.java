/*
 * Turns a rate-us button click into a Callback call chosen by index, then dismisses the dialog.
 * Index 0 calls onRemindLater, 1 calls onDeclined, and any other index calls onRateNow. The
 * callback runs before the dismissal, so it comes before Callback.onDismiss, and a null listener
 * only skips the call.
 */
package app.dialogs;

import android.view.View;

public final class RateUsClickListener implements View.OnClickListener {

    public final int index;
    public final RateUsDialogFragment owner;

    public RateUsClickListener(RateUsDialogFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    public final void onClick(View view) {
        switch (index) {
            case 0: {
                RateUsDialogFragment.Callback listener = owner.listener;
                if (listener != null) {
                    listener.onRemindLater();
                }
                owner.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                RateUsDialogFragment.Callback listener = owner.listener;
                if (listener != null) {
                    listener.onDeclined();
                }
                owner.dismissAllowingStateLoss();
                return;
            }
            default: {
                RateUsDialogFragment.Callback listener = owner.listener;
                if (listener != null) {
                    listener.onRateNow();
                }
                owner.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
