/*
 * Holds the state flows behind the storage-analysis screen, running in the view-model scope. A
 * scanning flag and a selected index, which starts at -1, are combined. Two derived flows, one for
 * detail and one for categories, run the latest combination through StorageAnalysisTransform on
 * the IO dispatcher. A newer combination cancels work still running for an older one. The
 * repository is resolved lazily, and Koin lookups go through the global context.
 */
package com.zalvenor.kreplacement.ui.files;

import android.os.Environment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;

import kotlinx.coroutines.Dispatchers;

import filedata.AnalysisState;
import app.filelist.AnalysisStorage;
import filedata.StorageAnalysisTransform;
import app.filelist.ResolveSelectedIndex;
import filedata.ScanFlagTransform;
import filedata.ScanStateFlow;

import kotlinx.coroutines.flow.Flow;

import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlinx.coroutines.flow.StateFlowKt;

import initializers.MediaRepositoryLookup;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import repository.ExpendRepository;

public final class AnalysisStorageViewModel extends ViewModel implements KoinComponent {
    /**
     * The repository is built on first getRepository. Synchronized initialization means concurrent
     * first calls create it only once.
     */
    public final Lazy repositoryLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new MediaRepositoryLookup(this, 21));
    public final MutableStateFlow selectedIndex = StateFlowKt.MutableStateFlow(-1);
    public final MutableStateFlow scanningFlag;
    public final StateFlow analysisState;
    public final StateFlow detailState;
    public final StateFlow categoryState;

    public AnalysisStorageViewModel() {
        MutableStateFlow loadingFlag = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        new ArrayList<>();
        Environment.getExternalStorageDirectory().getAbsolutePath();
        MutableStateFlow scanning = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        scanningFlag = scanning;
        // Stops collecting as soon as the last subscriber leaves (timeout 0) and starts from
        // INITIAL. Long.MAX_VALUE means the last value is never reset.
        analysisState = FlowKt.stateIn(new ScanStateFlow(scanning, 0), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(0L, Long.MAX_VALUE), AnalysisState.INITIAL);
        ResolveSelectedIndex resolveSelectedIndex = new ResolveSelectedIndex(3, null);
        // Emits again whenever either the index or the scanning flag changes. combine waits for
        // both to have a value, and both start with one, so it emits at once.
        Flow combinedFlow = FlowKt.combine(this.selectedIndex, scanning, resolveSelectedIndex);
        FlowKt.stateIn(FlowKt.transformLatest(loadingFlag, new ScanFlagTransform(0, null)), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), Boolean.FALSE);
        Flow detailFlow = FlowKt.transformLatest(combinedFlow, new StorageAnalysisTransform(null, this, 0));
        // The 5000 ms timeout keeps the upstream running for five seconds after the last collector
        // leaves, so a quick resubscribe reuses it instead of restarting the transform. ALL is
        // shown until the first result arrives.
        detailState = FlowKt.stateIn(FlowKt.flowOn(detailFlow, Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), AnalysisStorage.ALL);
        categoryState = FlowKt.stateIn(FlowKt.flowOn(FlowKt.transformLatest(combinedFlow, new StorageAnalysisTransform(null, this, 1)), Dispatchers.getIO()), ViewModelKt.getViewModelScope(this), SharingStarted.Companion.WhileSubscribed(5000L, Long.MAX_VALUE), AnalysisStorage.ALL);
    }

    /**
     * The lazy repository. The first call creates it.
     */
    public final ExpendRepository getRepository() {
        return (ExpendRepository) this.repositoryLazy.getValue();
    }

    @Override
    public Koin getKoin() {
        // Every Koin lookup made through this component uses the global container, so Koin must be
        // started before this view model resolves anything.
        return GlobalContext.INSTANCE.get();
    }
}
