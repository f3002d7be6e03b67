/*
 * Inflates the legal notices layout without attaching it to the container, and sends taps on its
 * company link to a ClickHandler built from this fragment and the number 8.
 */
package li.yapp.sdk.features.legal.presentation

import ui.click.ClickHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.R

/**
 * The legal notices.
 */
@AndroidEntryPoint
class YLLegalFragment : Hilt_YLLegalFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_legal, container, false).apply {
            findViewById<View>(R.id.legal_company_link).setOnClickListener(ClickHandler(this@YLLegalFragment, 8))
        }
}
