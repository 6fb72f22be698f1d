package app.handlers

import android.view.View
import app.ad.SplashAdWrapper
import app.contacts.ContactEntry
import app.contacts.ContactItem
import app.di.AppModules
import app.filemanager.FileTypeItem
import app.log.AdLog
import app.splash.AdSdk
import app.splash.SplashAd
import app.style.StyleBuilder
import com.zalvenor.kreplacement.App
import com.zalvenor.kreplacement.ui.app.ApkContentViewHolder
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
import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity
import com.zalvenor.kreplacement.ui.transfer.InstallActivity
import com.zalvenor.kreplacement.ui.transfer.TransferAppFragment
import com.zalvenor.kreplacement.ui.transfer.TransferImageFragment
import com.zalvenor.kreplacement.ui.transfer.TransferMediaFragment
import com.zalvenor.kreplacement.ui.transfer.TransferReceiveFragment
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment
import com.zalvenor.kreplacement.ui.user.SavePathActivity
import com.hncj.android.ad.core.splash.HotSplashAdLauncherActivity
import com.hncj.android.ad.core.splash.SplashAdLauncherActivity
import com.hncj.android.ad.core.splash.SplashAdManager
import com.hncj.android.ad.repository.model.FeedBean
import com.hncj.android.ad.repository.model.InsertBean
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.KoinApplication
import java.io.IOException
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Lambda
import org.koin.android.logger.AndroidLogger
import app.util.Colors

/**
 * Single-argument callback whose behaviour is selected by [kind]; [target] is the object it acts on.
 */
class ActionDispatcher(val target: Any?, val kind: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each kind casts target and arg to fixed types, so a mismatched pair throws
     * ClassCastException. Only kind 28 and unlisted kinds return a String; every other kind
     * returns Unit.
     */
    override fun invoke(arg: Any?): Any? {
        // Each value from 0 to 28 has its own branch, so only a negative kind or one above 28
        // reaches the else branch at the end.
        when (kind) {
            24 -> {
                // A null or non-SplashAd arg throws here, before the activity or the manager is
                // touched.
                val ad = arg as SplashAd
                // Keep a weak reference to the loaded ad in the launcher activity.
                (target as HotSplashAdLauncherActivity).splashAdRef = WeakReference(ad)

                // Hand the loaded ad over to the splash ad manager.
                val manager: SplashAdManager = AdSdk.splashAdManager()
                // The activity holds the ad only weakly, so that reference alone does not keep it
                // from being collected; the wrapper passed here is how the manager receives it.
                manager.loadedAd.update(SplashAdWrapper(ad))

                AdLog.log("CJAdSdk.AdLoad.Splash", "hot splash ad onAdLoaded")
            }
            25 -> {
                // Kind 25 mirrors kind 24 for the cold-start launcher, except that it logs before
                // storing the ad instead of after.
                val ad = arg as SplashAd
                AdLog.log("CJAdSdk.AdLoad.Splash", "splash ad loaded ")

                // Keep a weak reference to the loaded ad in the launcher activity.
                (target as SplashAdLauncherActivity).splashAdRef = WeakReference(ad)

                // Hand the loaded ad over to the splash ad manager.
                val manager: SplashAdManager = AdSdk.splashAdManager()
                manager.loadedAd.update(SplashAdWrapper(ad))
            }
            26 -> {
                val styleBuilder = arg as StyleBuilder
                // Kinds 26 and 27 do the same work and differ only in the bean type they read the
                // colors from.
                val template = target as FeedBean
                // Set the button color
                Colors.parseOrNull(template.getButtonColor())?.let {
                    styleBuilder.buttonColor = it
                }
                // Set the border color
                Colors.parseOrNull(template.getButtonBorderColor())?.let {
                    styleBuilder.buttonBorderColor = it
                }
            }

            27 -> {
                val styleBuilder = arg as StyleBuilder
                val insertBean = target as InsertBean
                // Set the button color
                Colors.parseOrNull(insertBean.getButtonColor())?.let {
                    styleBuilder.buttonColor = it
                }
                // Set the border color
                Colors.parseOrNull(insertBean.getButtonBorderColor())?.let {
                    styleBuilder.buttonBorderColor = it
                }
            }

            28 -> {
                // Returning a placeholder when the element is the collection itself keeps a
                // self-containing collection from recursing into its own toString; a null arg goes
                // through Kotlin's nullable toString and gives "null".
                return if (arg === (target as AbstractCollection<*>)) "(this Collection)" else arg.toString()
            }
            0 -> {
                // The nullable cast accepts null or an IOException and throws on anything else;
                // the exception is not inspected further, only the flag is set.
                arg as IOException?
                (target as IoErrorFlag).hasErrors = true
            }
            1 -> {
                val koinApplication = arg as KoinApplication
                // The logger is attached first, then the App is bound as the Android context.
                koinApplication.logger(AndroidLogger())
                koinApplication.androidContext(target as App)
                // Three asset property files are loaded one after another.
                koinApplication.androidFileProperties("ad.properties")
                koinApplication.androidFileProperties("project.properties")
                koinApplication.androidFileProperties("host.properties")
                // The app module is registered last, after the context and properties that its
                // definitions may read.
                koinApplication.modules(listOf(AppModules.appModule))
            }

            2 -> {
                // The clicked view is not used, but a null arg still fails this non-null cast.
                arg as View
                (target as ApkContentViewHolder).binding.checkbox.toggle()
            }
            6 -> {
                arg as View
                (target as ImageChildViewHolder).binding.checkbox.toggle()
            }
            7 -> {
                arg as View
                (target as VideoChildViewHolder).binding.checkbox.toggle()
            }
            8 -> {
                arg as View
                (target as ContactContentViewHolder).binding.checkbox.toggle()
            }
            9 -> {
                arg as View
                (target as AudioViewHolder).binding.checkbox.toggle()
            }
            10 -> {
                arg as View
                // 点击切换
                (target as FileViewHolder).binding.checkbox.toggle()
            }
            3 -> {
                arg as View
                (target as AudioChildViewHolder).binding.checkbox.toggle()
            }
            11 -> {
                arg as View
                (target as ImageViewHolder).binding.checkbox.toggle()
            }
            12 -> {
                arg as View
                (target as VideoViewHolder).binding.checkbox.toggle()
            }
            5 -> {
                arg as View
                (target as DocumentChildViewHolder).binding.checkbox.toggle()
            }
            14 -> {
                arg as View
                (target as ImagePreviewActivity).finish()
            }
            15 -> {
                arg as View
                (target as VideoPreViewActivity).finish()
            }
            16 -> {
                arg as View
                (target as ImportDetailActivity).finish()
            }
            17 -> {
                arg as View
                (target as InstallActivity).finish()
            }

            18 -> {
                arg as View
                val fragment = target as TransferAppFragment
                // The view model and load type come from static helpers here, while kinds 19 and
                // 20 read the same things straight from fragment properties.
                val model = TransferAppFragment.editModeViewModelOf(fragment)
                val type = TransferAppFragment.loadTypeOf(fragment)
                val currentList = fragment.adapter.currentList
                // The toggle works on the list the adapter holds at click time, so items added
                // later are not included.
                model.toggleAllApps(type, currentList)
            }
            20 -> {
                arg as View
                val fragment = target as TransferMediaFragment
                val mediaViewModel = fragment.editModeViewModel
                val currentList = fragment.adapter.currentList
                // Same as kind 19 but for the media fragment; both pass the fragment's load type
                // together with the adapter's current list.
                mediaViewModel.toggleAllFiles(fragment.loadType, currentList)
            }

            19 -> {
                arg as View
                val fragment = target as TransferImageFragment
                val viewModel = fragment.editModeViewModel
                val updatedList = fragment.adapter.currentList
                viewModel.toggleAllFiles(fragment.loadType, updatedList)
            }

            21 -> {
                arg as View
                val fragment = target as TransferReceiveFragment
                // Kinds 21 and 22 only show a dialog that already exists on the fragment; they
                // create nothing.
                fragment.messageDialog.show()
            }
            22 -> {
                arg as View
                val fragment = target as TransferSendFragment
                fragment.messageDialog.show()
            }
            4 -> {
                val contactList = arg as List<*>
                // Only ContactEntry items are collected; other ContactItem kinds are skipped.
                // For example, three items with two entries give a count of 2. An empty list still
                // adds a row with an empty selection and a count of 0.
                val select = ArrayList<Any?>()
                for (item in contactList) {
                    // A null or non-ContactItem element throws here instead of being skipped.
                    item as ContactItem
                    if (item is ContactEntry) {
                        select.add(item.contact)
                    }
                }
                (target as MutableList<FileTypeItem>).add(
                    FileTypeItem(5, "联系人", null, null, select, select.size, 0L)
                )
            }
            23 -> {
                arg as View
                (target as SavePathActivity).finish()
            }
            13 -> {
                val result = arg as Number
                // The number is truncated toward zero before comparing, so -6.7 triggers the
                // callback while -5.9 becomes -5 and does nothing; any other value returns Unit
                // without calling it.
                if (result.toInt() == -6) {
                    (target as Function0<*>).invoke()
                }
            }

            else -> {
                // The range end is inclusive, so "hello" with 1..3 gives "ell"; a range past the
                // text's length throws instead of being clamped.
                val range = arg as IntRange
                return (target as CharSequence).substring(range)
            }
        }
        // Every branch that does not return early ends here with Unit.
        return Unit
    }
}
