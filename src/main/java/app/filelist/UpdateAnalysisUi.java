/*
 * Applies an emitted AnalysisStorage to the fragment. It may first correct the last item's size,
 * then submits the storages list to storageAdapter, then fills the chart and the used-percentage
 * label. If the last item's status is still negative after the correction, the chart gets six
 * equal slices and the label reads 已用0%. Otherwise, when the last item's totalSize is positive,
 * each item becomes one slice and the label shows used bytes over that total. With a zero or
 * negative total, the chart and label are left as they were. The storages list must not be empty,
 * since last throws on an empty list.
 */
package app.filelist;

import kotlin.collections.CollectionsKt;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBinding;

import app.rewardvideo.RewardVideoLoader;
import stats.FileStats;
import kotlin.ResultKt;
import com.zalvenor.kreplacement.databinding.FragmentFileAnalysisBinding;
import com.zalvenor.kreplacement.ui.files.FileAnalysisFragment;
import com.zalvenor.kreplacement.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

/**
 * 更新UI
 */
public final class UpdateAnalysisUi extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FileAnalysisFragment fragment;
    /**
     * Holds the value given to create; invoke casts it to AnalysisStorage before the body runs.
     */
    public Object state;

    public UpdateAnalysisUi(FileAnalysisFragment analysisFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = analysisFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateAnalysisUi copy = new UpdateAnalysisUi(this.fragment, continuation);
        copy.state = obj;
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateAnalysisUi) create((AnalysisStorage) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AnalysisStorage analysisStorage = (AnalysisStorage) this.state;
        // The used bytes, as the last item (其他) holds them before the correction below; 已用 shows them.
        long usedSize = ((AnalysisStorageItem) CollectionsKt.last(analysisStorage.storages)).stats.size;
        // A negative status on the last item marks its size for correction. The new size is the old
        // size minus the summed sizes of the first five items, e.g. 100 minus 30 and
        // 20 gives 50.
        if ((((AnalysisStorageItem) CollectionsKt.last(analysisStorage.storages)).stats.status) < 0) {
            // The correction changes this FileStats object in place, so the list submitted to the
            // adapter below already carries the new size.
            FileStats fileStats = ((AnalysisStorageItem) CollectionsKt.last(analysisStorage.storages)).stats;
            long oldSize = fileStats.size;
            // take(5) stops at the list length, so a list of five or fewer items sums every item,
            // the last one included.
            Iterator it2 = CollectionsKt.take(analysisStorage.storages, 5).iterator();
            long otherSize = 0L;
            while (it2.hasNext()) {
                otherSize += ((AnalysisStorageItem) it2.next()).stats.size;
            }
            fileStats.size = oldSize - otherSize;
            // Any negative status other than -11 is reset to 0, so only -11 reaches the
            // equal-slices branch below. For example, status -1 becomes 0 and the chart uses real
            // sizes.
            if (((AnalysisStorageItem) CollectionsKt.last(analysisStorage.storages)).stats.status != -11) {
                (((AnalysisStorageItem) CollectionsKt.last(analysisStorage.storages)).stats.status) = 0;
            }
        }
        // storageAdapter must be set before the first emission; otherwise the method throws here.
        ListAdapter listAdapter = this.fragment.storageAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("storageAdapter");
            throw null;
        }
        listAdapter.submitList(analysisStorage.storages);
        ArrayList arrayList = new ArrayList();
        // Status is read again after the correction, so only a status still below zero takes this
        // branch.
        if (((AnalysisStorageItem) CollectionsKt.last(analysisStorage.storages)).stats.status < 0) {
            ViewBinding ui = this.fragment.binding;
            Intrinsics.checkNotNull(ui);
            ((FragmentFileAnalysisBinding) ui).chartView.setData(CollectionsKt.listOf(new Float[]{1.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.0f}));
            ViewBinding ui2 = this.fragment.binding;
            Intrinsics.checkNotNull(ui2);
            ((FragmentFileAnalysisBinding) ui2).tvUsed.setText("已用0%");
        } else if (((AnalysisStorageItem) CollectionsKt.last(analysisStorage.storages)).totalSize > 0) {
            if (RewardVideoLoader.instance == null) {
                RewardVideoLoader.instance = new RewardVideoLoader();
            }
            Intrinsics.checkNotNull(RewardVideoLoader.instance);
            ArrayList arrayList2 = new ArrayList();
            Iterator it3 = analysisStorage.storages.iterator();
            while (it3.hasNext()) {
                AnalysisStorageItem analysisStorageItem = (AnalysisStorageItem) it3.next();
                // Each slice is the item's size as a percent of its own totalSize, raised to at
                // least 1; for example, 5 of 1000 gives 0.5, which becomes 1. size*100 is computed
                // as a long before the float conversion.
                float f = (((float) (analysisStorageItem.stats.size * 100)) / ((float) analysisStorageItem.totalSize));
                if (f <= 1.0f) {
                    f = 1.0f;
                }
                arrayList.add(Float.valueOf(f));
                arrayList2.add(Integer.valueOf(analysisStorageItem.colorRes));
            }
            List colors = CollectionsKt.toMutableList(CollectionsKt.toList(arrayList2));
            // One color is appended after the item colors, so the color list has one more entry
            // than the data list.
            colors.add(Integer.valueOf((int) R.color.windowBackgroundColor));
            ViewBinding ui3 = this.fragment.binding;
            Intrinsics.checkNotNull(ui3);
            ((FragmentFileAnalysisBinding) ui3).chartView.setColor(colors);
            ViewBinding ui4 = this.fragment.binding;
            Intrinsics.checkNotNull(ui4);
            ((FragmentFileAnalysisBinding) ui4).chartView.setData(CollectionsKt.toList(arrayList));
            ViewBinding ui5 = this.fragment.binding;
            Intrinsics.checkNotNull(ui5);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            // 已用 and % use 14 dip text and the number uses 18 dip bold; the true flag makes
            // AbsoluteSizeSpan read its size as dip.
            spannableStringBuilder.append(span.Spans.styled("已用", new ForegroundColorSpan(Color.parseColor("#000000")), new AbsoluteSizeSpan(14, true)));
            // The used bytes over the total; long integer division truncates, so 333 of 1000 shows 33.
            spannableStringBuilder.append(span.Spans.styled(String.valueOf(usedSize * 100 / ((AnalysisStorageItem) CollectionsKt.last(analysisStorage.storages)).totalSize), new ForegroundColorSpan(Color.parseColor("#000000")), new AbsoluteSizeSpan(18, true), new StyleSpan(Typeface.BOLD)));
            spannableStringBuilder.append(span.Spans.styled("%", new ForegroundColorSpan(Color.parseColor("#000000")), new AbsoluteSizeSpan(14, true)));
            ((FragmentFileAnalysisBinding) ui5).tvUsed.setText(new SpannedString(spannableStringBuilder));
        }
        return Unit.INSTANCE;
    }
}
