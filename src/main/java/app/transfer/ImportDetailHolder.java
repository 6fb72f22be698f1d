/*
 * Holds the ImportDetailActivity passed in at construction as a final public field.
 */
package app.transfer;

import com.zalvenor.kreplacement.ui.transfer.ImportDetailActivity;

public final class ImportDetailHolder {
    public final ImportDetailActivity importActivity;

    public ImportDetailHolder(ImportDetailActivity importActivity) {
        this.importActivity = importActivity;
    }
}
