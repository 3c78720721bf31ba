/*
 * Calls the wrapped producer on each invoke and returns the ViewModelStore of whatever it yields.
 * The result must be a ViewModelStoreOwner, or the cast throws. Given a FragmentSelfProvider, view
 * models are scoped to the fragment itself.
 */
package uk.fenrator.saver.ui.fragments.stories;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public final class OwnerViewModelStoreProvider extends Lambda implements Function0 {
   public final Function0 ownerProducer;

   @Override
   public final Object invoke() {
      ViewModelStore viewModelStore = ((ViewModelStoreOwner)this.ownerProducer.invoke()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
      return viewModelStore;
   }

   public OwnerViewModelStoreProvider(Function0 provider) {
      super(0);
      this.ownerProducer = provider;
   }
}
