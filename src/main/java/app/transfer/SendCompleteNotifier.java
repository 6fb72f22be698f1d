/*
 * Sends a one-shot end-of-send notice. It connects to host on port 9696 with a 5-second timeout,
 * writes a single TransferItem with status 5, a fixed label and the given success flag, and then
 * closes the socket. Any failure is swallowed and Unit is still returned, so the caller gets no
 * sign that the notice was lost.
 */
package app.transfer;

import kotlin.ResultKt;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class SendCompleteNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String host;
    public final boolean success;

    public SendCompleteNotifier(String str, boolean success, Continuation continuation) {
        super(2, continuation);
        this.host = str;
        this.success = success;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SendCompleteNotifier(this.host, this.success, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Binds a fresh instance to the continuation and runs its body directly, returning Unit
        // whatever the body returned.
        SendCompleteNotifier notifier = (SendCompleteNotifier) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before any socket is opened.
        ResultKt.throwOnFailure(obj);
        // The socket is closed however the notice ends.
        try (Socket socket = new Socket()) {
            socket.connect(
                    new InetSocketAddress(this.host, 9696),
                    5000
            );
            OutputStream outputStream = socket.getOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            objectOutputStream.writeObject(
                    new TransferItem(5, "发送完毕", this.success));
            outputStream.close();
            objectOutputStream.close();
            socket.close();
        }
        catch (Exception unused) {
        }
        // This is reached both after a successful write and after a swallowed exception.
        return Unit.INSTANCE;
    }
}
