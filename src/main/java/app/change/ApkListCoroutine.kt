/*
 * Builds the suspend callback that shows a fetched app list: it sets the empty-state title, shows
 * the empty view only when the list is empty, hands the ApkItem entries to the adapter, then
 * watches the selected apps with those models.
 */
package app.change

import applist.ApkItem
import androidx.core.view.isVisible
import com.zalvenor.kreplacement.databinding.FragmentSelectApkBinding
import com.zalvenor.kreplacement.ui.change.ChangeAppFragment
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlin.coroutines.Continuation

/**
 * 更新列表数据
 */
fun ApkListCoroutine(
    fragment: ChangeAppFragment
): suspend (List<*>) -> Unit = { items ->
    fragment.run {
        requireBinding().emptyView.textTitle.text = "没有获取应用权限"

        val binding1 = binding!! as FragmentSelectApkBinding
        binding1.emptyView.root.isVisible = items.isEmpty()

        val models = items.filterIsInstance<ApkItem>()

        adapter.submitList(models)

        val viewModel = editModeViewModel
        // collectLatest on a StateFlow never completes on its own, so this callback stays
        // suspended here until its coroutine is cancelled.
        viewModel.selectedApps.asStateFlow().collectLatest(SelectedAppsCollector(fragment, models, null) as suspend (Any?) -> Unit)
    }
}
