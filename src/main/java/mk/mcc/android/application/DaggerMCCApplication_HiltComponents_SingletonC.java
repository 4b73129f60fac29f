/*
 * Builds and wires this application's object graph with Dagger and Hilt. A single root component
 * holds memoized providers for preferences, the Room database, the remote API, the login model,
 * the root repository and a version string. Nested components for retained activity state,
 * activities, fragments, views, services and view models all reach back to that root through a
 * shared reference. Each nested component is made by its own builder, which must be given its
 * Android object (activity, fragment, view, service or SavedStateHandle) before build. Objects are
 * created lazily: a SwitchingProvider maps a small integer id to a factory method, and DoubleCheck
 * wraps the root ones so each is built once and then reused, while view models are built fresh on
 * every request.
 */
package mk.mcc.android.application;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import mk.mcc.android.di.AppModule;
import mk.mcc.android.di.AppModule_ProvideAppDatabaseFactory;
import mk.mcc.android.di.AppModule_ProvideAppVersionFactory;
import mk.mcc.android.di.AppModule_ProvideLoginModelFactory;
import mk.mcc.android.di.AppModule_ProvidePreferencesFactory;
import mk.mcc.android.di.AppModule_ProvideRemoteApiFactory;
import mk.mcc.android.di.AppModule_ProvideRootModelFactory;
import mk.mcc.android.model.LoginModel;
import mk.mcc.android.repository.RootRepository;
import mk.mcc.android.room.AppDatabase;
import mk.mcc.android.view.ChatFragment;
import mk.mcc.android.view.DeviceFragment;
import mk.mcc.android.view.FiltersFragment;
import mk.mcc.android.view.IncidentAttachmentsFragment;
import mk.mcc.android.view.IncidentChatFragment;
import mk.mcc.android.view.IncidentChatFragment_MembersInjector;
import mk.mcc.android.view.IncidentDetailFragment;
import mk.mcc.android.view.IncidentDeviceFragment;
import mk.mcc.android.view.LoginFragment;
import mk.mcc.android.view.LoginFragment_MembersInjector;
import mk.mcc.android.view.MainActivity;
import mk.mcc.android.view.MainActivity_MembersInjector;
import mk.mcc.android.view.SettingsFragment;
import mk.mcc.android.view.SettingsFragment_MembersInjector;
import mk.mcc.android.view.TaskAttachmentsFragment;
import mk.mcc.android.view.TaskCloseFragment;
import mk.mcc.android.view.TaskDetailsFragment;
import mk.mcc.android.view.history.HistoryParentFragment;
import mk.mcc.android.view.notitifactionlist.NotificationListFragment;
import mk.mcc.android.view.tasklist.TaskListFragment;
import mk.mcc.android.view.tasklist.TaskListFragment_MembersInjector;
import mk.mcc.android.viewmodel.BaseViewModel_MembersInjector;
import mk.mcc.android.viewmodel.ChatViewModel;
import mk.mcc.android.viewmodel.ChatViewModel_Factory;
import mk.mcc.android.viewmodel.ChatViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.FilterViewModel;
import mk.mcc.android.viewmodel.FilterViewModel_Factory;
import mk.mcc.android.viewmodel.FilterViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.HistoryViewModel;
import mk.mcc.android.viewmodel.HistoryViewModel_Factory;
import mk.mcc.android.viewmodel.HistoryViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.IncidentAttachmentsViewModel;
import mk.mcc.android.viewmodel.IncidentAttachmentsViewModel_Factory;
import mk.mcc.android.viewmodel.IncidentAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.IncidentChatViewModel;
import mk.mcc.android.viewmodel.IncidentChatViewModel_Factory;
import mk.mcc.android.viewmodel.IncidentChatViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.IncidentDetailViewModel;
import mk.mcc.android.viewmodel.IncidentDetailViewModel_Factory;
import mk.mcc.android.viewmodel.IncidentDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.LoginViewModel;
import mk.mcc.android.viewmodel.LoginViewModel_Factory;
import mk.mcc.android.viewmodel.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.MainActivityViewModel;
import mk.mcc.android.viewmodel.MainActivityViewModel_Factory;
import mk.mcc.android.viewmodel.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.NotificationViewModel;
import mk.mcc.android.viewmodel.NotificationViewModel_Factory;
import mk.mcc.android.viewmodel.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.SettingsViewModel;
import mk.mcc.android.viewmodel.SettingsViewModel_Factory;
import mk.mcc.android.viewmodel.SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.TaskAttachmentsViewModel;
import mk.mcc.android.viewmodel.TaskAttachmentsViewModel_Factory;
import mk.mcc.android.viewmodel.TaskAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.TaskCloseViewModel;
import mk.mcc.android.viewmodel.TaskCloseViewModel_Factory;
import mk.mcc.android.viewmodel.TaskCloseViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.TaskDetailsViewModel;
import mk.mcc.android.viewmodel.TaskDetailsViewModel_Factory;
import mk.mcc.android.viewmodel.TaskDetailsViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.android.viewmodel.TaskListViewModel;
import mk.mcc.android.viewmodel.TaskListViewModel_Factory;
import mk.mcc.android.viewmodel.TaskListViewModel_HiltModules_KeyModule_ProvideFactory;
import mk.mcc.libmcc.API;

/**
 * Root component of the graph; it can only be made through builder(), whose build() requires an
 * ApplicationContextModule. Every child component and builder below keeps a pointer to this
 * instance and reads the provider fields from it, so these fields act as the single shared source
 * of app-wide objects.
 */
public final class DaggerMCCApplication_HiltComponents_SingletonC extends MCCApplication_HiltComponents.SingletonC {
  /**
   * Supplies the Context and the Application on demand; the private factory methods read it on
   * each call, and only the memoized providers keep the objects built from it.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Alias of this handed to nested classes so they can call the private factory methods and read
   * the provider fields; it is set during field initialization, before the constructor body calls
   * initialize.
   */
  private final DaggerMCCApplication_HiltComponents_SingletonC singletonC = this;

  /**
   * Like the other provider fields, this is assigned exactly once in initialize as a DoubleCheck
   * around a SwitchingProvider, so the first get builds the object and every later get returns
   * that same instance.
   */
  private Provider<MCCPreferences> providePreferencesProvider;

  /**
   * Shared by the API, the login model and the repository factories, which all read it through
   * this provider so they end up with one database object.
   */
  private Provider<AppDatabase> provideAppDatabaseProvider;

  private Provider<API> provideRemoteApiProvider;

  private Provider<LoginModel> provideLoginModelProvider;

  private Provider<RootRepository> provideRootModelProvider;

  /**
   * Memoized version string, read only by MainActivityViewModel's construction.
   */
  private Provider<String> provideAppVersionProvider;

  private DaggerMCCApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    // initialize has to run inside the constructor: every factory method and child component
    // dereferences the provider fields without a null check, so they must all be set before the
    // instance is returned.
    initialize(applicationContextModuleParam);

  }

  /**
   * Callers chain applicationContextModule(...) and then build(); build throws if that module was
   * never supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Not memoized on its own; only the SwitchingProvider with id 0 calls it, and the DoubleCheck
   * around that provider limits it to one run.
   */
  private MCCPreferences mCCPreferences() {
    return AppModule_ProvidePreferencesFactory.providePreferences(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  private AppDatabase appDatabase() {
    return AppModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * Reads the database through provideAppDatabaseProvider rather than calling appDatabase(),
   * because a direct call would bypass DoubleCheck and create a second database instance.
   */
  private API aPI() {
    return AppModule_ProvideRemoteApiFactory.provideRemoteApi(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), provideAppDatabaseProvider.get());
  }

  /**
   * Both inputs come from memoized providers, so the login model sees the same database and
   * preferences objects as every other consumer.
   */
  private LoginModel loginModel() {
    return AppModule_ProvideLoginModelFactory.provideLoginModel(provideAppDatabaseProvider.get(), providePreferencesProvider.get());
  }

  /**
   * Example of the lazy chain on the first repository request: the database provider (id 2) builds
   * the database, the API provider (id 3) calls aPI(), which gets that cached database, and the
   * login provider (id 4) reuses the database and triggers preferences (id 0). The database is
   * created once even though three bindings need it.
   */
  private RootRepository rootRepository() {
    return AppModule_ProvideRootModelFactory.provideRootModel(provideAppDatabaseProvider.get(), provideRemoteApiProvider.get(), provideLoginModelProvider.get());
  }

  /**
   * Reached only through the provider with id 5; it builds the version string from the application
   * context.
   */
  private String string() {
    return AppModule_ProvideAppVersionFactory.provideAppVersion(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
  }

  /**
   * The ids passed here must match the case labels in SwitchingProvider.get: 0 preferences, 1 root
   * repository, 2 database, 3 API, 4 login model, 5 version string. Assignment order is not
   * significant because a SwitchingProvider calls nothing until get, and all six fields are set
   * before the constructor returns.
   */
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    this.providePreferencesProvider = DoubleCheck.provider(new SwitchingProvider<MCCPreferences>(singletonC, 0));
    this.provideAppDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonC, 2));
    this.provideRemoteApiProvider = DoubleCheck.provider(new SwitchingProvider<API>(singletonC, 3));
    this.provideLoginModelProvider = DoubleCheck.provider(new SwitchingProvider<LoginModel>(singletonC, 4));
    this.provideRootModelProvider = DoubleCheck.provider(new SwitchingProvider<RootRepository>(singletonC, 1));
    this.provideAppVersionProvider = DoubleCheck.provider(new SwitchingProvider<String>(singletonC, 5));
  }

  @Override
  public void injectMCCApplication(MCCApplication mCCApplication) {
    // Delegates to the private helper, which does the actual field injection on the application
    // instance.
    injectMCCApplication2(mCCApplication);
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Returns a new builder on each call, so each build yields a separate retained component with
    // its own lifecycle.
    return new ActivityRetainedCBuilder(singletonC);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    // New builder per call; it needs service(...) before build().
    return new ServiceCBuilder(singletonC);
  }

  /**
   * Runs after the application object already exists, so its constructor cannot rely on the
   * preferences field; only preferences are set, using the shared memoized instance.
   */
  private MCCApplication injectMCCApplication2(MCCApplication instance) {
    MCCApplication_MembersInjector.injectMPreferences(instance, providePreferencesProvider.get());
    return instance;
  }

  /**
   * One class serves all six root bindings: the int id chooses which factory method get calls. The
   * unchecked cast is sound only while each id is paired in initialize with the matching type
   * parameter.
   */
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    /**
     * Fixed at construction; selects the branch in get and never changes.
     */
    private final int id;

    SwitchingProvider(DaggerMCCApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      // Each branch returns a new object; caching happens only in the DoubleCheck wrapper, so
      // calling get on a bare SwitchingProvider would build a duplicate.
      switch (id) {
        case 0: // mk.mcc.android.application.MCCPreferences 
        return (T) singletonC.mCCPreferences();

        case 1: // mk.mcc.android.repository.RootRepository 
        return (T) singletonC.rootRepository();

        case 2: // mk.mcc.android.room.AppDatabase 
        return (T) singletonC.appDatabase();

        case 3: // mk.mcc.libmcc.API 
        return (T) singletonC.aPI();

        case 4: // mk.mcc.android.model.LoginModel 
        return (T) singletonC.loginModel();

        case 5: // java.lang.String 
        return (T) singletonC.string();

        // An id outside 0 to 5 means initialize and this switch disagree; failing here is better
        // than returning an object of the wrong type.
        default: throw new AssertionError(id);
      }
    }
  }

  /**
   * Needs no Android object, so build() has no precondition beyond the root reference passed in.
   */
  private static final class ActivityRetainedCBuilder implements MCCApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerMCCApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public MCCApplication_HiltComponents.ActivityRetainedC build() {
      // Each call creates an independent retained component; nothing is shared between builds
      // except the root.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  /**
   * Collects the Service for a service component; build() refuses to run until service(...) has
   * been called.
   */
  private static final class ServiceCBuilder implements MCCApplication_HiltComponents.ServiceC.Builder {
    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private Service service;

    private ServiceCBuilder(DaggerMCCApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // checkNotNull throws NullPointerException at once, so a null never reaches build.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MCCApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was not called first.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  /**
   * Component kept per retained activity scope; it owns one lifecycle object and builds activity
   * components that share it.
   */
  private static final class ActivityRetainedCImpl extends MCCApplication_HiltComponents.ActivityRetainedC {
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    /**
     * DoubleCheck makes repeated getActivityRetainedLifecycle calls on this component return one
     * lifecycle object.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    private ActivityRetainedCImpl(DaggerMCCApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();
    }

    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Activity components built here receive this instance, so all of them see the same
      // lifecycle.
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Same id-switch pattern as the root provider, scoped to this component; only id 0 exists.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Creates a fresh lifecycle object; the DoubleCheck wrapper in initialize is what keeps
          // it single per retained component.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Exposes no bindings of its own; it keeps only the root reference, and the Service passed in is
   * not stored.
   */
  private static final class ServiceCImpl extends MCCApplication_HiltComponents.ServiceC {
    private final ServiceCImpl serviceCImpl = this;

    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private ServiceCImpl(DaggerMCCApplication_HiltComponents_SingletonC singletonC, Service service) {
      this.singletonC = singletonC;


    }
  }

  /**
   * Made once per SavedStateHandle through ViewModelCBuilder. It owns one provider per view model
   * type, none memoized, so every get constructs a new view model bound to this component's handle
   * and the root's shared objects.
   */
  private static final class ViewModelCImpl extends MCCApplication_HiltComponents.ViewModelC {
    /**
     * Passed to the constructors of Chat, Filter, History, IncidentAttachments, IncidentChat,
     * IncidentDetail, TaskAttachments and TaskDetails view models; the other six take no handle.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Each of the fourteen provider fields here is a bare SwitchingProvider with no DoubleCheck,
     * so get never caches.
     */
    private Provider<ChatViewModel> chatViewModelProvider;

    private Provider<FilterViewModel> filterViewModelProvider;

    private Provider<HistoryViewModel> historyViewModelProvider;

    private Provider<IncidentAttachmentsViewModel> incidentAttachmentsViewModelProvider;

    private Provider<IncidentChatViewModel> incidentChatViewModelProvider;

    private Provider<IncidentDetailViewModel> incidentDetailViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider<TaskAttachmentsViewModel> taskAttachmentsViewModelProvider;

    private Provider<TaskCloseViewModel> taskCloseViewModelProvider;

    private Provider<TaskDetailsViewModel> taskDetailsViewModelProvider;

    private Provider<TaskListViewModel> taskListViewModelProvider;

    private ViewModelCImpl(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      initialize(savedStateHandleParam);

    }

    /**
     * Two-step build: the constructor gets the handle and the shared repository, then
     * injectChatViewModel sets preferences and the login model as fields, so those fields are
     * still unset while the constructor runs.
     */
    private ChatViewModel chatViewModel() {
      return injectChatViewModel(ChatViewModel_Factory.newInstance(this.savedStateHandle, singletonC.provideRootModelProvider.get()));
    }

    private FilterViewModel filterViewModel() {
      return injectFilterViewModel(FilterViewModel_Factory.newInstance(this.savedStateHandle, singletonC.provideRootModelProvider.get()));
    }

    private HistoryViewModel historyViewModel() {
      return injectHistoryViewModel(HistoryViewModel_Factory.newInstance(this.savedStateHandle, singletonC.provideRootModelProvider.get()));
    }

    private IncidentAttachmentsViewModel incidentAttachmentsViewModel() {
      return injectIncidentAttachmentsViewModel(IncidentAttachmentsViewModel_Factory.newInstance(this.savedStateHandle, singletonC.provideRootModelProvider.get()));
    }

    private IncidentChatViewModel incidentChatViewModel() {
      return injectIncidentChatViewModel(IncidentChatViewModel_Factory.newInstance(this.savedStateHandle, singletonC.provideRootModelProvider.get()));
    }

    private IncidentDetailViewModel incidentDetailViewModel() {
      return injectIncidentDetailViewModel(IncidentDetailViewModel_Factory.newInstance(this.savedStateHandle, singletonC.provideRootModelProvider.get()));
    }

    private LoginViewModel loginViewModel() {
      // Takes only the repository; no SavedStateHandle reaches this view model.
      return injectLoginViewModel(LoginViewModel_Factory.newInstance(singletonC.provideRootModelProvider.get()));
    }

    private MainActivityViewModel mainActivityViewModel() {
      // The only view model that also needs the version string; the first call here triggers
      // string() through the memoized provider, and later calls reuse it.
      return injectMainActivityViewModel(MainActivityViewModel_Factory.newInstance(singletonC.provideAppVersionProvider.get(), singletonC.provideRootModelProvider.get()));
    }

    private NotificationViewModel notificationViewModel() {
      return injectNotificationViewModel(NotificationViewModel_Factory.newInstance(singletonC.provideRootModelProvider.get()));
    }

    private SettingsViewModel settingsViewModel() {
      return injectSettingsViewModel(SettingsViewModel_Factory.newInstance(singletonC.provideRootModelProvider.get()));
    }

    private TaskAttachmentsViewModel taskAttachmentsViewModel() {
      return injectTaskAttachmentsViewModel(TaskAttachmentsViewModel_Factory.newInstance(this.savedStateHandle, singletonC.provideRootModelProvider.get()));
    }

    private TaskCloseViewModel taskCloseViewModel() {
      return injectTaskCloseViewModel(TaskCloseViewModel_Factory.newInstance(singletonC.provideRootModelProvider.get()));
    }

    private TaskDetailsViewModel taskDetailsViewModel() {
      return injectTaskDetailsViewModel(TaskDetailsViewModel_Factory.newInstance(this.savedStateHandle, singletonC.provideRootModelProvider.get()));
    }

    private TaskListViewModel taskListViewModel() {
      return injectTaskListViewModel(TaskListViewModel_Factory.newInstance(singletonC.provideRootModelProvider.get()));
    }

    /**
     * Ids 0 to 13 follow the alphabetical order of the view model names and must stay in step with
     * the switch in the nested SwitchingProvider.get. Unlike the root component, nothing is
     * wrapped in DoubleCheck.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      this.chatViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.filterViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.historyViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.incidentAttachmentsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.incidentChatViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.incidentDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.taskAttachmentsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.taskCloseViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.taskDetailsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.taskListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
    }

    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Keys are fully qualified class names, matching the set from
      // ActivityCImpl.getViewModelKeys. The raw Provider casts are needed because
      // Provider<ChatViewModel> is not a subtype of Provider<ViewModel> under Java generics.
      // Adding a view model means updating the size, this put chain and that key set together.
      return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(14).put("mk.mcc.android.viewmodel.ChatViewModel", ((Provider) chatViewModelProvider)).put("mk.mcc.android.viewmodel.FilterViewModel", ((Provider) filterViewModelProvider)).put("mk.mcc.android.viewmodel.HistoryViewModel", ((Provider) historyViewModelProvider)).put("mk.mcc.android.viewmodel.IncidentAttachmentsViewModel", ((Provider) incidentAttachmentsViewModelProvider)).put("mk.mcc.android.viewmodel.IncidentChatViewModel", ((Provider) incidentChatViewModelProvider)).put("mk.mcc.android.viewmodel.IncidentDetailViewModel", ((Provider) incidentDetailViewModelProvider)).put("mk.mcc.android.viewmodel.LoginViewModel", ((Provider) loginViewModelProvider)).put("mk.mcc.android.viewmodel.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("mk.mcc.android.viewmodel.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("mk.mcc.android.viewmodel.SettingsViewModel", ((Provider) settingsViewModelProvider)).put("mk.mcc.android.viewmodel.TaskAttachmentsViewModel", ((Provider) taskAttachmentsViewModelProvider)).put("mk.mcc.android.viewmodel.TaskCloseViewModel", ((Provider) taskCloseViewModelProvider)).put("mk.mcc.android.viewmodel.TaskDetailsViewModel", ((Provider) taskDetailsViewModelProvider)).put("mk.mcc.android.viewmodel.TaskListViewModel", ((Provider) taskListViewModelProvider)).build();
    }

    /**
     * All fourteen inject methods follow this pattern: both fields come from the root's memoized
     * providers, so every view model shares one MCCPreferences and one LoginModel.
     */
    private ChatViewModel injectChatViewModel(ChatViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private FilterViewModel injectFilterViewModel(FilterViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private HistoryViewModel injectHistoryViewModel(HistoryViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private IncidentAttachmentsViewModel injectIncidentAttachmentsViewModel(
        IncidentAttachmentsViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private IncidentChatViewModel injectIncidentChatViewModel(IncidentChatViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private IncidentDetailViewModel injectIncidentDetailViewModel(
        IncidentDetailViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private LoginViewModel injectLoginViewModel(LoginViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private MainActivityViewModel injectMainActivityViewModel(MainActivityViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private NotificationViewModel injectNotificationViewModel(NotificationViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private SettingsViewModel injectSettingsViewModel(SettingsViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private TaskAttachmentsViewModel injectTaskAttachmentsViewModel(
        TaskAttachmentsViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private TaskCloseViewModel injectTaskCloseViewModel(TaskCloseViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private TaskDetailsViewModel injectTaskDetailsViewModel(TaskDetailsViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    private TaskListViewModel injectTaskListViewModel(TaskListViewModel instance) {
      BaseViewModel_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      BaseViewModel_MembersInjector.injectMLoginModel(instance, singletonC.provideLoginModelProvider.get());
      return instance;
    }

    /**
     * Maps an id to one of the fourteen view model factory methods of the owning ViewModelCImpl;
     * the retained component is held but not read by get.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // Every branch builds a new view model because no wrapper caches these providers.
        switch (id) {
          case 0: // mk.mcc.android.viewmodel.ChatViewModel 
          return (T) viewModelCImpl.chatViewModel();

          case 1: // mk.mcc.android.viewmodel.FilterViewModel 
          return (T) viewModelCImpl.filterViewModel();

          case 2: // mk.mcc.android.viewmodel.HistoryViewModel 
          return (T) viewModelCImpl.historyViewModel();

          case 3: // mk.mcc.android.viewmodel.IncidentAttachmentsViewModel 
          return (T) viewModelCImpl.incidentAttachmentsViewModel();

          case 4: // mk.mcc.android.viewmodel.IncidentChatViewModel 
          return (T) viewModelCImpl.incidentChatViewModel();

          case 5: // mk.mcc.android.viewmodel.IncidentDetailViewModel 
          return (T) viewModelCImpl.incidentDetailViewModel();

          case 6: // mk.mcc.android.viewmodel.LoginViewModel 
          return (T) viewModelCImpl.loginViewModel();

          case 7: // mk.mcc.android.viewmodel.MainActivityViewModel 
          return (T) viewModelCImpl.mainActivityViewModel();

          case 8: // mk.mcc.android.viewmodel.NotificationViewModel 
          return (T) viewModelCImpl.notificationViewModel();

          case 9: // mk.mcc.android.viewmodel.SettingsViewModel 
          return (T) viewModelCImpl.settingsViewModel();

          case 10: // mk.mcc.android.viewmodel.TaskAttachmentsViewModel 
          return (T) viewModelCImpl.taskAttachmentsViewModel();

          case 11: // mk.mcc.android.viewmodel.TaskCloseViewModel 
          return (T) viewModelCImpl.taskCloseViewModel();

          case 12: // mk.mcc.android.viewmodel.TaskDetailsViewModel 
          return (T) viewModelCImpl.taskDetailsViewModel();

          case 13: // mk.mcc.android.viewmodel.TaskListViewModel 
          return (T) viewModelCImpl.taskListViewModel();

          // Reached only if an id in initialize has no matching case here.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Exposes no bindings of its own; it holds parent references, and the View passed in is not
   * stored.
   */
  private static final class ViewCImpl extends MCCApplication_HiltComponents.ViewC {
    private final ViewCImpl viewCImpl = this;

    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private ViewCImpl(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * One per activity instance. It builds the view model factory, the fragment and view builders,
   * and performs MainActivity's field injection.
   */
  private static final class ActivityCImpl extends MCCApplication_HiltComponents.ActivityC {
    private final ActivityCImpl activityCImpl = this;

    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private ActivityCImpl(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Hands the Application, the fourteen view model keys and a fresh ViewModelCBuilder to
      // Hilt's default factory; the keys tell it which view models this graph can build, and the
      // builder makes a ViewModelCImpl for each SavedStateHandle.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    @Override
    public Set<String> getViewModelKeys() {
      // Each provide() call returns one view model's key string; the set must list the same types
      // as the map in ViewModelCImpl.getHiltViewModelMap.
      return SetBuilder.<String>newSetBuilder(14).add(ChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FilterViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(HistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IncidentAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IncidentChatViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(IncidentDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TaskAttachmentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TaskCloseViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TaskDetailsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TaskListViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A new builder on every call; the caller must supply a SavedStateHandle before build.
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Fragment components built here share this activity component and its retained parent.
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Only preferences are set, and only after the activity object exists, so its constructor
      // cannot use this field.
      MainActivity_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * One per fragment instance. Most inject methods take no action; four fragment types get their
   * preferences field set from the root's shared instance.
   */
  private static final class FragmentCImpl extends MCCApplication_HiltComponents.FragmentC {
    private final FragmentCImpl fragmentCImpl = this;

    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private FragmentCImpl(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Takes no action: this component sets no fields on ChatFragment, and the other empty inject
     * methods below behave the same way for their fragment types.
     */
    @Override
    public void injectChatFragment(ChatFragment chatFragment) {
    }

    @Override
    public void injectDeviceFragment(DeviceFragment deviceFragment) {
    }

    @Override
    public void injectFiltersFragment(FiltersFragment filtersFragment) {
    }

    @Override
    public void injectHistoryParentFragment(HistoryParentFragment historyParentFragment) {
    }

    @Override
    public void injectIncidentAttachmentsFragment(
        IncidentAttachmentsFragment incidentAttachmentsFragment) {
    }

    @Override
    public void injectIncidentChatFragment(IncidentChatFragment incidentChatFragment) {
      // Delegates to the helper that sets IncidentChatFragment's preferences field.
      injectIncidentChatFragment2(incidentChatFragment);
    }

    @Override
    public void injectIncidentDeviceFragment(IncidentDeviceFragment incidentDeviceFragment) {
    }

    @Override
    public void injectIncidentDetailFragment(IncidentDetailFragment incidentDetailFragment) {
    }

    @Override
    public void injectLoginFragment(LoginFragment loginFragment) {
      // Delegates to the helper that sets LoginFragment's preferences field.
      injectLoginFragment2(loginFragment);
    }

    @Override
    public void injectNotificationListFragment(NotificationListFragment notificationListFragment) {
    }

    @Override
    public void injectSettingsFragment(SettingsFragment settingsFragment) {
      // Delegates to the helper that sets SettingsFragment's preferences field.
      injectSettingsFragment2(settingsFragment);
    }

    @Override
    public void injectTaskAttachmentsFragment(
        TaskAttachmentsFragment taskAttachmentsFragment) {
    }

    @Override
    public void injectTaskCloseFragment(TaskCloseFragment taskCloseFragment) {
    }

    @Override
    public void injectTaskDetailsFragment(TaskDetailsFragment taskDetailsFragment) {
    }

    @Override
    public void injectTaskListFragment(TaskListFragment taskListFragment) {
      // Delegates to the helper that sets TaskListFragment's preferences field.
      injectTaskListFragment2(taskListFragment);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the hosting activity's factory logic, so the key set and bindings are
      // identical; each call still builds a new factory with a new ViewModelCBuilder.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Passes this fragment component down, so views built inside it can reach the fragment,
      // activity, retained and root levels.
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private IncidentChatFragment injectIncidentChatFragment2(IncidentChatFragment instance) {
      // Same shared preferences object the activity and view models receive.
      IncidentChatFragment_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      return instance;
    }

    private LoginFragment injectLoginFragment2(LoginFragment instance) {
      LoginFragment_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      return instance;
    }

    private TaskListFragment injectTaskListFragment2(TaskListFragment instance) {
      TaskListFragment_MembersInjector.injectMPreferences(instance, singletonC.providePreferencesProvider.get());
      return instance;
    }
  }

  /**
   * Exposes no bindings of its own; it keeps references to all four parent levels, and the View
   * passed in is not stored.
   */
  private static final class ViewWithFragmentCImpl extends MCCApplication_HiltComponents.ViewWithFragmentC {
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private ViewWithFragmentCImpl(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Collects the SavedStateHandle for one view model component; build() refuses to run without it.
   */
  private static final class ViewModelCBuilder implements MCCApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle fails here with NullPointerException instead of later inside a view model
      // constructor.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public MCCApplication_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException when savedStateHandle(...) was never called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  /**
   * Collects the Activity for an activity component; build() requires it to have been set.
   */
  private static final class ActivityCBuilder implements MCCApplication_HiltComponents.ActivityC.Builder {
    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected immediately with NullPointerException.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MCCApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException when activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  /**
   * Collects the View for a view component tied to an activity but not to a fragment.
   */
  private static final class ViewCBuilder implements MCCApplication_HiltComponents.ViewC.Builder {
    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MCCApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException when view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the View for a view component nested under a fragment; it carries the fragment
   * component in addition to the activity-level parents.
   */
  private static final class ViewWithFragmentCBuilder implements MCCApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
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
    public MCCApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException when view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Collects the Fragment for a fragment component under the given activity component.
   */
  private static final class FragmentCBuilder implements MCCApplication_HiltComponents.FragmentC.Builder {
    private final DaggerMCCApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerMCCApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected immediately with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MCCApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for the root component; the only required input is the ApplicationContextModule.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    @Deprecated
    public Builder appModule(AppModule appModule) {
      // The argument is null-checked and then dropped: every AppModule binding here is reached
      // through static factory calls, so no AppModule instance is stored.
      Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Stores the module for build; a null argument throws NullPointerException here rather than
      // in build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public MCCApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule(...) was never called;
      // otherwise the constructor runs initialize, so the returned component is ready for use.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerMCCApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
