/*
 * Shows the choices of a list preference dialog as radio rows. The caller owns selectedIndex; a
 * tap only reports the tapped index, so the dialog must change selectedIndex and rebind for the
 * check mark to move.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.databinding.ToggleRowBinding;
import uk.fenrator.saver.R;

/**
 * Rows of the list-preference dialog: one radio row per item, the row at selectedIndex checked.
 * A tap reports the row's position to itemSelectionListener.
 */
public final class ListPreferenceAdapter extends RecyclerView.Adapter<ListPreferenceAdapter.RowHolder> {

    public interface ItemSelectionListener {
        void onItemSelected(int index);
    }

    public final List<? extends CharSequence> items;
    /**
     * -1 matches no position, so no row is checked until a caller sets an index in range.
     */
    public int selectedIndex = -1;
    public ItemSelectionListener itemSelectionListener;

    public ListPreferenceAdapter(List<? extends CharSequence> items) {
        this.items = items;
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ToggleRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_list_preference_dialog, parent, false);
        return new RowHolder(binding);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        // toString turns any CharSequence entry, including styled text, into a plain String for
        // the row.
        holder.binding.setText(items.get(position).toString());
        holder.binding.setChecked(position == selectedIndex);
        holder.binding.executePendingBindings();
        holder.itemView.setOnClickListener(view -> {
            if (itemSelectionListener != null) {
                // The index is read when tapped, so it follows any moves made since the row was
                // bound.
                itemSelectionListener.onItemSelected(holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ToggleRowBinding binding;

        public RowHolder(ToggleRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
