package li.yapp.sdk.di

import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import li.yapp.sdk.core.presentation.PermissionManager

/** What a screen's fragment component builds from the fragment itself. */
@Module
@InstallIn(FragmentComponent::class)
class FragmentModule {

    /** Asks for permissions through the fragment, for as long as the fragment lives. */
    @Provides
    fun permissionManager(fragment: Fragment): PermissionManager = PermissionManager(fragment, fragment.lifecycle)
}
