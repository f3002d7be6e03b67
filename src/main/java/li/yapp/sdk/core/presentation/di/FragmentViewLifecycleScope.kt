package li.yapp.sdk.core.presentation.di

import javax.inject.Qualifier

/** Marks the coroutine scope of a fragment's view lifecycle. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FragmentViewLifecycleScope
