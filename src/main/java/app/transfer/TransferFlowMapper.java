/*
 * A Flow that wraps an upstream Flow. Collecting it collects the upstream through a
 * DateGroupingCollector built from the downstream collector, the date type and the
 * TransferViewModel given at construction.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.TransferViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class TransferFlowMapper implements Flow {
    public final int $dateType;
    public final TransferViewModel $transferViewModel;
    public final Flow $this_map;

    public TransferFlowMapper(Flow flow, int i, TransferViewModel transferViewModel) {
        this.$this_map = flow;
        this.$dateType = i;
        this.$transferViewModel = transferViewModel;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        DateGroupingCollector dateGroupingCollector = new DateGroupingCollector(flowCollector, this.$dateType, this.$transferViewModel);
        Object collect = this.$this_map.collect(dateGroupingCollector, continuation);
        // When the upstream collect suspends, its suspended marker is returned so the caller
        // suspends too; otherwise completion is reported as Unit.
        return collect == CoroutineSingletons.COROUTINE_SUSPENDED ? collect : Unit.INSTANCE;
    }
}
