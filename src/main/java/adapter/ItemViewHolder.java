/*
 * Wraps one row view so RecyclerView can recycle and rebind it; it adds no fields beyond what the
 * superclass keeps.
 */
package adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one list row; a ListView keeps it in the row's tag to reuse the row.
 */
public class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
