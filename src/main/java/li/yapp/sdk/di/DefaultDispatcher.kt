package li.yapp.sdk.di

import javax.inject.Qualifier

/** The coroutine dispatcher for CPU work (Dispatchers.Default in the app). */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDispatcher
