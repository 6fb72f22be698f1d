/*
 * Restarts the manager's receive server. It closes any earlier receiveServerSocket, binds a new
 * one to port 9696 on all local addresses, sets a 10-second accept timeout and launches
 * ReceiveTransferJob on the IO dispatcher. The new socket is stored on the manager before bind, so
 * later code that closes receiveServerSocket reaches it even if bind failed. If any step throws,
 * receivingState is forced to false and canReceive is cleared, and the receive job is not started.
 */
package app.transfer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ServerStarter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferManager manager;

    public ServerStarter(TransferManager transferManager, Continuation continuation) {
        super(2, continuation);
        this.manager = transferManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ServerStarter(this.manager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ServerStarter starter = (ServerStarter) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        starter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TransferManager transferManager = this.manager;
        ResultKt.throwOnFailure(obj);
        try {
            ServerSocket serverSocket = transferManager.receiveServerSocket;
            if (serverSocket != null) {
                // The previous server is closed first so that port 9696 is free for the new bind.
                serverSocket.close();
            }
            ServerSocket serverSocket2 = new ServerSocket();
            transferManager.receiveServerSocket = serverSocket2;
            serverSocket2.bind(new InetSocketAddress(9696));
            ServerSocket serverSocket3 = transferManager.receiveServerSocket;
            Intrinsics.checkNotNull(serverSocket3);
            serverSocket3.setReuseAddress(true);
            ServerSocket serverSocket4 = transferManager.receiveServerSocket;
            Intrinsics.checkNotNull(serverSocket4);
            // accept on this socket then waits at most 10000 ms before throwing
            // SocketTimeoutException.
            serverSocket4.setSoTimeout(10000);
            // The job is launched only after the socket is bound and configured, on a new scope
            // with no parent job.
            CoroutineHelpersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    null,
                    null,
                    new ReceiveTransferJob(transferManager, null), 3);
        }
        catch (Throwable th) {
            MutableStateFlow mutableStateFlow = transferManager.receivingState;
            // Retries only if another writer changes the value between the read and compareAndSet;
            // the result is false whatever the earlier value was.
            while (true) {
                Object value = mutableStateFlow.getValue();
                if (mutableStateFlow.compareAndSet(value, Boolean.FALSE)) {
                    break;
                }
            }
            th.getMessage();
            transferManager.canReceive = false;
        }
        return Unit.INSTANCE;
    }
}
