/*
 * Wraps HomeFragment as a one-argument Kotlin function that passes each non-null Post to
 * shareRecentPost with false and returns Unit.
 */
package uk.fenrator.saver.ui.fragments.home;

import uk.fenrator.saver.data.db.entities.Post;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HomeResultCallback
extends Lambda
implements Function1 {
   public final HomeFragment fragment;

   public HomeResultCallback(HomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object invoke(Object object) {
      // The cast lets null through but throws ClassCastException for any non-Post argument.
      Post post = (Post)object;
      // Null input is dropped, so shareRecentPost only ever receives a non-null post.
      if (post != null) {
         this.fragment.shareRecentPost(post, false);
      }
      return Unit.INSTANCE;
   }
}
