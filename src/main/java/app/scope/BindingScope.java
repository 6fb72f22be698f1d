/*
 * Defines three constants, Singleton, Factory and Scoped, with no fields or behaviour.
 */
package app.scope;

public enum BindingScope {
    Singleton,

    Factory,

    Scoped,
}
