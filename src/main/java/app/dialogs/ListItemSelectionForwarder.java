/*
 * Passes a row selection from the list adapter to the dialog's Callback.onItemSelected with the
 * row index, then dismisses the dialog, so tapping a row closes it at once.
 */
package app.dialogs;

import app.adapters.ListPreferenceAdapter;

public final class ListItemSelectionForwarder implements ListPreferenceAdapter.ItemSelectionListener {

    public final ListPreferenceDialogFragment dialog;

    public ListItemSelectionForwarder(ListPreferenceDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemSelected(int index) {
        ListPreferenceDialogFragment.Callback listener = this.dialog.listener;
        if (listener != null) {
            listener.onItemSelected(index);
        }
        this.dialog.dismissAllowingStateLoss();
    }
}
