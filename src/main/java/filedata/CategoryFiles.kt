package filedata

import com.hncj.android.filemanager.model.FileItem
import repository.ExpendNodeType
import repository.ExpendRepository

/** What each analysis category (load type 1..6, the rows of AnalysisStorage.ALL) lists, as StorageAnalysisFlow measures it. */
private val categories = listOf(
    ExpendNodeType.BIGGEST_10_PICTURES to null,
    ExpendNodeType.LARGEST_10_VIDEOS to null,
    ExpendNodeType.LARGEST_10_AUDIOS to null,
    ExpendNodeType.LARGEST_10_APKS to null,
    ExpendNodeType.LARGEST_FILES_BY_SUBDIR to "Weixin",
    ExpendNodeType.LARGEST_FILES_BY_SUBDIR to "Tencent",
)

/** The files of the category with this load type, newest first. */
fun ExpendRepository.categoryFiles(loadType: Int): List<FileItem> =
    categories[loadType - 1].let { (type, subdir) -> queryFiles(type, subdir) }
