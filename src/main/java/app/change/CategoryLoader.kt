/*
 * Builds the change screen's five categories (apps, images, videos, audio, documents) and
 * publishes them to the shared ChangeViewModel. It first starts EmptyStateTimeout alongside
 * itself, then gathers installed apps and the files of each non-empty media album, and hands the
 * category list to dataLoader. It then replaces the model's categories and app groups in place,
 * launches AppListUpdate and FileListUpdate on IO, and sets emptyState last.
 */
package app.change

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.contacts.toLetterIndex
import applist.TitleListItem as AppHeader
import applist.ApkItem as AppItem
import app.handlers.ActionDispatcher
import app.filemanager.FileTypeItem
import com.zalvenor.kreplacement.ui.change.ChangeViewModel
import com.hncj.android.filemanager.model.FileItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import repository.ExpendNodeType
import org.koin.core.context.GlobalContext
import util.DefaultLoadListener

class CategoryLoader(private val model: ChangeViewModel) : suspend (CoroutineScope) -> Unit {
    /** The form OldDeviceActivity launches it by. */
    constructor(model: ChangeViewModel, continuation: Continuation<*>?) : this(model)

    /**
     * The passed scope is not used; the work runs in whatever coroutine calls this.
     */
    override suspend fun invoke(p1: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Falls back to the empty state if nothing has been loaded after a while.
        model.viewModelScope.launch(Dispatchers.IO) { EmptyStateTimeout(model)() }

        val categories = ArrayList<FileTypeItem>()
        val apps = model.appRepository.value.getInstalledApps(GlobalContext.get().get<Context>())
        // Count and size total are taken from the app list itself. This category gets the app list
        // and no file list, unlike the four media categories below.
        categories.add(FileTypeItem(0, "应用程序", apps, null, null, apps.size, apps.sumOf { it.size }))

        val images = ArrayList<FileItem>()
        for (album in model.mediaRepository.getAlbums(ExpendNodeType.IMAGE)) {
            // Albums with a count of zero are skipped, so loadFiles is only called for albums that
            // report content.
            if (album.count >= 1) {
                images.addAll(model.loadFiles(1, album.name))
            }
        }
        categories.add(FileTypeItem(1, "图片", null, images, null, images.size, images.sumOf { it.size }))

        val videos = ArrayList<FileItem>()
        for (album in model.mediaRepository.getAlbums(ExpendNodeType.VIDEO)) {
            if (album.count >= 1) {
                videos.addAll(model.loadFiles(2, album.name))
            }
        }
        categories.add(FileTypeItem(2, "视频", null, videos, null, videos.size, videos.sumOf { it.size }))

        val audios = ArrayList<FileItem>()
        for (album in model.mediaRepository.getAlbums(ExpendNodeType.AUDIO)) {
            if (album.count >= 1) {
                audios.addAll(model.loadFiles(3, album.name))
            }
        }
        categories.add(FileTypeItem(3, "音频", null, audios, null, audios.size, audios.sumOf { it.size }))

        val docs = ArrayList<FileItem>()
        for (album in model.mediaRepository.getAlbums(ExpendNodeType.DOCUMENT)) {
            if (album.count >= 1) {
                docs.addAll(model.loadFiles(5, album.name))
            }
        }
        categories.add(FileTypeItem(4, "文档", null, docs, null, docs.size, docs.sumOf { it.size }))

        model.dataLoader.value.load(
            GlobalContext.get().get<Context>(),
            ActionDispatcher(categories, 4),
            DefaultLoadListener
        )

        // The list is cleared and refilled instead of replaced, so anything holding the same list
        // object sees the new entries.
        val list = model.categories
        list.clear()
        list.addAll(categories)

        val appsMap = model.appGroups
        appsMap.clear()
        val items = ArrayList<Any>()
        if (apps.isNotEmpty()) {
            for (appItem in apps) {
                val key = appItem.name.toLetterIndex()
                // getOrDefault hands out a fresh list for an unseen key, and the next lines store
                // it. For example, two apps keyed K and one keyed J end up as J→[1 app] and K→[2
                // apps].
                val value = appsMap.getOrDefault(key, ArrayList())
                value.add(AppItem(appItem))
                appsMap[key] = value
            }
            // Grouped apps in key order, each group preceded by its header.
            for ((key, value) in appsMap.toSortedMap()) {
                // Continuing that example, items reads: header J (1), its app, header K (2), then
                // both K apps. The !! throws if a key is null.
                items.add(AppHeader(key!!, value.size))
                items.addAll(value)
            }
        }
        model.viewModelScope.launch(Dispatchers.IO) { AppListUpdate(model, items)() }
        model.viewModelScope.launch(Dispatchers.IO) { FileListUpdate(model, 1, images)() }

        model.emptyState.update {
            // Five categories were always added above, so this evaluates to false and clears the
            // empty state.
            list.size == 0
        }
    }
}
