package tv.cybenex.mobile.utils

/** ProgramFragment's name for the equal-inset decoration SpacingItemDecoration(spacing). */
typealias ItemSpacingDecoration = SpacingItemDecoration
