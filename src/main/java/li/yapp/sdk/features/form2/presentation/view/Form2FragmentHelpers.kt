/*
 * Holds two small callbacks for the form screen. NextScreenAction opens the exit screen's URL as
 * an ACTION_VIEW intent from the main activity. BackgroundImageListener takes a bitmap loaded by
 * Glide and sets it as the form fragment's view background.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

/** Opens the screen a form leads to once it is left, from the main activity. */
class NextScreenAction(private val screen: Form2ViewModel.Screen.Exit) : BaseApplication.MainActivityRunnable {
    override fun run(mainActivity: YLMainActivity) {
        // The URL string is parsed with Uri.parse, and the system picks the activity that handles
        // the VIEW intent.
        mainActivity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(screen.nextScreenUrl)))
    }
}

/** Lays the loaded background image behind the form. */
class BackgroundImageListener(private val fragment: Form2Fragment) : CustomTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // view is null once the fragment's view is gone, so a bitmap that arrives then is not
        // shown.
        fragment.view?.background = BitmapDrawable(fragment.resources, resource)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        // When Glide clears the load, the placeholder, which may be null, replaces the bitmap so
        // the released bitmap is no longer drawn.
        fragment.view?.background = placeholder
    }
}
