/*
 * Wires the shared-files object graph by hand. The constructor turns the modules and config into
 * providers, each wrapped in CachingProvider.of. The new* methods then assemble agents, channels,
 * task runners and the delegate from those providers on every call. Pipeline and runner stores,
 * backends and managers live only as constructor locals that feed the stored pipelineProvider and
 * runnerProvider. Callers reach the graph through newDelegate, getMetrics and getSession.
 */
package org.sg.support;

import java.util.concurrent.Executor;

public final class SharedFilesComponent extends FilesComponentBase {
    /**
     * Each new* method reads the context through ContextFactory.provide(this.context) whenever it
     * builds an object.
     */
    public final ContextModule context;
    /**
     * Besides feeding several provider factories, it is read in newTaskRunner for runnerOption and
     * runnerSettings.
     */
    public final ComponentConfig config;
    public final InstanceProvider storageProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider loggerProvider;
    public final InstanceProvider executorProvider;
    public final InstanceProvider pipelineProvider;
    public final InstanceProvider schedulerProvider;
    /**
     * Its value is cast to MetricsRecorder in getMetrics, newChannel and the pipeline coordinator.
     * The layer, runner state and runner manager factories also take it.
     */
    public final InstanceProvider tokenProvider;
    /**
     * Supplies the FileRunner given to channels, agents, task runners and coordinators. It is
     * built through ProviderWrapper, whose get needs a RunnerSourceFactory delegate.
     */
    public final InstanceProvider runnerProvider;
    public final InstanceProvider layerProvider;
    public final InstanceProvider flagProvider;
    public final InstanceProvider backgroundExecutorProvider;
    public final InstanceProvider sessionProvider;
    public final InstanceProvider clientProvider;
    public final InstanceProvider keyProvider;
    public final InstanceProvider sinkProvider;
    public final InstanceProvider limitProvider;
    public final InstanceProvider settingsProvider;

    public SharedFilesComponent(ContextModule context, ServiceModule serviceModule, ExecutorModule executorModule,
            ComponentConfig config, BackendModule backendModule) {
        this.context = context;
        this.config = config;
        this.sessionProvider = CachingProvider.of(SessionProviderFactory.create(config));
        this.clientProvider = CachingProvider.of(ClientProviderFactory.create(config));
        // This one contextFactory is shared by the state, store, backend, manager, layer and
        // settings factories below.
        ContextFactory contextFactory = ContextFactory.create(context);
        this.storageProvider = CachingProvider.of(StorageProviderFactory.create(config));
        this.clockProvider = CachingProvider.of(ClockProviderFactory.create(config));
        // pipelineState reads clientProvider, storageProvider and clockProvider, so their
        // assignments must stay above it. Java rejects reading a blank final field through this
        // before it is assigned, and the same holds for every later line that reads a provider
        // field.
        PipelineStateFactory pipelineState = PipelineStateFactory.create(contextFactory, this.clientProvider, this.storageProvider, this.clockProvider);
        InstanceProvider primaryStore = CachingProvider.of(PipelinePrimaryStoreFactory.create(contextFactory, this.storageProvider));
        this.loggerProvider = CachingProvider.of(LoggerProviderFactory.create(config));
        // The same clockSource is passed to every pipeline and runner backend and to both source
        // factories.
        ClockSourceFactory clockSource = ClockSourceFactory.create(this.clockProvider);
        // Primary and secondary halves are built alike: a store from context and storage, a
        // backend over that store, and a manager over the backend with client, executor and clock.
        InstanceProvider primaryBackend = CachingProvider.of(PipelinePrimaryBackendFactory.create(backendModule, contextFactory, primaryStore, this.loggerProvider, this.sessionProvider, clockSource, this.storageProvider));
        this.executorProvider = CachingProvider.of(ExecutorProviderFactory.create(executorModule));
        InstanceProvider primaryManager = CachingProvider.of(PipelinePrimaryManagerFactory.create(contextFactory, this.clientProvider, primaryBackend, this.executorProvider, this.clockProvider));
        InstanceProvider secondaryStore = CachingProvider.of(PipelineSecondaryStoreFactory.create(contextFactory, this.storageProvider));
        InstanceProvider secondaryManager = CachingProvider.of(PipelineSecondaryManagerFactory.create(contextFactory, this.clientProvider,
                CachingProvider.of(PipelineSecondaryBackendFactory.create(backendModule, contextFactory, secondaryStore, this.loggerProvider, this.sessionProvider, clockSource, this.storageProvider)),
                this.executorProvider, this.clockProvider));
        // Pipeline assembly: the source takes both managers, both stores, the shared state, clock
        // source, logger, executor and clock. Only the finished pipeline is kept as a field.
        this.pipelineProvider = CachingProvider.of(PipelineProviderFactory.create(PipelineSourceFactory.create(contextFactory, this.sessionProvider, pipelineState, primaryManager, secondaryManager, primaryStore, secondaryStore, clockSource, this.loggerProvider, this.executorProvider, this.clockProvider)));
        this.keyProvider = CachingProvider.of(KeyProviderFactory.create(serviceModule));
        this.sinkProvider = CachingProvider.of(SinkProviderFactory.create(config));
        this.schedulerProvider = CachingProvider.of(SchedulerProviderFactory.create(config));
        InstanceProvider layerSource = CachingProvider.of(LayerSourceFactory.create(backendModule, contextFactory, this.storageProvider));
        this.tokenProvider = CachingProvider.of(TokenProviderFactory.create(CachingProvider.of(TokenSourceFactory.INSTANCE)));
        // layerProvider needs tokenProvider and executorProvider, hence its place after both are
        // assigned.
        this.layerProvider = CachingProvider.of(LayerProviderFactory.create(layerSource, this.tokenProvider, this.executorProvider));
        this.limitProvider = CachingProvider.of(LimitProviderFactory.create(serviceModule));
        RunnerStateFactory runnerState = RunnerStateFactory.create(contextFactory, this.tokenProvider, this.clientProvider, this.storageProvider, this.executorProvider);
        InstanceProvider runnerPrimaryStore = CachingProvider.of(RunnerPrimaryStoreFactory.create(contextFactory, this.storageProvider));
        // The runner chain mirrors the file pipeline, except that both runner managers also take
        // tokenProvider, and the primary runner manager takes no clock.
        InstanceProvider runnerPrimaryManager = CachingProvider.of(RunnerPrimaryManagerFactory.create(contextFactory, this.tokenProvider, this.clientProvider,
                CachingProvider.of(RunnerPrimaryBackendFactory.create(backendModule, contextFactory, runnerPrimaryStore, this.loggerProvider, this.sessionProvider, clockSource, this.storageProvider)), this.executorProvider));
        InstanceProvider runnerSecondaryStore = CachingProvider.of(RunnerSecondaryStoreFactory.create(contextFactory, this.storageProvider));
        // ProviderWrapper.of sits between RunnerSourceFactory and CachingProvider, and its get
        // casts the delegate back to RunnerSourceFactory.
        this.runnerProvider = CachingProvider.of(ProviderWrapper.of(RunnerSourceFactory.create(this.sessionProvider, runnerState, runnerPrimaryManager,
                CachingProvider.of(RunnerSecondaryManagerFactory.create(contextFactory, this.tokenProvider, this.clientProvider,
                CachingProvider.of(RunnerSecondaryBackendFactory.create(backendModule, contextFactory, runnerSecondaryStore, this.loggerProvider, this.sessionProvider, clockSource, this.storageProvider)), this.executorProvider, this.clockProvider)),
                runnerPrimaryStore, runnerSecondaryStore, clockSource, this.loggerProvider, this.executorProvider, this.clockProvider)));
        this.settingsProvider = CachingProvider.of(SettingsProviderFactory.create(config, contextFactory));
        this.flagProvider = CachingProvider.of(FlagProviderFactory.create(config));
        this.backgroundExecutorProvider = CachingProvider.of(BackgroundExecutorProviderFactory.create(executorModule));
    }

    public final SyncChannel newChannel() {
        // Each call builds a fresh channel, with its own agent from newAgent and its own task
        // runner from newTaskRunner. The remaining arguments come straight from the providers.
        return new SyncChannel(ContextFactory.provide(this.context), (FileSession) this.sessionProvider.get(), (FileClient) this.clientProvider.get(), (FileRunner) this.runnerProvider.get(), newAgent(), (MetricsRecorder) this.tokenProvider.get(), (OptionalValue) this.settingsProvider.get(), (Executor) this.executorProvider.get(), (OptionalValue) this.storageProvider.get(), (EventLogger) this.loggerProvider.get(), (OptionalValue) this.flagProvider.get(), newTaskRunner(), (TimeSource) this.clockProvider.get(), (Executor) this.backgroundExecutorProvider.get());
    }

    public final TaskRunner newTaskRunner() {
        FileRunner fileRunner = (FileRunner) this.runnerProvider.get();
        ComponentConfig componentConfig = this.config;
        OptionalValue runnerOption = componentConfig.runnerOption;
        Executor executor = (Executor) this.executorProvider.get();
        TimeSource timeSource = (TimeSource) this.clockProvider.get();
        // Without runnerOption a NoOpTaskRunner is returned, yet the runner, executor and clock
        // providers have already been queried. With it, the option's RunnerSpec and
        // config.runnerSettings configure a ScheduledTaskRunner.
        return runnerOption.isPresent() ? new ScheduledTaskRunner(timeSource, (RunnerSpec) runnerOption.get(), fileRunner, executor, componentConfig.runnerSettings) : new NoOpTaskRunner();
    }

    public final FileAgent newAgent() {
        // Builds a new FileAgent, with a new SinkHandler and new AgentOptions, on each call. The
        // scheduler, logger, executor and clock values go to both the agent and its sink handler.
        return new FileAgent(ContextFactory.provide(this.context), (FileClient) this.clientProvider.get(), (FilePipeline) this.pipelineProvider.get(), (EventLogger) this.loggerProvider.get(), new SinkHandler(ContextFactory.provide(this.context), (KeyHolder) this.keyProvider.get(), (EventLogger) this.loggerProvider.get(), (EventSink) this.sinkProvider.get(), (OptionalValue) this.schedulerProvider.get(), (FileLayer) this.layerProvider.get(), (Executor) this.executorProvider.get(), (TimeSource) this.clockProvider.get()), (OptionalValue) this.limitProvider.get(), (OptionalValue) this.schedulerProvider.get(), (FileSession) this.sessionProvider.get(), (TimeSource) this.clockProvider.get(), (FileRunner) this.runnerProvider.get(), (OptionalValue) this.storageProvider.get(), (Executor) this.executorProvider.get(), new AgentOptions());
    }

    @Override // org.sg.support.FilesComponentBase
    public final FilesDelegate newDelegate() {
        // One call builds several separate agents and task runners. There are five agents: one
        // direct, one each for the pipeline and session coordinators, and one inside each of the
        // two channels, the direct one and ChannelCoordinator's. Each channel also makes its own
        // task runner, and the last argument adds a third.
        return new FilesDelegate(ContextFactory.provide(this.context), (FileSession) this.sessionProvider.get(), newAgent(), (FilePipeline) this.pipelineProvider.get(), newChannel(), (FileRunner) this.runnerProvider.get(), new AgentPipelineCoordinator(ContextFactory.provide(this.context), (FileRunner) this.runnerProvider.get(), newAgent(), (FilePipeline) this.pipelineProvider.get(), (FileSession) this.sessionProvider.get(), (MetricsRecorder) this.tokenProvider.get(), (EventLogger) this.loggerProvider.get(), (OptionalValue) this.storageProvider.get(), (FileClient) this.clientProvider.get(), (Executor) this.executorProvider.get(), (TimeSource) this.clockProvider.get()), (FileClient) this.clientProvider.get(), new AgentSessionCoordinator(ContextFactory.provide(this.context), (FileRunner) this.runnerProvider.get(), newAgent(), (EventLogger) this.loggerProvider.get(), (FileSession) this.sessionProvider.get(), (FileClient) this.clientProvider.get(), (OptionalValue) this.storageProvider.get(), (Executor) this.executorProvider.get()), new ChannelCoordinator(newChannel(), (FileRunner) this.runnerProvider.get(), (FileSession) this.sessionProvider.get(), (Executor) this.executorProvider.get()), new LayerCoordinator(ContextFactory.provide(this.context), (FileSession) this.sessionProvider.get(), (OptionalValue) this.storageProvider.get(), (TimeSource) this.clockProvider.get(), (FileLayer) this.layerProvider.get()), (OptionalValue) this.storageProvider.get(), (Executor) this.executorProvider.get(), (OptionalValue) this.flagProvider.get(), (TimeSource) this.clockProvider.get(), (FileLayer) this.layerProvider.get(), newTaskRunner());
    }

    @Override // org.sg.support.FilesComponentBase
    public final MetricsRecorder getMetrics() {
        // Returns tokenProvider's value cast to MetricsRecorder.
        return (MetricsRecorder) this.tokenProvider.get();
    }

    @Override // org.sg.support.FilesComponentBase
    public final FileSession getSession() {
        // Returns the same session source that is passed into every object built here.
        return (FileSession) this.sessionProvider.get();
    }
}
