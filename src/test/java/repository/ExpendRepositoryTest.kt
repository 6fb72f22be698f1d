/*
 * Checks ExpendRepositoryImpl's folder, search and statistics queries against media rows added
 * through TestMediaStore, which is installed before each test. The first test runs each type's
 * folder query and searches every folder it returns. The second test checks per-folder counts and
 * byte totals, and two statistics queries.
 */
package repository

import com.hncj.android.filemanager.TestMediaStore
import com.hncj.android.filemanager.TestMediaStore.Companion.add
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import sort.SortOrder
import stats.FileStats

@RunWith(RobolectricTestRunner::class)
class ExpendRepositoryTest {
    private val repo = ExpendRepositoryImpl(RuntimeEnvironment.getApplication())

    @Before
    fun setUp() {
        TestMediaStore.install()
    }

    @Test
    fun listsEachKindOfFileInItsFolders() {
        add("Download", "a.jpg", "image/jpeg", 10)
        add("Download", "b.mp4", "video/mp4", 20, 3000)
        add("Download", "c.mp3", "audio/mpeg", 30, 2000)
        add("Download", "d.pdf", "application/pdf", 40)
        val searches = listOf(ExpendNodeType.IMAGE to repo::searchImages, ExpendNodeType.VIDEO to repo::searchVideos,
            ExpendNodeType.AUDIO to repo::searchAudios, ExpendNodeType.DOCUMENT to repo::searchDocuments)
        val listed = searches.map { (type, search) ->
            repo.queryFolders(type).flatMap { folder -> search(SortOrder.DEFAULT, folder.name).map { "${folder.name}/${it.name}" } }
        }
        assertEquals(listOf(listOf("Download/a.jpg"), listOf("Download/b.mp4"), listOf("Download/c.mp3"), listOf("Download/d.pdf")), listed)
    }

    @Test
    fun countsAndSizesByFolderAndKind() {
        add("DCIM/Camera", "1.jpg", "image/jpeg", 100)
        add("DCIM/Camera", "2.png", "image/png", 200)
        add("DCIM/Camera", "v.mp4", "video/mp4", 1000)
        add("Pictures/Mom's", "s.jpg", "image/jpeg", 50)
        add("Pictures/.thumbnails", "t.jpg", "image/jpeg", 5)
        add("Download/WeiXin", "w.jpg", "image/jpeg", 7)
        val folders = repo.queryFolders(ExpendNodeType.IMAGE).map { Triple(it.name, it.count, it.size) }
        // Folders are named by their last path segment, and .thumbnails is left out. Camera counts
        // its two images, 100 + 200 = 300 bytes, and not its video.
        assertEquals(listOf(Triple("Camera", 2, 300L), Triple("Mom's", 1, 50L), Triple("WeiXin", 1, 7L)), folders)
        val stats = listOf(repo.queryStats(ExpendNodeType.BIGGEST_10_PICTURES), repo.queryStats(ExpendNodeType.LARGEST_FILES_BY_SUBDIR, "Weixin"))
        // BIGGEST_10_PICTURES covers all five images, the thumbnail included: 100 + 200 + 50 + 5 +
        // 7 = 362. The subfolder query given Weixin matches the WeiXin folder despite the case
        // difference: 1 file, 7 bytes.
        assertEquals(listOf(FileStats(5, 362L), FileStats(1, 7L)), stats)
    }
}
