/*
 * A confirm callback that, when the user confirms, asks the activity to delete the record with the
 * item's id at the stored position.
 */
package callbacks;

import com.norrorio.rensavio.model.ContentResource;
import com.norrorio.rensavio.ui.DreamHistoryActivity;

import app.ui.ConfirmListener;

/**
 * Confirm of a row's delete on DreamHistoryActivity: deletes the item at the given position.
 */
public final class DeleteItemListener implements ConfirmListener {
    public final int position;
    public final DreamHistoryActivity activity;
    public final Object item;

    public DeleteItemListener(int position, DreamHistoryActivity activity, Object item) {
        this.position = position;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onConfirm() {
        // item must be a ContentResource, or the cast throws ClassCastException when the user
        // confirms.
        activity.deleteRecord(((ContentResource) item).getId(), position);
    }
}
