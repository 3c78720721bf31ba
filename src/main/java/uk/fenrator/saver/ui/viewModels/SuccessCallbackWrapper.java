/*
 * Wraps a success callback for MainViewModel.loadReelTray. It rejects a null ReelTray, hands the
 * tray to onSuccess, then sets isLoading false unless silent is true. Because the caller's
 * callback runs first, it still sees isLoading true whenever loadReelTray raised it.
 */
package uk.fenrator.saver.ui.viewModels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import uk.fenrator.saver.data.remote.models.ReelTray;

public final class SuccessCallbackWrapper extends Lambda implements Function1 {
  public final Function1<ReelTray, Unit> onSuccess;
  public final boolean silent;
  public final MainViewModel viewModel;

  @Override
  public Object invoke(Object value) {
    ReelTray it = (ReelTray) value;
    // A null tray throws before onSuccess runs, so isLoading stays as it was.
    Intrinsics.checkNotNullParameter(it, "it");
    this.onSuccess.invoke(it);
    if (!this.silent) {
      this.viewModel.isLoading.setValue(false);
    }
    return Unit.INSTANCE;
  }

  public SuccessCallbackWrapper(Function1<? super ReelTray, Unit> onSuccess, boolean silent, MainViewModel viewModel) {
    super(1);
    this.onSuccess = (Function1<ReelTray, Unit>) onSuccess;
    this.silent = silent;
    this.viewModel = viewModel;
  }
}
