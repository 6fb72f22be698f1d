package mime;

/** Mime-type helper of the file lists; stable is the marker BaseFileItemAdapter reads. */
public final class MimeTypeHelper {
    public static final int stable = 0;

    private MimeTypeHelper() {
    }
}
