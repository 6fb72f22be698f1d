/*
 * A stateless singleton; the private constructor leaves INSTANCE as the only instance.
 */
package defaults;

/** The shared default a MediationListenerAdapter of kind 28 holds. */
public final class DefaultValue {
    public static final DefaultValue INSTANCE = new DefaultValue();

    private DefaultValue() {
    }
}
