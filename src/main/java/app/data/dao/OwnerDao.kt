/*
 * Owner access: the inherited insert and delete plus a live list of all owners.
 */
package app.data.dao

import androidx.lifecycle.LiveData
import uk.fenrator.saver.data.db.entities.Owner

interface OwnerDao : EntityDao<Owner> {
    /**
     * Rows come ordered by _id, largest first.
     */
    fun observeOwners(): LiveData<List<Owner>>
}
