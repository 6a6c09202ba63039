/*
 * Builds AppConstants from four Providers. get pulls one value from each provider and passes them,
 * in field order, to newInstance, which casts the last two to Scheduler and Cache. create is a
 * static shortcut for the constructor.
 */
package org.sg.support;

public final class PresenterFactory implements Factory {

    public final Provider repositoryProvider;
    public final Provider otherRepositoryProvider;
    public final Provider schedulerProvider;
    public final Provider cacheProvider;

    public PresenterFactory(
            Provider repositoryProvider,
            Provider otherRepositoryProvider,
            Provider schedulerProvider,
            Provider cacheProvider) {
        this.repositoryProvider = repositoryProvider;
        this.otherRepositoryProvider = otherRepositoryProvider;
        this.schedulerProvider = schedulerProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public AppConstants get() {
        return newInstance(
                (Repository) this.repositoryProvider.get(),
                (Repository) this.otherRepositoryProvider.get(),
                this.schedulerProvider.get(),
                this.cacheProvider.get());
    }

    public static PresenterFactory create(
            Provider repositoryProvider,
            Provider otherRepositoryProvider,
            Provider schedulerProvider,
            Provider cacheProvider) {
        return new PresenterFactory(
                repositoryProvider,
                otherRepositoryProvider,
                schedulerProvider,
                cacheProvider);
    }

    /**
     * The third and fourth arguments are cast, so a provider that supplies another type makes this
     * method throw ClassCastException.
     */
    public static AppConstants newInstance(
            Repository repository,
            Repository repository2,
            Object obj,
            Object obj2) {
        return new AppConstants(repository, repository2,
                (Scheduler) obj,
                (Cache) obj2);
    }
}
