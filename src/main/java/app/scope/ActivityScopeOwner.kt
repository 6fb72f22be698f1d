// The view-model factory producer that Koin's activityRetainedScope() hands to ViewModelLazy: the activity's default factory.
package app.scope

typealias ActivityScopeOwner = app.ui.DefaultViewModelFactoryProvider
