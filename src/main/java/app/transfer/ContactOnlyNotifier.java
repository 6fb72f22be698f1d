package app.transfer;

import kotlin.ResultKt;
import com.zalvenor.kreplacement.ui.transfer.TransferSendFragment;

import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import callback.TransferCallback;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Connects to host on port 9696 and sends one fixed TransferItem in place of any file data. It
 * then reports a finished result to the send callback, or a stop when the receiver was not reached.
 */
public final class ContactOnlyNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TransferManager manager;
    public final String host;

    public ContactOnlyNotifier(TransferManager transferManager, String str) {
        this(transferManager, str, null);
    }

    public ContactOnlyNotifier(TransferManager transferManager, String str, Continuation continuation) {
        super(2, continuation);
        this.host = str;
        this.manager = transferManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ContactOnlyNotifier(this.manager, this.host, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Runs the body directly, without suspending, and always returns Unit.
        ContactOnlyNotifier notifier = (ContactOnlyNotifier) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notifier.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TransferManager transferManager = this.manager;
        ResultKt.throwOnFailure(obj);
        // The socket is closed however the notice ends.
        try (Socket socket = new Socket()) {
            socket.connect(
                    new InetSocketAddress(this.host, 9696),
                    5000
            );
            OutputStream outputStream = socket.getOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(outputStream);
            // The only payload is a constant item built from 6, a fixed label and true.
            objectOutputStream.writeObject(new TransferItem(6, "只有联系人", true));
            TransferCallback transferCallback = transferManager.sendCallback;
            // The progress reported is fixed at 1024 of 1024 bytes, not measured.
            if (transferCallback != null) {
                ((TransferSendFragment) transferCallback).updateProgress("100.0%", 1024L, 1024L, 0L);
            }
            outputStream.close();
            objectOutputStream.close();
            socket.close();
        }
        catch (Exception unused) {
            // A notice that could not reach the receiver ends the sending as stopped.
            TransferCallback stoppedCallback = transferManager.sendCallback;
            if (stoppedCallback != null) {
                stoppedCallback.onSendStopped();
            }
            return Unit.INSTANCE;
        }
        // The result is shown with fixed values once the notice has gone.
        TransferCallback transferCallback2 = transferManager.sendCallback;
        if (transferCallback2 != null) {
            ((TransferSendFragment) transferCallback2).showTransferResult("1kb", "1秒");
        }
        return Unit.INSTANCE;
    }
}
