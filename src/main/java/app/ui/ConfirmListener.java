/*
 * Callback that ButtonClickListener invokes when a DealDialog's confirm button is tapped.
 */
package app.ui;

public interface ConfirmListener {
    void onConfirm();
}
