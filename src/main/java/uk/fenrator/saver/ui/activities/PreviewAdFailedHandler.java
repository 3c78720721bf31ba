package uk.fenrator.saver.ui.activities;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.BannerReloadTask;
import uk.fenrator.saver.utils.ads.AdType;

/**
 * AdmobAds' failure callback for PreviewActivity, with the activity bound as receiver.
 */
public final class PreviewAdFailedHandler extends Lambda<Unit> implements Function1<AdType, Unit> {
    /**
     * The preview screen that the ad result is reported to.
     */
    public final PreviewActivity receiver;

    @Override
    public Unit invoke(AdType adType) {
        Intrinsics.checkNotNullParameter(adType, "p0");

        PreviewActivity activity = this.receiver;
        // Throws if adsHandler is not set yet.
        Handler adsHandler = activity.adsHandler;
        if (adsHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adsHandler");
            throw null;
        }

        // Nothing runs at once. A BannerReloadTask for the activity and the same ad type runs on
        // adsHandler 2000 ms later.
        adsHandler.postDelayed(new BannerReloadTask(activity, adType), 2000L);
        return Unit.INSTANCE;
    }

    public PreviewAdFailedHandler(PreviewActivity previewActivity) {
        super(1);
        this.receiver = previewActivity;
    }
}
