/*
 * Inflates every layout of the module through its generated binding and checks that no view, stub
 * or included binding field came out null. Data-binding layouts come from the private lookup table
 * of DataBinderMapperImpl, and plain view bindings come from turning each R.layout name into a
 * class name. Both go through missingViews, which reads the fields by reflection. All inflation
 * shares one themed activity, inflater and parent.
 */
package com.zalmevex.xsafesdk.databinding

import android.app.Application
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.zalmevex.xsafesdk.DataBinderMapperImpl
import com.zalmevex.xsafesdk.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.lang.reflect.Modifier

/** Every layout inflates through its binding class, and every view the binding holds is found. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsInflateTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java)
        .also { it.get().setTheme(R.style.AppTheme) }.setup().get().apply {
            // The nav hosts start their graph's first screen; here only the layouts are checked.
            supportFragmentManager.fragmentFactory = object : FragmentFactory() {
                // The nav host stays real, but every other fragment a layout names comes out as an
                // empty Fragment. Child fragment managers fall back to this factory, so the host's
                // start screen is empty too.
                override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                    if (className == NavHostFragment::class.java.name) super.instantiate(classLoader, className)
                    else Fragment()
            }
        }
    private val inflater: LayoutInflater = activity.layoutInflater
    /**
     * Passed with attach false, so it only supplies layout params and is reused for every
     * inflation.
     */
    private val parent: ViewGroup = FrameLayout(activity)

    @Test
    fun everyMappedLayoutBindsEachView() {
        // The keys of this table are the layout resource ids.
        val layouts = DataBinderMapperImpl::class.java.getDeclaredField("INTERNAL_LAYOUT_ID_LOOKUP")
            .apply { isAccessible = true }.get(null) as SparseIntArray
        // Adding or removing a data-binding layout changes this count.
        assertEquals(141, layouts.size())
        for (i in 0 until layouts.size()) {
            val name = activity.resources.getResourceEntryName(layouts.keyAt(i))
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layouts.keyAt(i), parent, false)
            // Runs the binding expressions with default variable values before the fields are
            // checked.
            binding.executePendingBindings()
            assertEquals(name, emptyList<String>(), missingViews(binding))
        }
    }

    @Test
    fun everyViewBindingFindsEachView() {
        var count = 0
        for (field in R.layout::class.java.fields) {
            val type = bindingClass(field.name) ?: continue
            // Skips ViewDataBinding subclasses, which the first test already covers.
            if (!ViewBinding::class.java.isAssignableFrom(type) || ViewDataBinding::class.java.isAssignableFrom(type)) continue
            // Boolean::class.java is the primitive boolean, matching the generated static
            // inflate(LayoutInflater, ViewGroup, boolean).
            val binding = type.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java)
                .invoke(null, inflater, parent, false)
            assertEquals(field.name, emptyList<String>(), missingViews(binding))
            count++
        }
        assertEquals(77, count)
    }

    @Test
    fun recordEventSwitchShowsWhenTheSdCardIsPresent() {
        val binding = FragmentTabEventBinding.inflate(inflater, parent, false)
        // A variable set here is applied only on the next binding pass, hence the execute call
        // before visibility is read.
        binding.setIsSdCardPresent(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.swRecordEvent.visibility)
    }

    @Test
    fun moreButtonShowsInPortraitWithTheSdCard() {
        val binding = LayoutTodayVideoBinding.inflate(inflater, parent, false)
        binding.setShowSDCard(true)
        binding.setIsPortrait(true)
        binding.executePendingBindings()
        assertEquals(View.VISIBLE, binding.flOverMore.visibility)
    }

    /**
     * For example, fragment_tab_event becomes
     * com.zalmevex.xsafesdk.databinding.FragmentTabEventBinding; a layout with no such class gives
     * null.
     */
    private fun bindingClass(layout: String): Class<*>? = try {
        Class.forName(javaClass.`package`!!.name + "." +
            layout.split('_').joinToString("") { it.replaceFirstChar(Char::uppercaseChar) } + "Binding")
    } catch (e: ClassNotFoundException) {
        null
    }

    /** Public view, stub and included-binding fields that came out null. */
    private fun missingViews(binding: Any): List<String> {
        val missing = mutableListOf<String>()
        var type: Class<*>? = binding.javaClass
        // Walks up from the generated class but stops before ViewDataBinding and Any, so only the
        // layout's own fields are checked.
        while (type != null && type != ViewDataBinding::class.java && type != Any::class.java) {
            for (f in type.declaredFields) {
                if (!Modifier.isPublic(f.modifiers) || Modifier.isStatic(f.modifiers)) continue
                if (listOf(View::class.java, ViewDataBinding::class.java, ViewStubProxy::class.java)
                        .none { it.isAssignableFrom(f.type) }) continue
                val value = f.get(binding)
                // A stub proxy whose ViewStub is null counts as missing, like a null view.
                if (value == null || (value is ViewStubProxy && value.viewStub == null)) missing.add(f.name)
            }
            type = type.superclass
        }
        return missing
    }
}
