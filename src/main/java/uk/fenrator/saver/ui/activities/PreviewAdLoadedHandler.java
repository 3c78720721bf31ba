/*
 * Function object taking an AdType: for a banner it makes the bound preview screen's adBanner view
 * visible, and for any other type it returns without changing anything.
 */
package uk.fenrator.saver.ui.activities;

import android.view.View;

import app.databinding.PreviewBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import uk.fenrator.saver.utils.ads.AdType;

/**
 * AdmobAds' load callback for PreviewActivity. The bound activity is the receiver.
 */
public final class PreviewAdLoadedHandler extends Lambda<Unit> implements Function1<AdType, Unit> {
    /**
     * The preview screen that the ad result is reported to.
     */
    public final PreviewActivity receiver;

    @Override
    public Unit invoke(AdType adType) {
        Intrinsics.checkNotNullParameter(adType, "p0");
        PreviewActivity activity = this.receiver;
        // Only AdType.Banner changes the UI; any other type just returns Unit.
        if (adType == AdType.Banner) {
            PreviewBaseBinding container = activity.binding;
            // binding must already be set on the activity, or this throws the
            // uninitialized-property exception.
            if (container == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            container.adBanner.setVisibility(View.VISIBLE);
        }
        return Unit.INSTANCE;
    }

    public PreviewAdLoadedHandler(PreviewActivity previewActivity) {
        super(1);
        this.receiver = previewActivity;
    }
}
