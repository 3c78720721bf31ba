package state

import app.media2.ResponsePost
import app.media2.ResponseStory

/**
 * A post or story kept while the storage permissions are asked for, downloaded once they are granted.
 */
data class ProfileState(val post: ResponsePost? = null, val story: ResponseStory? = null)
