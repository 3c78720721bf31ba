/*
 * Lists one user's stories and lets each row be opened or downloaded. Each row observes its
 * story's state, so the progress it shows changes with that state without a rebind. storyIds, set
 * by the screen, names the stories already saved, and binding one of them forces its state to
 * Completed. Taps report the row's current position and story to listener.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewTreeLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ItemBindingBase;
import uk.fenrator.saver.data.remote.models.ResponseStory;
import uk.fenrator.saver.R;
import uk.fenrator.saver.workers.DownloadWorker;

/**
 * One user's stories (item_story). A story whose id is in storyIds is already saved and shows as
 * completed; the row's progress follows the story's state.
 */
public final class StoryAdapter extends RecyclerView.Adapter<StoryAdapter.ViewHolder> {
    public final List<ResponseStory> items;
    /**
     * Checked with a linear contains on every bind, so order and duplicates do not matter, and a
     * change takes effect only for rows bound afterwards.
     */
    public List<String> storyIds = new ArrayList<>();
    public StoryActionListener listener;

    public interface StoryActionListener {
        void onStoryClick(int position, ResponseStory story);

        void onStoryDownload(int position, ResponseStory story);
    }

    public StoryAdapter(List<ResponseStory> items) {
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_story, parent, false);
        // The row observes its story's progress LiveData for as long as the list's screen lives.
        binding.setLifecycleOwner(ViewTreeLifecycleOwner.get(parent));
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ResponseStory story = items.get(position);
        // The state is written on the shared story object, so the Completed mark outlives this
        // row; stories not in storyIds keep whatever state they had.
        if (storyIds.contains(story.storyId)) {
            story.getState().setValue(DownloadWorker.DownloadStatus.Completed.toInt());
        }
        holder.binding.setItem(story);
        holder.binding.setPosition(position);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(view -> {
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onStoryClick(at, items.get(at));
            }
        });
        // The play button is the download action, separate from the row tap; both drop taps on a
        // row being removed, shown by NO_POSITION.
        holder.binding.playButton.setOnClickListener(view -> {
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onStoryDownload(at, items.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemBindingBase binding;

        public ViewHolder(ItemBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
