package net.renleria.scrollayout

import kotlin.jvm.internal.MutablePropertyReference0Impl

import net.renleria.fragment.SchedulePopularityFragment

// Bound property reference to the fragment's mPopularityFragment.
internal class ToBuyGiftProduct11(fragment: SchedulePlaybackHomeFragment) :
    MutablePropertyReference0Impl(fragment, SchedulePlaybackHomeFragment::class.java, "mPopularityFragment", "getMPopularityFragment()Lnet/renleria/fragment/SchedulePopularityFragment;", 0) {
    /**
     * Reads the field on every call, so later reassignments are seen.
     */
    override fun get(): Any? {
        return (receiver as SchedulePlaybackHomeFragment).mPopularityFragment
    }

    /**
     * Any non-SchedulePopularityFragment value, null included (the field is lateinit), throws
     * ClassCastException.
     */
    override fun set(value: Any?) {
        (receiver as SchedulePlaybackHomeFragment).mPopularityFragment = value as SchedulePopularityFragment
    }
}
