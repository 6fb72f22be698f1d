package app.transfer;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import callback.TransferCallback;
import callback.TransferListener;
import kotlinx.coroutines.flow.Flow;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScopeKt;
import provider.InstanceProvider;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;

/**
 * Holds the send and receive queues, their finished lists, sockets and jobs. List changes reach
 * observers only through a bump of changeVersion.
 */
public final class TransferManager implements KoinComponent {
    public final Lazy wifiControllerLazy;
    public final Lazy transferManagerLazy;

    public List<TransferItem> items;
    public final ArrayList<TransferItem> sentItems;
    public List<TransferItem> receivedItems;
    public final ArrayList<TransferItem> expectedItems;

    public ServerSocket receiveServerSocket;
    public ServerSocket listenSocket;
    public Job sendJob;
    public Job listenJob;
    public boolean canReceive;

    public FileSender fileSender;
    public FileReceiveTask receiveTask;
    public TransferListener transferListener;
    public TransferCallback receiveCallback;
    public boolean sending;
    public boolean receiving;
    public boolean stopped;
    public boolean contactsOnly;
    public boolean completed;

    public final MutableStateFlow statusFlow;

    public final MutableStateFlow changeVersion;

    public final MutableStateFlow stateCounter;

    public final MutableStateFlow receivingState;

    public final StateFlow stateCounterView;

    public final Flow itemsFlow;

    public final Flow sentItemsFlow;

    public final Flow receivedItemsFlow;

    public final Flow expectedItemsFlow;

    /** The port of the group owner's hello socket (listenSocket); files go to the receiver's 9696. */
    public static final int LISTEN_PORT = 9697;

    /** The receiver's IP address, learned by the group owner from the receiver's hello. */
    public final MutableStateFlow<String> receiverAddress = StateFlowKt.MutableStateFlow(null);
    /** The item of the transfer in progress; the finish screens clear it. */
    public final MutableStateFlow<TransferItem> currentItem = StateFlowKt.MutableStateFlow(null);
    /** The receiver's pairing result: 0 while waiting, 1 once the hello brought the list, -1 when it failed. */
    public final MutableStateFlow<Integer> progressState = StateFlowKt.MutableStateFlow(0);

    /**
     * The send screen's callback (SendFilesJob, ContactOnlyNotifier); the receive screen's is receiveCallback. Two
     * fields, so that one process can hold both sides of a transfer.
     */
    public TransferCallback sendCallback;

    public Job serverJob;
    public Job scanJob;
    public boolean running;
    public boolean receiveFailed;
    public boolean stoppedByPeer;
    public boolean receiveStopped;
    public boolean paused;
    public boolean sendStopped;

    public TransferManager(Context context) {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.wifiControllerLazy = LazyKt.lazy(lazyMode, new InstanceProvider(this, 14));
        this.transferManagerLazy = LazyKt.lazy(lazyMode, new InstanceProvider(this, 15));
        this.canReceive = true;
        this.statusFlow = StateFlowKt.MutableStateFlow(null);
        this.items = new ArrayList();
        this.sentItems = new ArrayList();
        this.receivedItems = new ArrayList();
        this.expectedItems = new ArrayList();
        // Each increment of this counter makes the four list flows below recompute. mapLatest
        // drops a computation still running when a newer value arrives.
        this.changeVersion = StateFlowKt.MutableStateFlow(0);
        this.stateCounter = StateFlowKt.MutableStateFlow(0);
        Boolean falseFlag = Boolean.FALSE;
        this.receivingState = StateFlowKt.MutableStateFlow(falseFlag);
        StateFlowKt.MutableStateFlow(falseFlag);
        StateFlow stateFAdapter = FlowKt.asStateFlow(this.stateCounter);
        this.stateCounterView = stateFAdapter;
        // ListCollectJob is built with indexes 0 to 3, one for each list flow.
        Flow cacIn = FlowKt.transformLatest(this.changeVersion, new ListCollectJob(null, this, 0));
        CoroutineDispatcher contDispat = Dispatchers.getIO();
        // flowOn runs the upstream mapping on the IO dispatcher.
        this.itemsFlow = FlowKt.flowOn(cacIn, contDispat);
        this.sentItemsFlow = FlowKt.flowOn(FlowKt.transformLatest(this.changeVersion, new ListCollectJob(null, this, 1)), contDispat);
        this.receivedItemsFlow = FlowKt.flowOn(FlowKt.transformLatest(this.changeVersion, new ListCollectJob(null, this, 2)), contDispat);
        this.expectedItemsFlow = FlowKt.flowOn(FlowKt.transformLatest(this.changeVersion, new ListCollectJob(null, this, 3)), contDispat);
    }

        /**
         * Fire-and-forget: returns before the completion notice is sent.
         */
        public static final void sendComplete(TransferManager transferManager, String str, boolean success
    ) {
        CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new SendCompleteNotifier(str, success, null), 3);
    }

    public static void sendItems(
            TransferManager transferManager,
            boolean sendAll, List list
    ) {
        // Always uses DefaultSendCallback, not the receiveCallback field.
        DefaultSendCallback sendCallback = DefaultSendCallback.INSTANCE;
        Intrinsics.checkNotNullParameter(list, "list");
        CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new SendItemsJob(list, transferManager, sendAll, sendCallback, null), 3);
    }

    /**
     * Increments changeVersion with a compare-and-set retry, so concurrent calls never lose a
     * bump. Two calls starting from 3 always end at 5.
     */
    public final void notifyChanged() {
        MutableStateFlow mutableStateFlow;
        Object value;
        do {
            mutableStateFlow = this.changeVersion;
        } while (!mutableStateFlow.compareAndSet(value = mutableStateFlow.getValue(), Integer.valueOf(((Number) value).intValue() + 1)));
    }


    /**
     * Does nothing while listenSocket is open. Otherwise it cancels the previous receive job,
     * clears sentItems and starts HelloServerJob.
     */
    public final void startListening() {
        ServerSocket socket = this.listenSocket;
        if (socket != null && !socket.isClosed()) {
            return;
        }

        Job job = this.listenJob;
        if (job != null) {
            job.cancel(null);
        }
        // sentItems is the same list FileSender appends to, so starting to receive discards
        // earlier send results.
        this.sentItems.clear();


        Job job2 = CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                null, null, new HelloServerJob(this, null), 3);
        this.listenJob = job2;

        // The completion handler runs whether the job finishes, fails or is cancelled.
        job2.invokeOnCompletion(new ClearListenJob(this, 1));
    }

    /** Sends the end-of-send notice (status 5) to the receiver; stopped tells a stop from a finish. */
    public final void finishSend(String host, boolean stopped) {
        sendComplete(this, host, stopped);
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

}
