package net.renleria.scrollayout

import kotlin.jvm.internal.MutablePropertyReference0Impl

import net.renleria.fragment.ReviewFragment

// Bound property reference to the fragment's mReviewFragment.
internal class OnRefreshByProductTypeEvent2(fragment: SchedulePlaybackHomeFragment) :
    MutablePropertyReference0Impl(fragment, SchedulePlaybackHomeFragment::class.java, "mReviewFragment", "getMReviewFragment()Lnet/renleria/fragment/ReviewFragment;", 0) {
    /**
     * Reads the field on every call, so later reassignments are seen.
     */
    override fun get(): Any? {
        return (receiver as SchedulePlaybackHomeFragment).mReviewFragment
    }

    /**
     * Any non-ReviewFragment value, null included, throws (the field is lateinit).
     */
    override fun set(value: Any?) {
        (receiver as SchedulePlaybackHomeFragment).mReviewFragment = value as ReviewFragment
    }
}
