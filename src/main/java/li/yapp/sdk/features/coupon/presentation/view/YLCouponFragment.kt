package li.yapp.sdk.features.coupon.presentation.view

import dagger.hilt.android.AndroidEntryPoint

/** The coupon list screen of a tab; Hilt attaches it (it has no injected fields). */
@AndroidEntryPoint
class YLCouponFragment : Hilt_YLCouponFragment()
