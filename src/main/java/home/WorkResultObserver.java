package home;

import android.content.Context;

import androidx.work.WorkInfo;

import app.media2.ResponsePost;
import app.repository.queries.DataRepository;
import app.repository.queries.SavePostContinuation;

import uk.fenrator.saver.R;
import uk.fenrator.saver.ui.fragments.home.HomeViewModel;

/**
 * Reacts to WorkInfo updates for one job. On success it saves the post; on failure it reports an
 * error.
 */
public final class WorkResultObserver
implements z0.o_2 {
   public final u1.k_2 workManager;
   public final HomeViewModel viewModel;
   public final ResponsePost responsePost;
   public final u4.a_2 callback;
   public final u4.p_2 failureCallback;
   public final Context context;

   public WorkResultObserver(u1.k_2 workManager, HomeViewModel viewModel, ResponsePost responsePost, u4.a_2 callback, u4.p_2 failureCallback, Context context) {
      this.workManager = workManager;
      this.viewModel = viewModel;
      this.responsePost = responsePost;
      this.callback = callback;
      this.failureCallback = failureCallback;
      this.context = context;
   }

   @Override
   public final void d(Object object) {
      u1.k_2 workManager = this.workManager;
      HomeViewModel viewModel = this.viewModel;
      ResponsePost responsePost = this.responsePost;
      u4.a_2 callback = this.callback;
      u4.p_2 failureCallback = this.failureCallback;
      Context context = this.context;
      WorkInfo workInfo = (WorkInfo)object;
      q5.s_2.j(workManager, "$workManager");
      q5.s_2.j(viewModel, "this$0");
      q5.s_2.j(responsePost, "$responsePost");
      q5.s_2.j(context, "$context");
      // A null WorkInfo is ignored. So are the ENQUEUED, RUNNING, BLOCKED and CANCELLED states.
      if (workInfo != null) {
         WorkInfo.State state = workInfo.b;
         if (state == WorkInfo.State.SUCCEEDED) {
            workManager.d();
            DataRepository.Database database = viewModel.repository.database;
            database.getClass();
            q5.s_2.j(responsePost, "rPost");
            DataRepository repository = database.repository;
            // The callback runs right after the save is handed to the repository scope. It is
            // optional and skipped when null.
            androidx.appcompat.widget.k_2.r(repository.scope, null, null, new SavePostContinuation(responsePost, database, repository, null, null), 3, null);
            if (callback != null) {
               callback.a();
            }
         } else if (state == WorkInfo.State.FAILED && failureCallback != null) {
            // FALSE as the first argument marks the outcome as unsuccessful.
            Boolean succeeded = Boolean.FALSE;
            String message = context.getString(R.string.check_your_internet_and_try_again);
            q5.s_2.i(message, "context.getString(R.string.check_your_internet_and_try_again)");
            failureCallback.d(succeeded, message);
         }
      }
   }
}
