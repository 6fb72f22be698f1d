package factories

/** The stop screen's names for its view model lazy and the store owner it uses. */
typealias ViewModelInitializer = app.change.FragmentViewModelFactory

typealias StoreOwnerProducer = app.change.OwnerProducer
