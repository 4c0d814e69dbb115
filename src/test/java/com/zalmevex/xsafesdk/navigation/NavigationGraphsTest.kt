/*
 * Inflates the app, login and device share navigation graphs and loads the class of every fragment
 * and dialog destination, nested graphs included. It then checks that each R.id.action_ name
 * referenced in the main Kotlin and Java sources is declared as an action by some destination or
 * graph.
 */
package com.zalmevex.xsafesdk.navigation

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavInflater
import androidx.navigation.NavigatorProvider
import androidx.navigation.NoOpNavigator
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.NavGraphNavigator
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.zalmevex.xsafesdk.R
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each graph loads, names existing classes, and holds every action the code navigates with. */
@RunWith(RobolectricTestRunner::class)
class NavigationGraphsTest {

    @Test
    fun everyActionTheCodeUsesLeadsToALoadableDestination() {
        val context = RuntimeEnvironment.getApplication()
        val fragments = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().supportFragmentManager
        // Inflation needs a navigator registered for each element name in the graph files and
        // fails otherwise; container id 0 goes unused since nothing navigates.
        val provider = NavigatorProvider().apply {
            addNavigator(NavGraphNavigator(this))
            addNavigator(FragmentNavigator(context, fragments, 0))
            addNavigator(DialogFragmentNavigator(context, fragments))
            addNavigator(NoOpNavigator())
        }
        val graphs = listOf(R.navigation.app_navigation, R.navigation.login_navigation, R.navigation.device_share_navigation)
            .map { NavInflater(context, provider).inflate(it) }
        val destinations = graphs.flatMap { it.all() }
        destinations.forEach { d ->
            val name = (d as? FragmentNavigator.Destination)?.className ?: (d as? DialogFragmentNavigator.Destination)?.className
            // A removed or misnamed class makes forName throw, failing the test.
            if (name != null) Class.forName(name)
        }
        // The path is relative to the working directory; the set holds each action name once,
        // sorted.
        val used = File("src/main/java").walk().filter { it.extension == "kt" || it.extension == "java" }
            .flatMap { Regex("""R\.id\.(action_\w+)""").findAll(it.readText()).map { m -> m.groupValues[1] } }.toSortedSet()
        val missing = used.filter { name ->
            val id = R.id::class.java.getField(name).getInt(null)
            // Global actions belong to a graph, and the top-level graphs are not in destinations,
            // hence the second check.
            destinations.none { it.getAction(id) != null } && graphs.none { it.getAction(id) != null }
        }
        // Keeps a scan that found no sources from passing with nothing missing.
        assertTrue(used.isNotEmpty())
        assertEquals(emptyList<String>(), missing)
    }

    /**
     * Lists each nested graph itself, then its children; the receiver graph is left out.
     */
    private fun NavGraph.all(): List<NavDestination> =
        flatMap { if (it is NavGraph) listOf(it) + it.all() else listOf(it) }
}
