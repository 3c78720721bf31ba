package uk.fenrator.saver.ui.fragments.stories;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The store is looked up from whatever owner the producer returns, each time invoke runs.
 */
public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
  public final Function0 ownerProducer;

  @Override
  public Object invoke() {
    // The producer must return a ViewModelStoreOwner, or the cast throws ClassCastException.
    ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
    Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
    return viewModelStore;
  }

  public OwnerViewModelStoreProvider(Function0 ownerProducer) {
    super(0);
    this.ownerProducer = ownerProducer;
  }
}
