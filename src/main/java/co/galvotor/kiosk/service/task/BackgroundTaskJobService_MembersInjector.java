/*
 * Fills the injected fields of a BackgroundTaskJobService with a BackgroundTasks object and a map
 * from string keys to TaskHandler instances. injectMembers resolves each provider and hands the
 * value to a static setter that writes the field directly. Because the setters assign the fields
 * by name, those fields must stay non-private and visible from this package.
 */
package co.galvotor.kiosk.service.task;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Map;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BackgroundTaskJobService_MembersInjector implements MembersInjector<BackgroundTaskJobService> {
  private final Provider<BackgroundTasks> backgroundTasksProvider;

  private final Provider<Map<String, TaskHandler>> taskHandlersProvider;

  public BackgroundTaskJobService_MembersInjector(Provider<BackgroundTasks> backgroundTasksProvider,
      Provider<Map<String, TaskHandler>> taskHandlersProvider) {
    this.backgroundTasksProvider = backgroundTasksProvider;
    this.taskHandlersProvider = taskHandlersProvider;
  }

  public static MembersInjector<BackgroundTaskJobService> create(
      Provider<BackgroundTasks> backgroundTasksProvider,
      Provider<Map<String, TaskHandler>> taskHandlersProvider) {
    return new BackgroundTaskJobService_MembersInjector(backgroundTasksProvider, taskHandlersProvider);
  }

  @Override
  public void injectMembers(BackgroundTaskJobService instance) {
    // The background tasks field is set before the handler map. Both providers are resolved again
    // on every injectMembers call, so a second call replaces both fields.
    injectBackgroundTasks(instance, backgroundTasksProvider.get());
    injectTaskHandlers(instance, taskHandlersProvider.get());
  }

  @InjectedFieldSignature("co.galvotor.kiosk.service.task.BackgroundTaskJobService.backgroundTasks")
  public static void injectBackgroundTasks(BackgroundTaskJobService instance,
      BackgroundTasks backgroundTasks) {
    instance.backgroundTasks = backgroundTasks;
  }

  @InjectedFieldSignature("co.galvotor.kiosk.service.task.BackgroundTaskJobService.taskHandlers")
  public static void injectTaskHandlers(BackgroundTaskJobService instance,
      Map<String, TaskHandler> taskHandlers) {
    // Stores the map reference exactly as received; no copy is made here.
    instance.taskHandlers = taskHandlers;
  }
}
