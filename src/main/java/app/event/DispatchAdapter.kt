package app.event

import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.ui.NavigationUI
import com.google.android.material.navigation.NavigationView
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.Sentry
import io.sentry.protocol.SentryId
import io.sentry.protocol.User
import java.util.concurrent.atomic.AtomicReference

/**
 * One class serves many callback interfaces. kind picks the branch, and primary and secondary are
 * cast per branch. A mismatched kind and argument pair fails with ClassCastException only when the
 * callback runs.
 */
class DispatchAdapter(
    val kind: Int,
    val primary: Any?,
    val secondary: Any?,
    ) : ScopeCallback, NavigationView.OnNavigationItemSelectedListener {

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // kind 4: a drawer item navigates to the destination of the same id.
        val navController = primary as NavController
        return NavigationUI.onNavDestinationSelected(item, navController)
    }

    override fun run(scope: IScope) {
        when (kind) {
            // Clears the user and notifies observers with null before the new user is set.
            0 -> {
                scope.setUser(null)
                // The id comes from primary, then secondary, then the fallback. The same id fills
                // both id and username.
                val idToSet = primary as String? ?: secondary as String? ?: "User_id_not_set"
                Sentry.setUser(User().apply {
                    this.id = idToSet
                    this.username = idToSet
                })
            }

            // Copies the current user and replay id into the references, so the caller can read
            // them after this callback returns.
            else -> {
                val userSnapshot = scope.user
                (primary as AtomicReference<User?>).set(userSnapshot)
                val replayIdSnapshot = scope.replayId
                (secondary as AtomicReference<SentryId?>).set(replayIdSnapshot)
            }
        }
    }
}
