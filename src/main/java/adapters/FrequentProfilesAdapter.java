/*
 * Shows owners of saved posts as item_frequent_profile rows. submit refills the list in place and
 * redraws all rows, and getItemCount caps what Home shows. A row tap hands the row's current
 * position and owner to onProfileClickListener, which may stay null.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.AbstractProfileBinding;
import uk.fenrator.saver.data.db.entities.Owner;
import uk.fenrator.saver.R;

/**
 * Owners of saved posts (item_frequent_profile): Home's rows (isHome, the first twelve; Home's
 * More button shows past twelve) or the frequent-profiles screen (all of them).
 */
public final class FrequentProfilesAdapter extends RecyclerView.Adapter<FrequentProfilesAdapter.ViewHolder> {
    public static final int HOME_ROW_SIZE = 12;
    public final List<Owner> items;
    public final boolean isHome;
    public ProfileClickListener onProfileClickListener;

    public interface ProfileClickListener {
        void openProfile(int position, Owner owner);
    }

    public FrequentProfilesAdapter(List<Owner> items, boolean isHome) {
        this.items = items;
        this.isHome = isHome;
    }

    /**
     * Clears and refills the list object given to the constructor, so that list must be mutable.
     */
    public void submit(List<Owner> owners) {
        items.clear();
        items.addAll(owners);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_frequent_profile, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setProfile(items.get(position));
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(view -> {
            // Read at tap time, so a row moved by a later submit reports its own owner;
            // NO_POSITION, a row leaving the list, drops the tap.
            int at = holder.getAdapterPosition();
            if (onProfileClickListener != null && at != RecyclerView.NO_POSITION) {
                onProfileClickListener.openProfile(at, items.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        // With isHome and 20 owners this returns min(12, 20) = 12; with 5 owners it returns 5.
        return isHome ? Math.min(HOME_ROW_SIZE, items.size()) : items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final AbstractProfileBinding binding;

        public ViewHolder(AbstractProfileBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
