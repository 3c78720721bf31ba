package home;

import app.model.Post;
import uk.fenrator.saver.ui.fragments.home.HomeFragment;

public final class HomeResultCallback
extends v4.i_2
implements u4.l_2 {
   public final HomeFragment fragment;

   public HomeResultCallback(HomeFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Object c(Object object) {
      Post post = (Post)object;
      // Null input is dropped, so shareRecentPost only ever receives a non-null post.
      if (post != null) {
         this.fragment.shareRecentPost(post, false);
      }
      return m4.j_2.a;
   }
}
