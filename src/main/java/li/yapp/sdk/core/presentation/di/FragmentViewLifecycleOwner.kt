package li.yapp.sdk.core.presentation.di

import javax.inject.Qualifier

/** Marks the LifecycleOwner of a fragment's view (not of the fragment itself). */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentViewLifecycleOwner
