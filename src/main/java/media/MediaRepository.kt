/*
 * Stateless pass-through: every getAlbums call queries the repository afresh, and nothing is
 * cached.
 */
package media

import repository.ExpendNodeType
import repository.ExpendRepository

/** The media folders as the change area reads them: the albums of a kind are ExpendRepository's folders. */
class MediaRepository(private val repository: ExpendRepository) {
    fun getAlbums(type: ExpendNodeType) = repository.queryFolders(type)
}
