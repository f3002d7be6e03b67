package li.yapp;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A Hilt service's component. The app has no Hilt service, so it injects nothing.
 */
public abstract class YappliApplication_HiltComponents$ServiceC implements ServiceComponent,
    GeneratedComponent {
}
