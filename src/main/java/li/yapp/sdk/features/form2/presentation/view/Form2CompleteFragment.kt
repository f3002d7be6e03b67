/*
 * Shows the page displayed after the form is sent. newInstance keeps the page in a field and puts
 * the appearance in the arguments bundle. onViewCreated sets the background colour from that
 * appearance, adds one TextView for each text component on the page and wires the close button to
 * the parent's view model. When page is null, no texts are added.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.FormLayoutInfo
import li.yapp.sdk.features.form2.domain.entity.appearance.InputScreenAppearance
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo

/** The page shown once the form is sent; its close button leaves the form. */
class Form2CompleteFragment : Fragment(R.layout.fragment_form2_complete) {
    companion object {
        fun newInstance(page: FormLayoutInfo.Page, appearance: InputScreenAppearance) = Form2CompleteFragment().apply {
            this.page = page
            arguments = Bundle().apply { putParcelable("appearance", appearance) }
        }
    }

    private var page: FormLayoutInfo.Page? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast requires this fragment to be a child of Form2Fragment; under any other parent
        // it throws ClassCastException.
        val viewModel = (parentFragment as Form2Fragment).viewModel
        @Suppress("DEPRECATION")
        requireArguments().getParcelable<InputScreenAppearance>("appearance")?.let { view.setBackgroundColor(it.backgroundColor) }
        val texts = view.findViewById<LinearLayout>(R.id.form2CompleteTexts)
        // Only TextComponentInfo components are kept, in row order and then component order, so
        // inputs and images on the page add nothing here.
        page?.rows?.flatMap { it.components }?.filterIsInstance<TextComponentInfo>()?.forEach { text ->
            texts.addView(TextView(requireContext()).apply {
                this.text = text.text
                setTextColor(text.appearance.color)
                textSize = text.appearance.size
            })
        }
        // Closing does not finish anything directly; it calls skipFormInput on the shared view
        // model.
        view.findViewById<View>(R.id.form2CompleteClose).setOnClickListener { viewModel.skipFormInput() }
    }
}
