// Interim build scaffold, not app code: app/handlers/ActionDispatcher.kt names classes of every area and stays in
// build/pending.txt until they all compile; meanwhile this class of the same name serves the callers already in the
// build with the same kinds, each branch as the pending file has it. It goes when ActionDispatcher.kt enters the build.
package app.handlers

import android.view.View
import app.di.AppModules
import com.zalvenor.kreplacement.App
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import org.koin.android.ext.koin.androidContext
import org.koin.android.logger.AndroidLogger
import org.koin.core.KoinApplication
import com.zalvenor.kreplacement.ui.change.AudioChildViewHolder
import com.zalvenor.kreplacement.ui.change.DocumentChildViewHolder
import com.zalvenor.kreplacement.ui.change.ImageChildViewHolder
import com.zalvenor.kreplacement.ui.change.VideoChildViewHolder
import com.zalvenor.kreplacement.ui.contacts.ContactContentViewHolder
import com.zalvenor.kreplacement.ui.files.AudioViewHolder
import com.zalvenor.kreplacement.ui.files.FileViewHolder
import com.zalvenor.kreplacement.ui.files.ImageViewHolder
import com.zalvenor.kreplacement.ui.files.VideoViewHolder
import com.zalvenor.kreplacement.ui.preview.ImagePreviewActivity
import com.zalvenor.kreplacement.ui.preview.VideoPreViewActivity
import com.zalvenor.kreplacement.ui.transfer.InstallActivity
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import kotlin.jvm.internal.Lambda
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import com.zalvenor.kreplacement.ui.app.ApkContentViewHolder
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment

class ActionDispatcher(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            1 -> {
                val koinApplication = p1 as KoinApplication
                koinApplication.logger(AndroidLogger())
                koinApplication.androidContext(target as App)
                a8.b.b(koinApplication, "ad.properties")
                a8.b.b(koinApplication, "project.properties")
                a8.b.b(koinApplication, "host.properties")
                koinApplication.modules(listOf(AppModules.appModule))
            }
            13 -> if ((p1 as Number).toInt() == -6) (target as Function0<*>).invoke()
            23 -> { p1 as View; (target as SavePathActivity).finish() }
            3 -> { p1 as View; (target as AudioChildViewHolder).binding.checkBox.toggle() }
            5 -> { p1 as View; (target as DocumentChildViewHolder).binding.checkBox.toggle() }
            6 -> { p1 as View; (target as ImageChildViewHolder).binding.checkBox.toggle() }
            7 -> { p1 as View; (target as VideoChildViewHolder).binding.checkBox.toggle() }
            8 -> { p1 as View; (target as ContactContentViewHolder).binding.checkBox.toggle() }
            9 -> { p1 as View; (target as AudioViewHolder).binding.checkBox.toggle() }
            10 -> { p1 as View; (target as FileViewHolder).binding.checkBox.toggle() }
            11 -> { p1 as View; (target as ImageViewHolder).binding.checkBox.toggle() }
            12 -> { p1 as View; (target as VideoViewHolder).binding.checkBox.toggle() }
            14 -> { p1 as View; (target as ImagePreviewActivity).finish() }
            15 -> { p1 as View; (target as VideoPreViewActivity).finish() }
            17 -> { p1 as View; (target as InstallActivity).finish() }
            2 -> {
                // The clicked view is not used, but a null p1 still fails this non-null cast.
                p1 as View
                (target as ApkContentViewHolder).binding.checkBox.toggle()
            }
            18 -> {
                p1 as View
                val fragment = target as TransferAppFragment
                // The selection is recomputed from the adapter's currently shown list, not from
                // the source data.
                val model = TransferAppFragment.editModeViewModelOf(fragment)
                val type = TransferAppFragment.loadTypeOf(fragment)
                val currentList = fragment.adapter.currentList
                model.updateAppSelection(type, currentList)
            }
            19 -> {
                p1 as View
                val fragment = target as TransferImageFragment
                val viewModel = fragment.editModeViewModel
                val updatedList = fragment.adapter.currentList
                viewModel.updateSelection(fragment.loadType, updatedList)
            }
            20 -> {
                p1 as View
                val fragment = target as TransferMediaFragment
                val mediaViewModel = fragment.editModeViewModel
                val currentList = fragment.adapter.currentList
                // The selection is recomputed from the list the adapter currently shows.
                mediaViewModel.updateSelection(fragment.loadType, currentList)
            }
            16 -> { p1 as View; (target as ImportDetailActivity).finish() }
            22 -> { p1 as View; (target as TransferSendFragment).messageDialog.show() }
            else -> throw IllegalArgumentException("ActionDispatcher kind $kind is not in the build yet")
        }
        return Unit
    }
}
