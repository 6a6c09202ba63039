/*
 * Builds a new ServiceInstance on every get by pulling one value from each of five providers,
 * casting each to the matching constructor parameter type and passing them through the static
 * newInstance. The static create and newInstance let callers build the factory or an instance
 * directly, without going through get.
 */
package org.sg.support;

public final class ServiceFactory implements Factory {

    @Override
    public ServiceInstance get() {
        // Providers are queried in order, first to fifth, on each call, and this factory caches
        // nothing; a provider returning the wrong type fails here with ClassCastException.
        return newInstance(
            (Repository) firstProvider.get(),
            (Repository) secondProvider.get(),
            (ThirdDependency) thirdProvider.get(),
            (FourthDependency) fourthProvider.get(),
            (FifthDependency) fifthProvider.get()

        );
    }

    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    public ServiceFactory(
            Provider firstProvider,
            Provider secondProvider,
            Provider thirdProvider,
            Provider fourthProvider,
            Provider fifthProvider
    ) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static ServiceFactory create(
        Provider firstProvider,
        Provider secondProvider,
        Provider thirdProvider,
        Provider fourthProvider,
        Provider fifthProvider
    ) {
        return new ServiceFactory(
                firstProvider,
                secondProvider,
                thirdProvider,
                fourthProvider,
                fifthProvider
        );
    }

    /**
     * Arguments reach the ServiceInstance constructor unchanged and in the same order.
     */
    public static ServiceInstance newInstance(
        Repository firstArgument,
        Repository secondArgument,
        ThirdDependency thirdArgument,
        FourthDependency fourthArgument,
        FifthDependency fifthArgument
    ) {
        return new ServiceInstance(
            firstArgument,
            secondArgument,
            thirdArgument,
            fourthArgument,
            fifthArgument
        );
    }
}
