package app.transfer;

import android.content.Context;

import com.bumptech.glide.c;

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
import flowutil.FlowUtils;
import provider.InstanceProvider;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.FlowKt;
import state.StateFlowFactory;
import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;

/**
 * Holds the send and receive queues, their finished lists, sockets and jobs. List changes reach
 * observers only through a bump of changeVersion.
 */
public final class TransferManager implements KoinComponent {
    public final Lazy serviceLazy;
    public final Lazy repositoryLazy;

    public List<TransferItem> items;
    public final ArrayList finishedList;
    public List receiveList;
    public final ArrayList receivedList;

    public ServerSocket serverSocket;
    public ServerSocket listenSocket;
    public Job sendJob;
    public Job receiveJob;
    public boolean canReceive;

    public FileSender sender;
    public FileReceiveTask receiveTask;
    public TransferListener transferListener;
    public TransferCallback sendCallback;
    public boolean sending;
    public boolean receiving;
    public boolean stopped;
    public boolean contactsOnly;
    public boolean completed;

    public final MutableStateFlow statusFlow;

    public final MutableStateFlow changeVersion;

    public final MutableStateFlow stateCounter;

    public final MutableStateFlow serverStarted;

    public final StateFlow stateCounterView;

    public final Flow transferListFlow;

    public final Flow finishedListFlow;

    public final Flow receiveListFlow;

    public final Flow receivedListFlow;

    /** The port of the group owner's hello socket (listenSocket); files go to the receiver's 9696. */
    public static final int LISTEN_PORT = 9697;

    /** Send results (finishedList), the receiver's expected items (receivedList) under the names callers use. */
    public final ArrayList<TransferItem> sentItems;
    public final ArrayList<TransferItem> pendingItems;
    public final ArrayList<TransferItem> totalList;

    /** The receiver's IP address, learned by the group owner from the receiver's hello. */
    public final MutableStateFlow<String> connectKey = StateFlowFactory.create(null);
    /** The item of the transfer in progress; the finish screens clear it. */
    public final MutableStateFlow<TransferItem> currentItem = StateFlowFactory.create(null);
    /** The receiver's pairing result: 0 while waiting, 1 once the hello brought the list, -1 when it failed. */
    public final MutableStateFlow<Integer> progressState = StateFlowFactory.create(0);
    /** Set while the receive server is up (serverStarted). */
    public final MutableStateFlow<Boolean> isReceiving;

    /**
     * The send screen's callback (SendFilesJob, ContactOnlyNotifier); the receive screen's is sendCallback. Two
     * fields, so that one process can hold both sides of a transfer.
     */
    public TransferCallback callback;

    public Job serverJob;
    public Job scanJob;
    public boolean running;
    public boolean receiveFailed;
    public boolean stoppedByPeer;
    public boolean receiveStopped;
    public boolean paused;
    public boolean cancelled;

    public TransferManager(Context context) {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.serviceLazy = LazyKt.lazy(lazyMode, new InstanceProvider(this, 14));
        this.repositoryLazy = LazyKt.lazy(lazyMode, new InstanceProvider(this, 15));
        this.canReceive = true;
        this.statusFlow = StateFlowFactory.create(null);
        this.items = new ArrayList();
        this.finishedList = new ArrayList();
        this.receiveList = new ArrayList();
        this.receivedList = new ArrayList();
        this.sentItems = this.finishedList;
        this.pendingItems = this.receivedList;
        this.totalList = this.receivedList;
        // Each increment of this counter makes the four list flows below recompute. mapLatest
        // drops a computation still running when a newer value arrives.
        this.changeVersion = StateFlowFactory.create(0);
        this.stateCounter = StateFlowFactory.create(0);
        Boolean falseFlag = Boolean.FALSE;
        this.serverStarted = StateFlowFactory.create(falseFlag);
        this.isReceiving = this.serverStarted;
        StateFlowFactory.create(falseFlag);
        StateFlow stateFAdapter = FlowKt.asStateFlow(this.stateCounter);
        this.stateCounterView = stateFAdapter;
        // ListCollectJob is built with indexes 0 to 3, one for each list flow.
        Flow cacIn = FlowUtils.mapLatest(this.changeVersion, new ListCollectJob(null, this, 0));
        CoroutineDispatcher contDispat = Dispatchers.getIO();
        // flowOn runs the upstream mapping on the IO dispatcher.
        this.transferListFlow = FlowUtils.flowOn(cacIn, contDispat);
        this.finishedListFlow = FlowUtils.flowOn(FlowUtils.mapLatest(this.changeVersion, new ListCollectJob(null, this, 1)), contDispat);
        this.receiveListFlow = FlowUtils.flowOn(FlowUtils.mapLatest(this.changeVersion, new ListCollectJob(null, this, 2)), contDispat);
        this.receivedListFlow = FlowUtils.flowOn(FlowUtils.mapLatest(this.changeVersion, new ListCollectJob(null, this, 3)), contDispat);
    }

        /**
         * Fire-and-forget: returns before the completion notice is sent.
         */
        public static final void sendComplete(TransferManager transferManager, String str, boolean success
    ) {
        CoroutineHelpersKt.launch(FlowUtils.createScope(Dispatchers.getIO()), null, null, new SendCompleteNotifier(str, success, null), 3);
    }

    public static void sendItems(
            TransferManager transferManager,
            boolean sendAll, List list
    ) {
        // Always uses DefaultSendCallback, not the sendCallback field.
        DefaultSendCallback sendCallback = DefaultSendCallback.INSTANCE;
        c.q(list, "list");
        CoroutineHelpersKt.launch(FlowUtils.createScope(Dispatchers.getIO()), null, null, new SendItemsJob(list, transferManager, sendAll, sendCallback, null), 3);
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
     * clears finishedList and starts HelloServerJob.
     */
    public final void startReceiving() {
        ServerSocket socket = this.listenSocket;
        if (socket != null && !socket.isClosed()) {
            return;
        }

        Job job = this.receiveJob;
        if (job != null) {
            job.cancel(null);
        }
        // finishedList is the same list FileSender appends to, so starting to receive discards
        // earlier send results.
        this.finishedList.clear();


        Job job2 = CoroutineHelpersKt.launch(FlowUtils.createScope(Dispatchers.getIO()),
                null, null, new HelloServerJob(this, null), 3);
        this.receiveJob = job2;

        // The completion handler runs whether the job finishes, fails or is cancelled.
        job2.invokeOnCompletion(new ClearReceiveJob(this, 1));
    }

    /** The receive screen's name for startReceiving. */
    public final void startReceive() {
        startReceiving();
    }

    /** The group owner starts listening for the receiver's hello. */
    public final void startListening() {
        startReceiving();
    }

    /** Sends the end-of-send notice (status 5) to the receiver; stopped tells a stop from a finish. */
    public final void finishSend(String host, boolean stopped) {
        sendComplete(this, host, stopped);
    }

    /** The items received (receiveList). */
    public final List<TransferItem> getFailedItems() {
        return this.receiveList;
    }

    /** The received list as a flow: the receive screen's per-category progress. */
    public final Flow getTransferList() {
        return this.receiveListFlow;
    }

    /** The sender's list as the receiver holds it: the receive screen's start and the receiver's results. */
    public final Flow getSendingFlow() {
        return this.receivedListFlow;
    }

    /** The send results. */
    public final Flow getFinishedState() {
        return this.finishedListFlow;
    }

    public final Flow getSendListFlow() {
        return this.finishedListFlow;
    }

    /** What arrived, for the import details. */
    public final Flow getFinishedFlow() {
        return this.receivedListFlow;
    }

    /** The receiver's address as the sender's QR screen waits for it (connectKey). */
    public final MutableStateFlow<String> getCodeState() {
        return this.connectKey;
    }

    public final List<TransferItem> getTransferFiles() {
        return this.items;
    }

    public final TransferCallback getCallback() {
        return this.callback;
    }

    public final void setCallback(TransferCallback callback) {
        this.callback = callback;
    }

    public final FileSender getFileSender() {
        return this.sender;
    }

    public final void setFileSender(FileSender fileSender) {
        this.sender = fileSender;
    }

    public final FileReceiveTask getListener() {
        return this.receiveTask;
    }

    public final void setListener(FileReceiveTask task) {
        this.receiveTask = task;
    }

    public final FileReceiveTask getReceiveSession() {
        return this.receiveTask;
    }

    public final ServerSocket getReceiveServerSocket() {
        return this.serverSocket;
    }

    public final void setReceiveServerSocket(ServerSocket socket) {
        this.serverSocket = socket;
    }

    public final ServerSocket getSendServerSocket() {
        return this.listenSocket;
    }

    public final MutableStateFlow getReceivingState() {
        return this.serverStarted;
    }

    /** A stop on the sending side: the send loop ends and tells the receiver. */
    public final boolean getSendStopped() {
        return this.cancelled;
    }

    public final void setSendStopped(boolean stopped) {
        this.cancelled = stopped;
    }

    @Override
    public final Koin getKoin() {
        return GlobalContext.INSTANCE.get();
    }

}
