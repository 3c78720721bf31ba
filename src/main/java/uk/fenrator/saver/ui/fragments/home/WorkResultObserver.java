/*
 * Watches a WorkManager job's WorkInfo and reacts once the job finishes. On success it prunes
 * finished work, saves the response post through the view model's repository database and runs the
 * optional onDownloaded callback. On failure it passes false and a localized connection hint to
 * the optional showMessage callback. Null updates and other states, such as enqueued or running,
 * are ignored, so onChanged may be called several times before it acts.
 */
package uk.fenrator.saver.ui.fragments.home;

import android.content.Context;

import androidx.lifecycle.Observer;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import uk.fenrator.saver.data.remote.models.ResponsePost;
import app.repository.queries.DataRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import uk.fenrator.saver.R;

public final class WorkResultObserver
implements Observer {
   public final WorkManager workManager;
   public final HomeViewModel viewModel;
   public final ResponsePost responsePost;
   public final Function0<Unit> onDownloaded;
   public final Function2<Boolean, String, Unit> showMessage;
   public final Context context;

   public WorkResultObserver(WorkManager workManager, HomeViewModel viewModel, ResponsePost responsePost, Function0<Unit> onDownloaded, Function2<Boolean, String, Unit> showMessage, Context context) {
      this.workManager = workManager;
      this.viewModel = viewModel;
      this.responsePost = responsePost;
      this.onDownloaded = onDownloaded;
      this.showMessage = showMessage;
      this.context = context;
   }

   @Override
   public final void onChanged(Object object) {
      WorkManager workManager = this.workManager;
      HomeViewModel viewModel = this.viewModel;
      ResponsePost responsePost = this.responsePost;
      Function0<Unit> onDownloaded = this.onDownloaded;
      Function2<Boolean, String, Unit> showMessage = this.showMessage;
      Context context = this.context;
      WorkInfo workInfo = (WorkInfo)object;
      // These checks throw if a captured dependency is null; onDownloaded and showMessage are not
      // checked because both are optional.
      Intrinsics.checkNotNullParameter(workManager, "$workManager");
      Intrinsics.checkNotNullParameter(viewModel, "this$0");
      Intrinsics.checkNotNullParameter(responsePost, "$responsePost");
      Intrinsics.checkNotNullParameter(context, "$context");
      if (workInfo != null) {
         WorkInfo.State state = workInfo.getState();
         if (state == WorkInfo.State.SUCCEEDED) {
            // pruneWork removes records of all finished work from WorkManager's store, not just
            // this job's.
            workManager.pruneWork();
            DataRepository.Database database = viewModel.repository.database;
            database.getClass();
            Intrinsics.checkNotNullParameter(responsePost, "rPost");
            // The post is saved only after success, so a failed or cancelled job leaves nothing
            // saved.
            database.savePost(responsePost, null);
            if (onDownloaded != null) {
               onDownloaded.invoke();
            }
         } else if (state == WorkInfo.State.FAILED && showMessage != null) {
            // The flag and the message text go to the caller-supplied callback, which decides how
            // to display them.
            Boolean succeeded = Boolean.FALSE;
            String message = context.getString(R.string.check_your_internet_and_try_again);
            Intrinsics.checkNotNullExpressionValue(message, "context.getString(R.string.check_your_internet_and_try_again)");
            showMessage.invoke(succeeded, message);
         }
      }
   }
}
