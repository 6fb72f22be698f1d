/*
 * A Gson type token that keeps the List<? extends TransferItem> type available at runtime.
 */
package app.transfer;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public final class TransferListType extends TypeToken<List<? extends TransferItem>> {
}
