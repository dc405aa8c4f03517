package app.di;

/**
 * The application's injector: the singleton component hands the application its dependencies.
 */
public interface ApplicationComponent {
  void initialize();
}
