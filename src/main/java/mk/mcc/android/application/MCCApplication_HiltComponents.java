/*
 * Defines the dependency-injection component tree. SingletonC is the root, ActivityRetainedC and
 * ServiceC hang from it, ActivityC and ViewModelC hang from ActivityRetainedC, FragmentC and ViewC
 * hang from ActivityC, and ViewWithFragmentC hangs from FragmentC. A small builder module attaches
 * each child: its subcomponents attribute names the child, and its @Binds method exposes the
 * child's Builder under the matching Hilt builder interface. Parents expose those builders through
 * entry-point interfaces, so Hilt's component managers can create a child from its parent at run
 * time. Injector interfaces on the components deliver fields to the application, MainActivity and
 * the fragments.
 */
package mk.mcc.android.application;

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
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import mk.mcc.android.di.AppModule;
import mk.mcc.android.view.ChatFragment_GeneratedInjector;
import mk.mcc.android.view.DeviceFragment_GeneratedInjector;
import mk.mcc.android.view.FiltersFragment_GeneratedInjector;
import mk.mcc.android.view.IncidentAttachmentsFragment_GeneratedInjector;
import mk.mcc.android.view.IncidentChatFragment_GeneratedInjector;
import mk.mcc.android.view.IncidentDetailFragment_GeneratedInjector;
import mk.mcc.android.view.IncidentDeviceFragment_GeneratedInjector;
import mk.mcc.android.view.LoginFragment_GeneratedInjector;
import mk.mcc.android.view.MainActivity_GeneratedInjector;
import mk.mcc.android.view.SettingsFragment_GeneratedInjector;
import mk.mcc.android.view.TaskAttachmentsFragment_GeneratedInjector;
import mk.mcc.android.view.TaskCloseFragment_GeneratedInjector;
import mk.mcc.android.view.TaskDetailsFragment_GeneratedInjector;
import mk.mcc.android.view.history.HistoryParentFragment_GeneratedInjector;
import mk.mcc.android.view.notitifactionlist.NotificationListFragment_GeneratedInjector;
import mk.mcc.android.view.tasklist.TaskListFragment_GeneratedInjector;
import mk.mcc.android.viewmodel.ChatViewModel_HiltModules;
import mk.mcc.android.viewmodel.FilterViewModel_HiltModules;
import mk.mcc.android.viewmodel.HistoryViewModel_HiltModules;
import mk.mcc.android.viewmodel.IncidentAttachmentsViewModel_HiltModules;
import mk.mcc.android.viewmodel.IncidentChatViewModel_HiltModules;
import mk.mcc.android.viewmodel.IncidentDetailViewModel_HiltModules;
import mk.mcc.android.viewmodel.LoginViewModel_HiltModules;
import mk.mcc.android.viewmodel.MainActivityViewModel_HiltModules;
import mk.mcc.android.viewmodel.NotificationViewModel_HiltModules;
import mk.mcc.android.viewmodel.SettingsViewModel_HiltModules;
import mk.mcc.android.viewmodel.TaskAttachmentsViewModel_HiltModules;
import mk.mcc.android.viewmodel.TaskCloseViewModel_HiltModules;
import mk.mcc.android.viewmodel.TaskDetailsViewModel_HiltModules;
import mk.mcc.android.viewmodel.TaskListViewModel_HiltModules;

public final class MCCApplication_HiltComponents {
  /**
   * Private and empty because the class only groups the nested modules and components and is never
   * instantiated.
   */
  private MCCApplication_HiltComponents() {
  }

  /**
   * This module is installed in FragmentC, so the subcomponents attribute makes ViewWithFragmentC
   * a child of FragmentC that can see every binding FragmentC can see.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  abstract interface ViewWithFragmentCBuilderModule {
    /**
     * Any request for ViewWithFragmentComponentBuilder gets Dagger's builder for
     * ViewWithFragmentC; every builder module below repeats this pattern for its own child.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Installs no modules of its own, so everything it can provide comes from its ancestors, from
   * FragmentC up to SingletonC.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Declares no methods. The seed and build methods come from the Hilt builder interface it
     * extends, and Dagger implements them.
     */
    @Subcomponent.Builder
    abstract interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, which makes FragmentC a child of the activity-level component.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  abstract interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * One component type injects all fifteen listed fragments through their injector interfaces. Its
   * two entry points let Hilt fetch default view model factories for a fragment and build
   * ViewWithFragmentC children from it.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent, ChatFragment_GeneratedInjector, DeviceFragment_GeneratedInjector, FiltersFragment_GeneratedInjector, IncidentAttachmentsFragment_GeneratedInjector, IncidentChatFragment_GeneratedInjector, IncidentDetailFragment_GeneratedInjector, IncidentDeviceFragment_GeneratedInjector, LoginFragment_GeneratedInjector, SettingsFragment_GeneratedInjector, TaskAttachmentsFragment_GeneratedInjector, TaskCloseFragment_GeneratedInjector, TaskDetailsFragment_GeneratedInjector, HistoryParentFragment_GeneratedInjector, NotificationListFragment_GeneratedInjector, TaskListFragment_GeneratedInjector {
    /**
     * Inherits its methods from FragmentComponentBuilder; Hilt's fragment component manager
     * obtains it from the parent ActivityC through the builder entry point.
     */
    @Subcomponent.Builder
    abstract interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityC, not FragmentC, so ViewC is a child of the activity component and
   * cannot see fragment-level bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  abstract interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Like ViewWithFragmentC, it installs no modules and relies only on bindings from ActivityC and
   * above.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is created beneath the retained component
   * rather than beneath an activity.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  abstract interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Each BindsModule contributes one view model binding, and HiltViewModelFactory reads these
   * bindings through ViewModelFactoriesEntryPoint. The fourteen view models named here are the
   * same fourteen whose KeyModule is listed in ActivityRetainedC.
   */
  @Subcomponent(
      modules = {
          ChatViewModel_HiltModules.BindsModule.class,
          FilterViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          IncidentAttachmentsViewModel_HiltModules.BindsModule.class,
          IncidentChatViewModel_HiltModules.BindsModule.class,
          IncidentDetailViewModel_HiltModules.BindsModule.class,
          LoginViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          TaskAttachmentsViewModel_HiltModules.BindsModule.class,
          TaskCloseViewModel_HiltModules.BindsModule.class,
          TaskDetailsViewModel_HiltModules.BindsModule.class,
          TaskListViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, which makes ActivityC a child of the retained component.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  abstract interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * MainActivity is the only class injected here, through its injector interface. The other entry
   * points let Hilt obtain default view model factories, the view model creator, and builders for
   * FragmentC and ViewC from an activity's component.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent, MainActivity_GeneratedInjector {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, so the retained component sits directly under the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  abstract interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Sits between SingletonC and ActivityC and is the parent of both ActivityC and ViewModelC. The
   * KeyModules contribute a key for each of the fourteen view models, and the lifecycle module,
   * together with the lifecycle entry point, gives access to the retained lifecycle.
   */
  @Subcomponent(
      modules = {
          ChatViewModel_HiltModules.KeyModule.class,
          FilterViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          IncidentAttachmentsViewModel_HiltModules.KeyModule.class,
          IncidentChatViewModel_HiltModules.KeyModule.class,
          IncidentDetailViewModel_HiltModules.KeyModule.class,
          LoginViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          TaskAttachmentsViewModel_HiltModules.KeyModule.class,
          TaskCloseViewModel_HiltModules.KeyModule.class,
          TaskDetailsViewModel_HiltModules.KeyModule.class,
          TaskListViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Installed in SingletonC, so service components are children of the root and skip the activity
   * levels entirely.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  abstract interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Has no modules, so a service component sees only the bindings that come from SingletonC.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    abstract interface Builder extends ServiceComponentBuilder {
    }
  }

  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent, MCCApplication_GeneratedInjector {
  }
}
