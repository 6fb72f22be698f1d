package tracking

/** Event tracking settings: [key] is the app's channel key (Koin property `channel`). */
class EventTracker(val key: String)
