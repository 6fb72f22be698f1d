package change

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** app.change.FragmentViewModelFactory under the package SelectAllFragment imports it from. */
class viewModelFactory(fragment: Fragment, owner: () -> Any, index: Int) :
    () -> ViewModel by app.change.FragmentViewModelFactory(fragment, owner, index)
