package app.data.dao;

import androidx.lifecycle.LiveData;

import app.model.Owner;

import java.util.List;

public interface OwnerDao extends EntityDao<Owner> {

    /**
     * Rows come ordered by _id, largest first.
     */
    LiveData<List<Owner>> observeOwners();
}
