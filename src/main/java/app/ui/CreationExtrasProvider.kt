/*
 * Supplies the activity's default ViewModel creation extras, read on each call; both branches
 * return the same value, whatever the action is.
 */
package app.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val activity: ComponentActivity,
    private val action: Int,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras = if (action == 2) {
        activity.defaultViewModelCreationExtras
    } else {
        activity.defaultViewModelCreationExtras
    }
}
