/*
 * Opens a ListPreferenceDialogFragment when the preference is clicked, marks the stored value as
 * selected, and writes the chosen item back as the new value. The language preference looks up
 * positions in the language codes array, and every other key uses the entry values, so the lookup
 * and the write-back must use the same array.
 */
package uk.fenrator.saver.ui.customViews

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.app.AppCompatActivity
import app.dialogs.ListPreferenceDialogFragment
import uk.fenrator.saver.R

/**
 * This is the class responsible for showing dialogs in settings' lists
 *
 */
class ListPreference : androidx.preference.ListPreference {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onClick() {
        val index: Int
        // The language preference is matched against the language codes array
        if (key == context.getString(R.string.pref_select_language_key)) {
            val array = context.resources.getStringArray(R.array.language_codes)
            // If the stored value is not in the array, both lookups give -1, and the dialog
            // receives that index.
            index = array.indexOf(value)
        } else {
            index = findIndexOfValue(value)
        }

        // The preference must be shown in an AppCompatActivity context, because any other context
        // makes this cast throw.
        val activity = context as AppCompatActivity
        ListPreferenceDialogFragment.Builder(activity).apply {
            dialog.icon=(dialogIcon)
            setTitle(dialogTitle.toString())
            setItems(entries.toList())
            setSelectedIndex(index)
            setListener(object : ListPreferenceDialogFragment.Callback {
                override fun onItemSelected(position: Int) {
                    val selected = if (key == context.getString(R.string.pref_select_language_key)) {
                        context.resources.getStringArray(R.array.language_codes)[position]
                    } else {
                        // Other preferences store the entry value that the chosen entry stands for.
                        entryValues[position]
                    }

                    value = selected.toString()
                }

                override fun onPositive() {

                }

                override fun onDismiss() {

                }
            })
        }.show()
    }
}
