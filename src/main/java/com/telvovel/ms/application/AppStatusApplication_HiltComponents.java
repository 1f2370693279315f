/*
 * Declares the Hilt component tree as Dagger components and subcomponents. SingletonC is the root
 * and holds the database, network and application-context modules; ActivityRetainedC and ServiceC
 * are its children, ActivityRetainedC parents ActivityC and ViewModelC, ActivityC parents
 * FragmentC and ViewC, and FragmentC parents ViewWithFragmentC. Each child is attached by a small
 * module that names it in subcomponents and binds its Builder to the matching Hilt builder type.
 * Hilt's component managers reach those builders through the entry-point interfaces each parent
 * implements. Injector interfaces on ActivityC and FragmentC list which activities and fragments
 * can receive injection.
 */
package com.telvovel.ms.application;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import com.fenvanor.di.DatabaseModule;
import com.fenvanor.di.NetworkModule;
import com.fenvanor.ui.appointments.DrAppointmentsActivity_GeneratedInjector;
import com.fenvanor.ui.appointments.DrAppointmentsViewModel_HiltModules;
import com.fenvanor.ui.careteam.AddDoctorInfoActivity_GeneratedInjector;
import com.fenvanor.ui.careteam.FindMyDoctorActivity_GeneratedInjector;
import com.fenvanor.ui.charts.ChartsActivity_GeneratedInjector;
import com.fenvanor.ui.charts.ChartsViewModel_HiltModules;
import com.fenvanor.ui.home.HomeActivity_GeneratedInjector;
import com.fenvanor.ui.home.HomeViewModel_HiltModules;
import com.fenvanor.ui.journal.EditJournalActivity_GeneratedInjector;
import com.fenvanor.ui.journal.EditJournalViewModel_HiltModules;
import com.fenvanor.ui.measurements.MeasurementsActivity_GeneratedInjector;
import com.fenvanor.ui.measurements.MeasurementsViewModel_HiltModules;
import com.fenvanor.ui.medications.MedicationSelectionActivity_GeneratedInjector;
import com.fenvanor.validatedmeasures.VMListActivity_GeneratedInjector;
import com.fenvanor.validatedmeasures.VMListFragment_GeneratedInjector;
import com.fenvanor.validatedmeasures.VMResultActivity_GeneratedInjector;
import com.telvovel.ms.CareTeamActivity_GeneratedInjector;
import com.telvovel.ms.LoginActivity_GeneratedInjector;
import com.telvovel.ms.editactivities.EditClinicianActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class AppStatusApplication_HiltComponents {
  /**
   * Private constructor: the class only groups the nested types and is never instantiated.
   */
  private AppStatusApplication_HiltComponents() {
  }

  /**
   * Installed in SingletonC, so ActivityRetainedC becomes its child; the binding lets code asking
   * for ActivityRetainedComponentBuilder receive ActivityRetainedC.Builder.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, making ServiceC its child and exposing its Builder as
   * ServiceComponentBuilder.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is created under the retained component and
   * reaches its bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so ActivityC sits below it and can use bindings scoped there.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Bindings marked ActivityRetainedScoped get one instance per retained component, which outlives
   * configuration changes of its activity. The KeyModule entries register the five view models
   * Charts, DrAppointments, EditJournal, Home and Measurements; their BindsModule counterparts sit
   * in ViewModelC. The ActivityComponentBuilderEntryPoint lets ActivityComponentManager obtain
   * ActivityC builders from this component.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ChartsViewModel_HiltModules.KeyModule.class,
          DrAppointmentsViewModel_HiltModules.KeyModule.class,
          EditJournalViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MeasurementsViewModel_HiltModules.KeyModule.class
      }
  )
  @ActivityRetainedScoped
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Lists no modules and no service injectors, so it only adds what it inherits from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Holds the BindsModule of the same five view models plus the HiltViewModelFactory module.
   * ViewModelFactoriesEntryPoint lets HiltViewModelFactory read the view model providers from
   * here, and a view model listed in only one of the two modules does not come out of the factory.
   */
  @Subcomponent(
      modules = {
          ChartsViewModel_HiltModules.BindsModule.class,
          DrAppointmentsViewModel_HiltModules.BindsModule.class,
          EditJournalViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          MeasurementsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Extends one injector interface per injectable activity, thirteen in all; an activity injected
   * through ActivityC needs its interface in this list. The builder modules make FragmentC and
   * ViewC children of this component, and the entry points let the default view model factories
   * and the fragment and view component managers reach it.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements DrAppointmentsActivity_GeneratedInjector,
      AddDoctorInfoActivity_GeneratedInjector,
      FindMyDoctorActivity_GeneratedInjector,
      ChartsActivity_GeneratedInjector,
      HomeActivity_GeneratedInjector,
      EditJournalActivity_GeneratedInjector,
      MeasurementsActivity_GeneratedInjector,
      MedicationSelectionActivity_GeneratedInjector,
      VMListActivity_GeneratedInjector,
      VMResultActivity_GeneratedInjector,
      CareTeamActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      EditClinicianActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Child of ActivityC with no modules or injectors; views injected here see activity and higher
   * bindings.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, making FragmentC its child and exposing FragmentC.Builder as
   * FragmentComponentBuilder.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, making ViewC its child and exposing ViewC.Builder as
   * ViewComponentBuilder.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Only VMListFragment is listed as injectable; ViewWithFragmentCBuilderModule makes
   * ViewWithFragmentC its child, and FragmentEntryPoint gives fragments the default view model
   * factory.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements VMListFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in FragmentC, making ViewWithFragmentC its child and exposing its Builder as
   * ViewWithFragmentComponentBuilder.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Child of FragmentC with no modules or injectors, for views that also see fragment bindings.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Root component: Singleton-scoped bindings from DatabaseModule and NetworkModule get one
   * instance per component, and ApplicationContextModule supplies the application context.
   * Extending AppStatusApplication_GeneratedInjector lets it inject the application. The entry
   * points let ActivityRetainedComponentManager and ServiceComponentManager obtain child builders
   * and let fragments read the FragmentGetContextFix flag.
   */
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          ApplicationContextModule.class,
          DatabaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements AppStatusApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent,
      GeneratedComponent {
  }
}
