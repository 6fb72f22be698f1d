package providers

/** The transfer fragments' view model lazies under the package they import them from. */
typealias ViewModelProducer = app.change.FragmentViewModelFactory

typealias OwnerProducer = app.change.OwnerProducer
