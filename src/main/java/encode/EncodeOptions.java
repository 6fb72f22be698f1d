package encode;

/** The options a FileEncoder writes under. */
public final class EncodeOptions {
}
