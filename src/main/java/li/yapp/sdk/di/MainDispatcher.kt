package li.yapp.sdk.di

import javax.inject.Qualifier

/** The coroutine dispatcher of the main (UI) thread. */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class MainDispatcher
