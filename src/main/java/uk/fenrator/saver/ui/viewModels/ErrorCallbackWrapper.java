/*
 * Wraps a failure callback for MainViewModel.loadReelTray. The error string goes to onError first,
 * then isLoading is set false unless silent is true. Unlike SuccessCallbackWrapper, the string is
 * passed on without a null check.
 */
package uk.fenrator.saver.ui.viewModels;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ErrorCallbackWrapper extends Lambda implements Function1 {
  public final Function1<String, Unit> onError;
  public final boolean silent;
  public final MainViewModel viewModel;

  @Override
  public Object invoke(Object value) {
    String it = (String) value;
    this.onError.invoke(it);
    if (!this.silent) {
      this.viewModel.isLoading.setValue(false);
    }
    return Unit.INSTANCE;
  }

  public ErrorCallbackWrapper(Function1<? super String, Unit> onError, boolean silent, MainViewModel viewModel) {
    super(1);
    this.onError = (Function1<String, Unit>) onError;
    this.silent = silent;
    this.viewModel = viewModel;
  }
}
