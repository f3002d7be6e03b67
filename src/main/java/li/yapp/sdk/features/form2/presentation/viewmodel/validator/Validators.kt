/*
 * Three checkers each turn one input's current value into a set of localized error messages, empty
 * when the value passes. Each starts the same way: an empty value yields only the required
 * message, and only when the input is required, and skips every other check, so an optional empty
 * input passes. Messages keep the order they were added in.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator

import android.app.Application
import android.util.Patterns
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.SelectComponentInfo

/** Checks a text input: required, length, and the form its keyboard asks for. */
class InputTextComponentValidator(private val application: Application) {
    fun validate(info: InputTextComponentInfo): Set<String> = buildSet {
        val text = info.text
        if (text.isEmpty()) {
            if (info.required) add(application.getString(R.string.form2_error_required, info.title))
            return@buildSet
        }
        // A maxLength of 0 or less means no limit; e.g. with 10, an 11-character text fails.
        if (info.maxLength > 0 && text.length > info.maxLength) {
            add(application.getString(R.string.form2_error_max_length, info.title, info.maxLength))
        }
        val formatOk = when (info.keyboard) {
            InputTextComponentInfo.Keyboard.Email -> Patterns.EMAIL_ADDRESS.matcher(text).matches()
            InputTextComponentInfo.Keyboard.Number -> text.all { it.isDigit() }
            // Digits, plus and minus only; a space fails.
            InputTextComponentInfo.Keyboard.Phone -> text.matches(Regex("[0-9+-]+"))
            InputTextComponentInfo.Keyboard.Text -> true
        }
        if (!formatOk) add(application.getString(R.string.form2_error_format, info.title))
    }
}

/** Checks a select input: required, and the least and most items it allows. */
class InputSelectComponentValidator(private val application: Application) {
    fun validate(info: SelectComponentInfo): Set<String> = buildSet {
        val count = info.selectionIds.size
        if (count == 0) {
            if (info.required) add(application.getString(R.string.form2_error_required, info.title))
            return@buildSet
        }
        // The bounds are checked separately; e.g. with minCount 2 and maxCount 3, one item fails
        // the first and four fail the second.
        if (count < info.regulation.minCount) {
            add(application.getString(R.string.form2_error_select_min, info.title, info.regulation.minCount))
        }
        if (count > info.regulation.maxCount) {
            add(application.getString(R.string.form2_error_select_max, info.title, info.regulation.maxCount))
        }
    }
}

/** Checks a date input ("yyyy-MM-dd"): required, a real date, within its bounds. */
class InputDateComponentValidator(private val application: Application) {
    private val format = Regex("\\d{4}-\\d{2}-\\d{2}")

    fun validate(info: InputDateComponentInfo): Set<String> = buildSet {
        val date = info.date
        if (date.isEmpty()) {
            if (info.required) add(application.getString(R.string.form2_error_required, info.title))
            return@buildSet
        }
        // The pattern fixes the shape, and parsing rejects dates that fit it but do not exist,
        // such as month 13; a bad date skips the range check.
        if (!format.matches(date) || runCatching { java.time.LocalDate.parse(date) }.isFailure) {
            add(application.getString(R.string.form2_error_format, info.title))
            return@buildSet
        }
        // Dates of this form order as strings do.
        if ((info.minDate != null && date < info.minDate) || (info.maxDate != null && date > info.maxDate)) {
            // Either bound may be absent, and both are inclusive: a date equal to minDate passes.
            add(application.getString(R.string.form2_error_date_range, info.title))
        }
    }
}
