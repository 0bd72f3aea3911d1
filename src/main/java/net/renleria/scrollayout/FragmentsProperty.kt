/*
 * Property delegate that reads and writes the fragment's mFragmentList directly, so the delegated
 * property and that field always hold the same list. Although the type allows null, assigning null
 * throws a NullPointerException at the setter's !!, so callers must pass a list.
 */
package net.renleria.scrollayout

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class FragmentsProperty(private val fragment: SchedulePlaybackHomeFragment) : ReadWriteProperty<Any?, ArrayList<Fragment>?> {
    var value: ArrayList<Fragment>?
        get() = fragment.mFragmentList
        set(value) {
            fragment.mFragmentList = value!!
        }

    override fun getValue(thisRef: Any?, property: KProperty<*>): ArrayList<Fragment>? = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: ArrayList<Fragment>?) {
        this.value = value
    }
}
