package app.dialogs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Maps the index to a callback: 0 calls onRemindLater, 1 calls onDeclined, any other index calls
 * onRateNow. The callback runs before dismissal, so it comes before Callback.onDismiss.
 */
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
                RateUsDialogFragment d = this.owner;
                int DEFAULT_MODE = RateUsDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(d, "this$0");
                RateUsDialogFragment.Callback listener = d.listener;
                if (listener != null) {
                    listener.onRemindLater();
                }
                d.dismissAllowingStateLoss();
                return;
            }
            case 1: {
                RateUsDialogFragment d = this.owner;
                int DEFAULT_MODE = RateUsDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(d, "this$0");
                RateUsDialogFragment.Callback listener = d.listener;
                if (listener != null) {
                    listener.onDeclined();
                }
                d.dismissAllowingStateLoss();
                return;
            }
            default: {
                RateUsDialogFragment d = this.owner;
                int DEFAULT_MODE = RateUsDialogFragment.DEFAULT_MODE;
                Intrinsics.checkNotNullParameter(d, "this$0");
                RateUsDialogFragment.Callback listener = d.listener;
                if (listener != null) {
                    listener.onRateNow();
                }
                d.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
