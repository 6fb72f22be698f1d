package app.ui

import androidx.activity.OnBackPressedCallback

/**
 * Stateless singleton, so one instance can serve every registration.
 */
object BackPressCallback : (OnBackPressedCallback) -> Unit {

    // Back presses are consumed without any action
    override fun invoke(callback: OnBackPressedCallback) {
    }
}
