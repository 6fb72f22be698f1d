package callback

/** A callback handed to a list or screen; what it does is the implementer's. */
interface Callback
