package app.data.dao

import androidx.lifecycle.LiveData
import app.model.Owner

interface OwnerDao : EntityDao<Owner> {
    /**
     * Rows come ordered by _id, largest first.
     */
    fun observeOwners(): LiveData<List<Owner>>
}
