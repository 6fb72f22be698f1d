/*
 * Streams one file to a receiver at host, port 9696. It connects, writes the TransferItem through
 * an object stream, then copies the file's bytes onto the underlying socket stream in 256 KiB
 * chunks. A progress coroutine is launched just before the copy and runs alongside it while the
 * loop updates the shared counters. At end of file the item is appended to the manager's sentItems
 * and changeVersion is bumped. On a timeout or any other exception, the item is marked failed, the
 * queued items take their success flags from sentItems, failed is set and the callback gets
 * onSendStopped. Every path then sets finished and closes the resources.
 */
package app.transfer;


import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.Iterator;
import java.util.List;

import callback.TransferCallback;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import coroutines.CoroutineHelpersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import provider.InstanceProvider;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import org.koin.core.context.GlobalContext;
import kotlin.jvm.internal.Intrinsics;

public final class FileSender implements KoinComponent {
    public final String host;
    public final int port;
    public final TransferItem item;
    /**
     * Resolves the TransferManager once, on the first getManager call and under a lock, so each
     * later call returns the same instance.
     */
    public final Lazy managerLazy;

    /**
     * These are kept as fields rather than locals so closeResources can close whatever was opened
     * before a failure, whichever step failed.
     */
    public Socket socket;
    public OutputStream outputStream;
    public ObjectOutputStream objectOutput;
    public FileInputStream fileInput;

    /**
     * Counts only file content written in this send, not the serialized item sent before it.
     */
    public long sentBytes;
    public long startTime;
    public long lastTime;
    /**
     * startTime, lastTime and lastBytes are the inputs of getLastSendTime.
     */
    public long lastBytes;

    public int readCount;
    public boolean finished;
    public boolean cancelled;
    public boolean failed;
    /**
     * Starts at "0.0%" and is returned as-is by getProgress.
     */
    public String progressText;

    public FileSender(String str, TransferItem transferItem) {
        this.host = str;
        // The port is fixed here, whatever the caller wants.
        this.port = 9696;
        this.item = transferItem;
        this.managerLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new InstanceProvider(this, 13));
        this.progressText = "0.0%";
    }

    public final TransferManager getManager() {
        return (TransferManager) this.managerLazy.getValue();
    }

    /**
     * The last three arguments are not used by the copy itself; they are handed unchanged to
     * launchSend for the progress coroutine.
     */
    public final void send(
            TransferCallback transferCallback,
            long totalSize,
            long sentSize,
            long startTimeMillis
    ) {
        try {
            TransferItem transferItem = this.item;
            try {
                // The unconnected socket is stored before connect, so a failed connect still
                // leaves it for closeResources to close.
                Socket socket = new Socket();
                this.socket = socket;
                // A connect that takes longer than 5000 ms throws SocketTimeoutException, which
                // goes to the first catch branch.
                socket.connect(
                        new InetSocketAddress(this.host, this.port),
                        5000
                );
                Socket socket2 = this.socket;
                if (socket2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mSocket");
                    throw null;
                }
                this.outputStream = socket2.getOutputStream();
                // The object stream's constructor writes its stream header to the socket before
                // the item itself.
                this.objectOutput = new ObjectOutputStream(this.outputStream);
                ObjectOutputStream objectOutputStream = this.objectOutput;
                objectOutputStream.writeObject(transferItem);
                String itemPath = transferItem.path;
                // A missing or unreadable path throws here, after the item has already been
                // written, and goes to the general Exception branch.
                FileInputStream fileInputStream = new FileInputStream(new File(itemPath));
                this.fileInput = fileInputStream;

                byte[] bArr = new byte[262144];

                // Launched before the first read, so progress reporting runs concurrently with the
                // copy loop rather than after it.
                launchSend(transferCallback, totalSize, sentSize, startTimeMillis);
                while (true) {
                    FileInputStream fileInputStream2 = this.fileInput;
                    Intrinsics.checkNotNull(fileInputStream2);
                    // read returns up to 262144 bytes per call and -1 at end of file, so the else
                    // branch ends the send.
                    int read = fileInputStream2.read(bArr);
                    this.readCount = read;
                    if (read > 0) {
                        OutputStream output = this.outputStream;
                        Intrinsics.checkNotNull(output);
                        output.write(bArr, 0, this.readCount);
                        this.sentBytes += this.readCount;
                    }
                    else {
                        TransferManager manager = getManager();
                        // Only a fully copied item reaches sentItems with its success flag
                        // unchanged; notifyChanged bumps changeVersion so the list flows re-emit.
                        manager.sentItems.add(transferItem);
                        manager.notifyChanged();
                        closeResources();
                        return;
                    }
                }

            }
            catch (SocketTimeoutException socketTimeoutException) {
                // The message is read but discarded.
                socketTimeoutException.getMessage();

                // The flag is cleared before the item is appended, so the reconciliation loop
                // below finds false for this item's id.
                transferItem.success = false;

                TransferManager manager = getManager();
                manager.sentItems.add(transferItem);
                manager.notifyChanged();
                // Every queued item copies the success flag of its first sentItems entry with
                // the same id; queued items without one are marked failed. With three queued and
                // one finished as true, that one stays true and the other two become false.
                for (TransferItem other : (List<TransferItem>) getManager().items) {
                    // A linear search by id that stops at the first match; index then points at
                    // that entry. Intrinsics.areEqual also treats two null ids as equal.
                    Iterator it = getManager().sentItems.iterator();

                    int index = 0;
                    boolean found = false;
                    while (it.hasNext()) {
                        if (Intrinsics.areEqual(((TransferItem) it.next()).id, other.id)) {
                            found = true;
                            break;
                        }
                        index++;
                    }

                    if (found) {
                        boolean success = ((TransferItem) getManager().sentItems.get(index)).success;
                        other.success = success;
                    }
                    else {
                        other.success = false;
                    }
                }
                // This is set only after reconciliation, so getPaused turns true once the queued
                // flags are final.
                failed = true;
                if (transferCallback != null) {
                    transferCallback.onSendStopped();
                }
            }
            catch (Exception exception) {

                exception.getMessage();

                // Any other exception gets the same handling as a timeout, for example a missing
                // file or a write to a broken connection.
                transferItem.success = false;
                TransferManager manager = getManager();
                manager.sentItems.add(transferItem);
                manager.notifyChanged();
                for (TransferItem other : (List<TransferItem>) getManager().items) {
                    Iterator finishedIterator = getManager().sentItems.iterator();

                    int index = 0;
                    boolean found = false;
                    while (finishedIterator.hasNext()) {
                        if (Intrinsics.areEqual(((TransferItem) finishedIterator.next()).id, other.id)) {
                            found = true;
                            break;
                        }
                        index++;
                    }

                    if (found) {
                        boolean success = ((TransferItem) getManager().sentItems.get(index)).success;
                        other.success = success;
                    }
                    else {
                        other.success = false;
                    }
                }
                failed = true;
                if (transferCallback != null) {
                    transferCallback.onSendStopped();
                }
            } finally {
                // This runs on success as well, after the end-of-file return, so finished is set
                // on every path out of the copy.
                this.finished = true;
                closeResources();
            }
        } catch (Throwable throwable) {
            // Exceptions that escape the inner try, such as an IOException from closeResources in
            // the finally block, are rethrown unchecked.
            throw rethrow(throwable);
        }
    }

    /** SendFilesJob's form of send: the start time first, the file size total last. */
    public final void sendFile(TransferCallback transferCallback, long startTimeMillis, long sentSize, long totalSize) {
        // Only the argument order differs; startTimeMillis and totalSize swap places before the
        // call goes to send.
        send(transferCallback, totalSize, sentSize, startTimeMillis);
    }

    public final Socket getMSocket() {
        return this.socket;
    }

    /** A send that failed stops the send loop. */
    public final boolean getPaused() {
        return this.failed;
    }

    public final String getProgress() {
        return this.progressText;
    }

    /** The speed (bytes a second) at the progress updater's last measure. */
    public final long getLastSendTime() {
        // With lastBytes 2,000,000 and lastTime 4000 ms after startTime, this gives 2,000,000 ×
        // 1000 / 4000 = 500,000. The max keeps the divisor at least 1 when both times are equal.
        return this.lastBytes * 1000 / Math.max(1L, this.lastTime - this.startTime);
    }

    /**
     * Closes the file, then the socket stream, then the object stream wrapping it, then the socket.
     * Null fields are skipped, so this also runs after a failed connect.
     */
    private void closeResources() throws IOException {
        FileInputStream inputStream = this.fileInput;
        if (inputStream != null) {
            inputStream.close();
        }
        OutputStream stream = this.outputStream;
        if (stream != null) {
            stream.close();
        }
        ObjectOutputStream objectOutputStream = this.objectOutput;
        if (objectOutputStream != null) {
            objectOutputStream.close();
        }
        Socket socket = this.socket;
        if (socket != null) {
            socket.close();
        }
    }

    public final void launchSend(
            TransferCallback transferCallback,
            long totalSize,
            long sentSize,
            long startTimeMillis
    ) {
        // A new IO scope is created for each call, so the progress coroutine has no parent job and
        // is not cancelled together with the caller.
        CoroutineHelpersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new FileSendProgressUpdater(this, sentSize, totalSize, startTimeMillis, transferCallback, null), 3);
    }

    @Override
    public final Koin getKoin() {
        // Returns the application-wide Koin instance from the global context.
        return GlobalContext.INSTANCE.get();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased type parameter lets a checked exception pass as unchecked. The
        // RuntimeException return type exists only so callers can write "throw rethrow(t)"; the
        // method never returns normally.
        throw (T) thrown;
    }
}
