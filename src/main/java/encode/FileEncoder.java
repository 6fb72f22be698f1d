/*
 * One method writes the data to the file under the given options and returns the outcome as a
 * boolean.
 */
package encode;

import java.io.File;

/** Writes data to a file. */
public interface FileEncoder {
    boolean writeStreamToFile(Object data, File file, EncodeOptions options);
}
