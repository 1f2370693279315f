/*
 * Builds the app's Hilt component tree: Builder needs an ApplicationContextModule and creates
 * SingletonCImpl, whose initialize sets up providers for the database, repositories and network
 * services. Child components are made through builders that each parent hands out, and every child
 * keeps references to all of its ancestors so it can reach the singleton providers. Activity and
 * fragment components set fields on a few entry points from those providers. The view model
 * component maps view model class names to providers. Providers wrapped in DoubleCheck create
 * their object on first get and return that same object afterwards, so each SingletonCImpl holds
 * one database, one of each repository and one of each service.
 */
package com.telvovel.ms.application;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import com.fenvanor.di.DatabaseModule;
import com.fenvanor.di.DatabaseModule_ProvideDatabaseFactory;
import com.fenvanor.di.NetworkModule;
import com.fenvanor.di.NetworkModule_ProvideEvergladesRepositoryFactory;
import com.fenvanor.di.NetworkModule_ProvideOmniPatientApiFactory;
import com.fenvanor.di.NetworkModule_ProvideOmniPatientRepositoryFactory;
import com.fenvanor.di.NetworkModule_ProvideValidatedMeasureServiceFactory;
import com.fenvanor.di.NetworkModule_ProvideWebServiceFactory;
import com.fenvanor.omni_patient.api.OmniPatientRepository;
import com.fenvanor.omni_patient.api.remote.OmniPatientsApi;
import com.fenvanor.repository.EvergladesRepository;
import com.fenvanor.sdk.api.EvergladesInterface;
import com.fenvanor.sdk.db.AppDatabase;
import com.fenvanor.ui.appointments.DrAppointmentsActivity;
import com.fenvanor.ui.appointments.DrAppointmentsViewModel;
import com.fenvanor.ui.appointments.DrAppointmentsViewModel_Factory;
import com.fenvanor.ui.appointments.DrAppointmentsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvanor.ui.careteam.AddDoctorInfoActivity;
import com.fenvanor.ui.careteam.FindMyDoctorActivity;
import com.fenvanor.ui.charts.ChartsActivity;
import com.fenvanor.ui.charts.ChartsViewModel;
import com.fenvanor.ui.charts.ChartsViewModel_Factory;
import com.fenvanor.ui.charts.ChartsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvanor.ui.home.HomeActivity;
import com.fenvanor.ui.home.HomeViewModel;
import com.fenvanor.ui.home.HomeViewModel_Factory;
import com.fenvanor.ui.home.HomeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvanor.ui.journal.EditJournalActivity;
import com.fenvanor.ui.journal.EditJournalViewModel;
import com.fenvanor.ui.journal.EditJournalViewModel_Factory;
import com.fenvanor.ui.journal.EditJournalViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvanor.ui.measurements.MeasurementsActivity;
import com.fenvanor.ui.measurements.MeasurementsViewModel;
import com.fenvanor.ui.measurements.MeasurementsViewModel_Factory;
import com.fenvanor.ui.measurements.MeasurementsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.fenvanor.ui.medications.MedicationSelectionActivity;
import com.fenvanor.ui.medications.MedicationSelectionViewModel;
import com.fenvanor.validatedmeasures.VMListActivity;
import com.fenvanor.validatedmeasures.VMListActivity_MembersInjector;
import com.fenvanor.validatedmeasures.VMListFragment;
import com.fenvanor.validatedmeasures.VMListFragment_MembersInjector;
import com.fenvanor.validatedmeasures.VMResultActivity;
import com.fenvanor.validatedmeasures.VMResultActivity_MembersInjector;
import com.fenvanor.validatedmeasures.ValidatedMeasuresInterface;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.telvovel.ms.CareTeamActivity;
import com.telvovel.ms.LoginActivity;
import com.telvovel.ms.LoginActivity_MembersInjector;
import com.telvovel.ms.editactivities.EditClinicianActivity;
import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import javax.inject.Provider;

/**
 * The component tree that AppStatusApplication_HiltComponents declares: SingletonC holds the
 * database and network singletons, and each child component builds what its scope needs and
 * injects the entry points listed there.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerAppStatusApplication_HiltComponents_SingletonC {
  // The constructor is private, so builder() is the only way in.
  private DaggerAppStatusApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a new, empty Builder; build must be called on it to get a component.
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * The one module instance the component needs; build throws if it was never set.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // A null argument is rejected here, when it is set, rather than later at build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      // The argument is checked for null and then dropped; the database provider is made from a
      // static factory that takes no module instance, so calling this changes nothing.
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Only checks the argument for null; no instance of this module is stored.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op. For more, see https://dagger.dev/unused-modules.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // Only checks the argument for null; the network providers come from static factories that
      // take no module instance.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    public AppStatusApplication_HiltComponents.SingletonC build() {
      // checkBuilderRequirement throws IllegalStateException when applicationContextModule was not
      // set.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // Every build makes a fresh SingletonCImpl, so two builds give two separate sets of
      // singletons.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Needs nothing beyond the singleton component; each build gives a new retained component with
  // its own lifecycle provider.
  private static final class ActivityRetainedCBuilder implements AppStatusApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public AppStatusApplication_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  // The activity must be set before build; the builder is tied to the retained component that
  // created it.
  private static final class ActivityCBuilder implements AppStatusApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public AppStatusApplication_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Carries the whole ancestor chain so the fragment component can reach both the activity
  // component and the singleton providers.
  private static final class FragmentCBuilder implements AppStatusApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public AppStatusApplication_HiltComponents.FragmentC build() {
      // Fails with IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Made only by a fragment component, so views built here also hold that fragment's component.
  private static final class ViewWithFragmentCBuilder implements AppStatusApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppStatusApplication_HiltComponents.ViewWithFragmentC build() {
      // Fails with IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Views built here hang under an activity component, with no fragment in the chain.
  private static final class ViewCBuilder implements AppStatusApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public AppStatusApplication_HiltComponents.ViewC build() {
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Both savedStateHandle and viewModelLifecycle must be set before build; each is null-checked as
  // it is set.
  private static final class ViewModelCBuilder implements AppStatusApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public AppStatusApplication_HiltComponents.ViewModelC build() {
      // The two checks run in order, so a builder missing both reports the SavedStateHandle first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // Service components hang directly under the singleton component, skipping the retained and
  // activity levels.
  private static final class ServiceCBuilder implements AppStatusApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppStatusApplication_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Holds references to its ancestors and declares no injection or provision methods of its own.
  private static final class ViewWithFragmentCImpl extends AppStatusApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The self reference lets code pass this component the same way it passes the ancestor fields.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // Injects VMListFragment and gives fragments the activity's view model factory.
  private static final class FragmentCImpl extends AppStatusApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public void injectVMListFragment(VMListFragment vmListFragment) {
      // The public method only forwards to the private helper that sets the fields.
      injectVMListFragment2(vmListFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity component's factory, so they see the same view model keys and
      // the same map.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // The fragment's own component is passed as the last link, so views get the full chain.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @CanIgnoreReturnValue
    private VMListFragment injectVMListFragment2(VMListFragment instance) {
      // The service provider is DoubleCheck-wrapped, so every fragment receives the same service
      // object.
      VMListFragment_MembersInjector.injectVmService(instance, singletonCImpl.provideValidatedMeasureServiceProvider.get());
      return instance;
    }
  }

  // Like the view-with-fragment component, it only keeps its ancestors.
  private static final class ViewCImpl extends AppStatusApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // Sets fields on three activities and supplies the view model factory and key set for every
  // activity in this tree.
  private static final class ActivityCImpl extends AppStatusApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * No fields are set on this activity here; the empty body only fulfils the interface, and the
     * same holds for the other empty inject methods below.
     */
    @Override
    public void injectDrAppointmentsActivity(DrAppointmentsActivity drAppointmentsActivity) {
    }

    @Override
    public void injectAddDoctorInfoActivity(AddDoctorInfoActivity addDoctorInfoActivity) {
    }

    @Override
    public void injectFindMyDoctorActivity(FindMyDoctorActivity findMyDoctorActivity) {
    }

    @Override
    public void injectChartsActivity(ChartsActivity chartsActivity) {
    }

    @Override
    public void injectHomeActivity(HomeActivity homeActivity) {
    }

    @Override
    public void injectEditJournalActivity(EditJournalActivity editJournalActivity) {
    }

    @Override
    public void injectMeasurementsActivity(MeasurementsActivity activity) {
    }

    @Override
    public void injectMedicationSelectionActivity(MedicationSelectionActivity activity) {
    }

    /**
     * Forwards to the helper that sets the validated-measure service.
     */
    @Override
    public void injectVMListActivity(VMListActivity vMListActivity) {
      injectVMListActivity2(vMListActivity);
    }

    @Override
    public void injectVMResultActivity(VMResultActivity vmResultActivity) {
      injectVMResultActivity2(vmResultActivity);
    }

    @Override
    public void injectCareTeamActivity(CareTeamActivity instance) {
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectEditClinicianActivity(EditClinicianActivity editClinicianActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Each call builds a new factory from the current key set and a new ViewModelCBuilder, so
      // the factory can create a view model component whenever a view model is requested.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // The six keys must match the six map keys in getHiltViewModelMap; a class name present in
      // one and missing from the other cannot be produced. For example,
      // "com.fenvanor.ui.medications.MedicationSelectionViewModel" is written out here and used
      // again as a map key, while the other five keys come from the KeyModule provide() calls.
      return SetBuilder.<String>newSetBuilder(6).add("com.fenvanor.ui.medications.MedicationSelectionViewModel").add(ChartsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(DrAppointmentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(EditJournalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MeasurementsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Gives out a new view model builder on each call, with no state shared between calls.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // The activity component passes itself, so fragments reach it through activityCImpl.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * VMListActivity, VMResultActivity and the fragment all receive the one shared
     * validated-measure service.
     */
    @CanIgnoreReturnValue
    private VMListActivity injectVMListActivity2(VMListActivity instance) {
      VMListActivity_MembersInjector.injectVmService(instance, singletonCImpl.provideValidatedMeasureServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private VMResultActivity injectVMResultActivity2(VMResultActivity instance) {
      // Same injection as VMListActivity: a single field from the DoubleCheck-wrapped service
      // provider.
      VMResultActivity_MembersInjector.injectVmService(instance, singletonCImpl.provideValidatedMeasureServiceProvider.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      // LoginActivity gets the shared database and the shared Everglades repository; both are
      // created on first use and reused afterwards.
      LoginActivity_MembersInjector.injectAppDatabase(instance, singletonCImpl.provideDatabaseProvider.get());
      LoginActivity_MembersInjector.injectRepo(instance, singletonCImpl.provideEvergladesRepositoryProvider.get());
      return instance;
    }
  }

  // Holds the providers for the HiltViewModel classes and exposes them as a map keyed by class
  // name.
  private static final class ViewModelCImpl extends AppStatusApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * The provider fields are left null by the constructor until initialize runs;
     * getHiltViewModelMap reads them, so initialize has to finish first.
     */
    private Provider<ChartsViewModel> chartsViewModelProvider;

    private Provider<DrAppointmentsViewModel> drAppointmentsViewModelProvider;

    private Provider<EditJournalViewModel> editJournalViewModelProvider;

    private Provider<HomeViewModel> homeViewModelProvider;

    private Provider<MeasurementsViewModel> measurementsViewModelProvider;

    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs from the constructor, so the providers are set before anything can call
      // getHiltViewModelMap.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // The view model factories are not wrapped in DoubleCheck, so each get makes a new view
      // model, while the repositories and services handed to it are the shared singletons.
      this.chartsViewModelProvider = ChartsViewModel_Factory.create(singletonCImpl.provideOmniPatientRepositoryProvider);
      this.drAppointmentsViewModelProvider = DrAppointmentsViewModel_Factory.create(singletonCImpl.provideOmniPatientRepositoryProvider, singletonCImpl.provideWebServiceProvider);
      // EditJournalViewModel takes four dependencies in this order: application, web service,
      // validated-measure service, OmniPatient repository.
      this.editJournalViewModelProvider = EditJournalViewModel_Factory.create(singletonCImpl.provideApplicationProvider, singletonCImpl.provideWebServiceProvider, singletonCImpl.provideValidatedMeasureServiceProvider, singletonCImpl.provideOmniPatientRepositoryProvider);
      this.homeViewModelProvider = HomeViewModel_Factory.create(singletonCImpl.provideOmniPatientRepositoryProvider, singletonCImpl.provideWebServiceProvider);
      this.measurementsViewModelProvider = MeasurementsViewModel_Factory.create(singletonCImpl.provideOmniPatientRepositoryProvider);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // MedicationSelectionViewModel has no factory field; its lambda builds a new instance on
      // every get and fetches the shared Everglades repository each time. The raw Provider casts
      // let typed providers sit in a map of Provider<ViewModel>.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(6).put("com.fenvanor.ui.medications.MedicationSelectionViewModel", () -> new MedicationSelectionViewModel(singletonCImpl.provideEvergladesRepositoryProvider.get())).put("com.fenvanor.ui.charts.ChartsViewModel", ((Provider) chartsViewModelProvider)).put("com.fenvanor.ui.appointments.DrAppointmentsViewModel", ((Provider) drAppointmentsViewModelProvider)).put("com.fenvanor.ui.journal.EditJournalViewModel", ((Provider) editJournalViewModelProvider)).put("com.fenvanor.ui.home.HomeViewModel", ((Provider) homeViewModelProvider)).put("com.fenvanor.ui.measurements.MeasurementsViewModel", ((Provider) measurementsViewModelProvider)).build();
    }
  }

  // One retained component per ActivityRetainedCBuilder build; it hands out activity builders and
  // a lifecycle object.
  private static final class ActivityRetainedCImpl extends AppStatusApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck makes the retained lifecycle a single object for the life of this component,
      // so every getActivityRetainedLifecycle call returns the same one.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.create());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle object; later calls return it unchanged.
      return provideActivityRetainedLifecycleProvider.get();
    }
  }

  // Keeps only the singleton component; it declares no service injection methods.
  private static final class ServiceCImpl extends AppStatusApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  // Root of the tree; owns all the providers that the child components read through their
  // singletonCImpl field.
  private static final class SingletonCImpl extends AppStatusApplication_HiltComponents.SingletonC {
    private final SingletonCImpl singletonCImpl = this;

    private Provider<ValidatedMeasuresInterface> provideValidatedMeasureServiceProvider;

    private Provider<Context> provideContextProvider;

    private Provider<AppDatabase> provideDatabaseProvider;

    private Provider<EvergladesRepository> provideEvergladesRepositoryProvider;

    private Provider<OmniPatientsApi> provideOmniPatientApiProvider;

    private Provider<OmniPatientRepository> provideOmniPatientRepositoryProvider;

    private Provider<EvergladesInterface> provideWebServiceProvider;

    private Provider<Application> provideApplicationProvider;

    /**
     * All providers are set up in initialize before the constructor returns, so child builders
     * made later always see them filled in.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {

      initialize(applicationContextModuleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Order matters: a factory's create call keeps the provider object it is given, so
      // provideContextProvider must be set before the database and Everglades repository
      // factories, and provideOmniPatientApiProvider before the OmniPatient repository factory;
      // passing a field that is still null would make those later gets fail.
      this.provideValidatedMeasureServiceProvider = DoubleCheck.provider(NetworkModule_ProvideValidatedMeasureServiceFactory.create());
      // Context and Application are not wrapped in DoubleCheck; each get asks the module again.
      this.provideContextProvider = ApplicationContextModule_ProvideContextFactory.create(applicationContextModuleParam);
      this.provideDatabaseProvider = DoubleCheck.provider(DatabaseModule_ProvideDatabaseFactory.create(provideContextProvider));
      // The Everglades repository takes the application context; like the database, it is built
      // once on first get.
      this.provideEvergladesRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideEvergladesRepositoryFactory.create(provideContextProvider));
      this.provideOmniPatientApiProvider = DoubleCheck.provider(NetworkModule_ProvideOmniPatientApiFactory.create());
      // The OmniPatient repository is built from the shared OmniPatient API provider, so all users
      // share one API object.
      this.provideOmniPatientRepositoryProvider = DoubleCheck.provider(NetworkModule_ProvideOmniPatientRepositoryFactory.create(provideOmniPatientApiProvider));
      this.provideWebServiceProvider = DoubleCheck.provider(NetworkModule_ProvideWebServiceFactory.create());
      // Set last; only EditJournalViewModel reads it, and that happens when view models are
      // requested after this method has returned.
      this.provideApplicationProvider = ApplicationContextModule_ProvideApplicationFactory.create(applicationContextModuleParam);
    }

    /**
     * The application class has no fields set here; the empty body fulfils the interface.
     */
    @Override
    public void injectAppStatusApplication(AppStatusApplication appStatusApplication) {
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // An empty set means no value is contributed for the fragment getContext fix flag.
      return Collections.<Boolean>emptySet();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // Each call gives a new builder, and every retained component built from it shares this
      // singleton component.
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Services get their own builder straight from the root, with no activity in the chain.
      return new ServiceCBuilder(singletonCImpl);
    }
  }
}
