// Stand-in for the androidx.hilt lifecycle library (ViewModelFactoryModules): the activity and
// fragment modules the Hilt components list. The components get their ViewModel factories from
// Hilt's own modules, so these contribute no binding.
package androidx.hilt.lifecycle;

import dagger.Module;

public final class ViewModelFactoryModules {
    private ViewModelFactoryModules() {
    }

    @Module
    public interface ActivityModule {
    }

    @Module
    public interface FragmentModule {
    }
}
