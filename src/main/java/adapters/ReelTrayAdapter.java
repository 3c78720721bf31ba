/*
 * Shows reels of followed users in one of two layouts, chosen once by isGrid. The layout inflated
 * in onCreateViewHolder fixes which binding class a holder carries, and onBindViewHolder checks
 * that class to set user and position. submit replaces the shared items list wholesale, and taps
 * report the reel at the tapped row's current position.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.AvatarBindingBase;
import app.databinding.UserItemBindingBase;
import uk.fenrator.saver.data.remote.models.Reel;
import uk.fenrator.saver.R;

/**
 * The reel tray: followed users with stories, as Home's horizontal row (isGrid false,
 * item_reel_tray) or the Stories tab's grid (isGrid true, item_reel_fragment).
 */
public final class ReelTrayAdapter extends RecyclerView.Adapter<ReelTrayAdapter.ViewHolder> {
    public final boolean isLoggedIn;
    public final List<Reel> items;
    public final boolean isGrid;
    public boolean isLoading;
    public OnUserClickListener listener;

    public interface OnUserClickListener {
        void onUserClick(int position, Reel reel);
    }

    public ReelTrayAdapter(boolean isLoggedIn, List<Reel> items, boolean isGrid) {
        this.isLoggedIn = isLoggedIn;
        this.items = items;
        this.isGrid = isGrid;
    }

    /**
     * Replaces the tray's reels; a null list (a tray without reels) empties it.
     */
    public void submit(List<Reel> reels) {
        items.clear();
        if (reels != null) {
            items.addAll(reels);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // There is a single view type and isGrid is final, so every holder one adapter creates
        // uses the same layout.
        int layout = isGrid ? R.layout.item_reel_fragment : R.layout.item_reel_tray;
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Reel reel = items.get(position);
        // Any binding that is not AvatarBindingBase is cast to UserItemBindingBase, so both
        // layouts must bind to one of these two types or the cast throws ClassCastException.
        if (holder.binding instanceof AvatarBindingBase) {
            ((AvatarBindingBase) holder.binding).setUser(reel);
            ((AvatarBindingBase) holder.binding).setPosition(position);
        } else {
            ((UserItemBindingBase) holder.binding).setUser(reel);
            ((UserItemBindingBase) holder.binding).setPosition(position);
        }
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(view -> {
            // Read at tap time, so a row shifted by submit reports its present position;
            // NO_POSITION, a row being removed, is ignored.
            int at = holder.getAdapterPosition();
            if (listener != null && at != RecyclerView.NO_POSITION) {
                listener.onUserClick(at, items.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
