/*
 * Manages recognition models as file groups in a file group manager that is cached per instance
 * ID. The constructor builds the download client, the retriever options and that manager, then
 * starts an initialization future that loads the manifest and registers a file group for each
 * model identifier. Deletes, queries and direct downloads chain off that future on the shared
 * background executor before calling the manager, and report timings and outcomes to the metrics
 * listener. Downloads that require charging are enqueued with WorkManager instead. runDownloadWork
 * reads the same three input keys that this path writes.
 */
package org.sg.support;

import android.content.Context;
import android.os.Build;
import android.os.Build.VERSION_CODES;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.lifecycle.LiveData;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.digitalink.recognition.downloading.DigitalInkRecognitionFileDependencyManager$DownloadWorker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Manages downloading, querying and deleting of recognition models, backed by a file group
 * manager.
 */
public abstract class ModelManager3 implements ModelManager {
  public static final int SUCCESS_CODE = 0;

  public final Context appContext;
  public final BackgroundExecutor backgroundExecutor;
  public final DownloadClient downloadClient;
  public final FileGroupManager modelManagerClient;
  public final DownloadEventListener metricsLogger;
  /** Keyed by MddInstance ID. */
  public static final HashMap
      modelInstanceCache = new HashMap<>();

  /**
   * Supplies the manifest, the list of model identifiers and the file group definition for a given
   * language tag.
   */
  public final ModelManager2 modelIdConverter;
  public final WorkManager workManager;

  /**
   * Completes after the manifest is loaded and, when loading reported true, after every
   * identifier's file group has been added. Its value reaches later steps as their initialized
   * argument. It is created once in the constructor.
   */
  @VisibleForTesting public final ChainedFuture initializationTask;

  public ModelManager3(
      Context context,
      ModelManager2 modelIdConverter, DownloadEventListener metricsLogger) {
    this.appContext = context;
    this.modelIdConverter = modelIdConverter;
    this.metricsLogger = metricsLogger;

    // A single cached thread pool runs every asynchronous step of this instance.
    backgroundExecutor = ExecutorHelper.wrap(Executors.newCachedThreadPool());
    NetworkManager networkManager = new NetworkManager(context);
    downloadClient = buildDownloadClient(context, networkManager);

    RetrieverOptionsBuilder mobileModelInfoRetrieverOptions = new RetrieverOptionsBuilder();
    mobileModelInfoRetrieverOptions.setExecutor(backgroundExecutor);
    mobileModelInfoRetrieverOptions.setDownloadClient(downloadClient);
    mobileModelInfoRetrieverOptions.setDefaults(RetrieverDefaults.create());

    // The instance ID is the same one the charging path writes as mddInstanceId, so a worker in
    // the same process gets this cached manager back.
    modelManagerClient =
        getOrCreateRecognizer(
            context,
            "mlkit_digital_ink_recognition",
            networkManager,
            downloadClient,
            mobileModelInfoRetrieverOptions.build(),
            backgroundExecutor);

    this.workManager = WorkManager.getInstance(appContext);

    ModelManager3 that = this;

    // Load the manifest, then register a file group for every known model.
    initializationTask = (ChainedFuture) FutureUtil.transformAsync(
        ChainedFuture.from(ExecutorHelper.wrap(this.backgroundExecutor)
            .submitCallable(() -> modelIdConverter.loadManifest())), initialized -> {
      "modelRegister initialized: ".concat(String.valueOf(initialized));
      // When the manifest load reports false, no groups are registered and the future resolves to
      // false.
      if ((Boolean) initialized) {
        // One addFileGroup future is created per identifier. RegistrationCompletion is then
        // attached to the combined future with a direct executor.
        return FutureUtil.whenAllSucceed(
                CollectionUtil.transform(
                    modelIdConverter.getModelIdentifiers(),
                    modelCode -> {
                      ModelManager2 converter = that.modelIdConverter;

                      AddFileGroupRequestBuilder builder = AddFileGroupRequest.newBuilder();
                      builder.setFileGroup(converter.getModel((String) modelCode));

                      AddFileGroupRequest downloadConfig = builder.build();
                      return ((FileGroupManagerImpl) that.modelManagerClient).addFileGroup(downloadConfig);
                    }))
            .call(new RegistrationCompletion(), ExecutorHelper.directExecutor());
      }

      return FutureUtil.immediate(false);
    }, backgroundExecutor);

    // With a direct executor, the callback runs on whichever thread completes the initialization
    // future.
    FutureUtil.addCallback(initializationTask, new InitializationCallback(), ExecutorHelper.directExecutor());
  }

  /**
   * Builds a download client over the context's storage backend, plus a blob store backend on API
   * level R and above, together with a request interceptor and the given network manager.
   */
  public static DownloadClient buildDownloadClient(
      Context context, NetworkManager networkManager) {

    PointListFactory factory = PointDefaults.FACTORY;
    PointList builder = new PointList();
    builder.add(StorageBackends.from(context).getBackend());

    if (Build.VERSION.SDK_INT >= VERSION_CODES.R) {
      builder.add(new BlobStoreBackend(context));
    }

    return new DownloadClient(builder.build(),
            PointDefaults.singleton(new RequestInterceptor()),
            PointDefaults.singleton(networkManager));
  }

  /**
   * Synchronized on the class, so concurrent callers with the same ID share one manager. Only the
   * first call for an ID uses its arguments; later calls return the cached manager and ignore the
   * context, clients and executor passed in.
   */
  public static synchronized FileGroupManager getOrCreateRecognizer(
      Context context,
      String mddInstanceId,
      NetworkManager networkManger,
      DownloadClient downloadClient,
      RetrieverOptions mobileModelInfoRetrieverOptions,
      BackgroundExecutor backgroundExecutor) {

    if (!modelInstanceCache.containsKey(mddInstanceId)) {
      FileGroupManagerBuilder mobileModelManagerOptions = FileGroupManagerBuilder.newBuilder();
      mobileModelManagerOptions.setContext(context);
      mobileModelManagerOptions.setInstanceId(OptionalValue.of(mddInstanceId));
      mobileModelManagerOptions.setExtraOptions(OptionalValue.absent());
      mobileModelManagerOptions.setExecutor(backgroundExecutor);
      mobileModelManagerOptions.setRetrieverOptions(mobileModelInfoRetrieverOptions);
      OptionalValue.absent();
      OptionalValue.absent();
      OptionalValue.absent();
      int downloaderMode = FileDownloaderDefaults.MODE;
      mobileModelManagerOptions.setFileDownloaderFactory(
          new FileDownloaderFactory(
              backgroundExecutor,
              context,
              downloadClient));
      mobileModelManagerOptions.setDownloadClient(downloadClient);
      mobileModelManagerOptions.setNetworkManager(networkManger);

      modelInstanceCache.put(mddInstanceId, mobileModelManagerOptions.build());
    }

    return (FileGroupManager) modelInstanceCache.get(mddInstanceId);
  }

  /**
   * Performs one blocking file group download for a background worker. It builds a fresh network
   * manager, download client and executor, then reads mddInstanceId, requiresWifi and fileGroupId
   * from the input. It returns failure when the download future throws ExecutionException or
   * InterruptedException, and success otherwise.
   */
  public static ListenableWorker.Result runDownloadWork(Context appContext, Data inputData) {
    String mddInstanceId = inputData.getString("mddInstanceId");
    NetworkManager networkManager = new NetworkManager(appContext);
    DownloadClient downloadClient = buildDownloadClient(appContext, networkManager);

    BackgroundExecutor backgroundExecutor = ExecutorHelper.wrap(Executors.newCachedThreadPool());
    RetrieverOptionsBuilder retrieverOptions = new RetrieverOptionsBuilder();
    retrieverOptions.setExecutor(backgroundExecutor);
    retrieverOptions.setDownloadClient(downloadClient);
    retrieverOptions.setDefaults(RetrieverDefaults.create());

    FileGroupManager modelManagerClient =
        getOrCreateRecognizer(
            appContext,
            mddInstanceId,
            networkManager,
            downloadClient,
            retrieverOptions.build(),
            backgroundExecutor);

    // A missing requiresWifi value counts as false.
    DownloadConditionsBuilder builder = new DownloadConditionsBuilder();
    DownloadConditions constraints =
        (inputData.getBoolean("requiresWifi", /* default= */ false) ? builder.requireWifi() : builder)
            .build();

    DownloadRequestBuilder downloadRequest = DownloadRequest.newBuilder();
    DownloadPolicyBuilder policy = DownloadPolicy.newBuilder();
    // Uses the same mapping as requestFileDownload: 1 when Wi-Fi is required, 2 otherwise. Both
    // download paths therefore request the same network type for the same conditions.
    policy.setNetworkType(true != constraints.isWifiRequired() ? 2 : 1);
    downloadRequest.setDownloadPolicy(OptionalValue.of((DownloadPolicy) policy.build()));
    downloadRequest.setGroupName(
        inputData.getString(
            "fileGroupId"));

    PendingResult futureRes =
        ((FileGroupManagerImpl) modelManagerClient).downloadFileGroup(downloadRequest.build());

    try {
      // Blocks the worker thread until the download finishes; the resulting value is discarded.
      futureRes.get();
    } catch (ExecutionException | InterruptedException e) {
      return ListenableWorker.Result.failure();
    }

    return ListenableWorker.Result.success();
  }

  /**
   * Starts a download in one of two ways, then funnels both into one continuation. That
   * continuation logs the outcome and fails the task for a bad group status or an exception. On
   * success the task resolves to null.
   */
  @Override
  public final Task download(
      ModelRef remoteModel, @NonNull DownloadConditions conditions) {
    metricsLogger.onDownloadRequested(remoteModel, conditions);

    "download(): Download for model ".concat(String.valueOf(remoteModel));

    // The timer starts before either path is chosen, so the logged duration includes any time
    // spent queued in WorkManager.
    ElapsedTimer success = ElapsedTimer.start(TickSource.system());

    Task prep;

    // WorkManager's constraints carry only the charging requirement. The Wi-Fi requirement travels
    // in the input data, where runDownloadWork turns it into the download policy.
    if (conditions.isChargingRequired()) {
      final Constraints constraints =
          new Constraints.Builder().setRequiresCharging(conditions.isChargingRequired()).build();
      final Data inputData =
              new Data.Builder()
                  .putString("mddInstanceId", "mlkit_digital_ink_recognition")
                  .putBoolean("requiresWifi", conditions.isWifiRequired())
                  .putString("fileGroupId", ModelManager2.languageTagOf((RecognitionModel) remoteModel))
                      .build();

      WorkRequest workRequest =
          new OneTimeWorkRequest.Builder(
                  DigitalInkRecognitionFileDependencyManager$DownloadWorker.class)
              .setInputData(inputData)
              .setConstraints(constraints)
              .build();

      workManager.enqueue(workRequest);

      // The source's task is handed, with the work's live data, to WorkInfoObserverInstaller. The
      // group query below runs only once that task succeeds.
      CompletionSource completionSource = new CompletionSource();
      LiveData<WorkInfo> wi = workManager.getWorkInfoByIdLiveData(workRequest.getId());
      // The work info has to be observed on the main thread.
      new Handler(appContext.getMainLooper())
          .post(
              new WorkInfoObserverInstaller(wi, completionSource)
              );

      // This path does not wait on initializationTask. After the work succeeds it queries the
      // group, so the shared continuation can inspect the group's status.
      prep = completionSource.getTask().onSuccessTask(unused -> {
        FileGroupQueryBuilder bldr = FileGroupQuery.newBuilder();
        bldr.setGroupName(ModelManager2.languageTagOf((RecognitionModel) remoteModel));
        FileGroupQuery req = bldr.build();
        return TaskBridge.toTask(((FileGroupManagerImpl) this.modelManagerClient).getFileGroup(req));
      });
    } else {
      // Without a charging requirement, the download is requested directly once the initialization
      // future completes.
      prep = TaskBridge.toTask((ChainedFuture) FutureUtil.transformAsync(this.initializationTask,
          initialized -> requestFileDownload(this, conditions, remoteModel, (Boolean) initialized),
          this.backgroundExecutor));
    }


    // continueWithTask runs whether prep succeeded or failed, so the metrics call below happens on
    // both outcomes.
    Task downloadTask =
        prep
            .continueWithTask(
                this.backgroundExecutor,
                task -> {
                  FileGroup modelGroup = null;
                  Throwable exception = null;
                  if (task.isSuccessful()) {
                    modelGroup = (FileGroup) task.getResult();
                  } else {
                    exception = task.getException();
                  }

                  // collect download error codes from the cause chain
                  ArrayList<Integer> statusCodes = new ArrayList<>();

                  // Walks the cause chain until it reaches a DownloadException or an
                  // AggregateException. A wrapper whose cause is a DownloadException yields that
                  // single code. An AggregateException yields the code of each DownloadException
                  // among its failures and skips any other failure.
                  Throwable cause = exception;

                  while (true) {
                    if (cause == null) {
                      break;
                    }

                    if (cause instanceof DownloadException) {
                      break;
                    }

                    if (cause instanceof AggregateException) {
                      break;
                    }

                    cause = cause.getCause();
                  }

                  if (cause instanceof DownloadException) {
                    statusCodes.add(((DownloadException) cause).getErrorCode().getValue());
                  } else if (cause instanceof AggregateException) {
                    for (var item : ((AggregateException) cause).getFailures()) {
                      if (item instanceof DownloadException) {
                        statusCodes.add(((DownloadException) item).getErrorCode().getValue());
                      }
                    }
                  }

                  // Logged before anything is thrown. The status is absent when prep failed.
                  metricsLogger.onDownloadFinished(
                      remoteModel,
                      conditions,
                          modelGroup == null ? OptionalValue.absent() : OptionalValue.of(modelGroup.getStatus()),
                      statusCodes,
                      success.elapsed(TimeUnit.MILLISECONDS));

                  // A failed task never yields a group and a successful one never has an
                  // exception, so at most one of the two throws below can fire.
                  if (modelGroup != null) {
                    "download: returned with status ".concat(String.valueOf(modelGroup.getStatus()));
                    int status = modelGroup.getStatus().ordinal();
                    // statuses 0, 2 and 3 count as a failed download
                    if (status == 0 || status == 2 || status == 3) {
                      throw new IllegalStateException(
                          TextUtil.concat("Download failed with status: ",
                              modelGroup.getStatus().getCode()));
                    }
                  }

                  if (exception != null) {
                    "download: failed with exception: ".concat(String.valueOf(exception.getLocalizedMessage()));
                    // sneakyThrow rethrows the original throwable unchanged, even a checked one,
                    // so the resulting task fails with that exception.
                    throw ModelManager3.<RuntimeException>sneakyThrow(exception);
                  }
                  // Any other group status, with no exception, resolves the download task to null.
                  return TaskResults.forResult(null);
                });
    return downloadTask;
  }

  /** Requests a download of the model's file group with the network policy of the conditions. */
  public static PendingResult
      requestFileDownload(
      ModelManager3 that,
      DownloadConditions conditions,
      ModelRef remoteModel,
      Boolean initialized) {
    DownloadRequestBuilder downloadRequest = DownloadRequest.newBuilder();
    DownloadPolicyBuilder policy = DownloadPolicy.newBuilder();
    // Network type 1 is used when Wi-Fi is required and 2 otherwise.
    policy.setNetworkType(true != conditions.isWifiRequired() ? 2 : 1);
    downloadRequest.setDownloadPolicy(OptionalValue.of((DownloadPolicy) policy.build()));
    downloadRequest.setGroupName(ModelManager2.languageTagOf((RecognitionModel) remoteModel));

    PendingResult fut =
        ((FileGroupManagerImpl) that.modelManagerClient).downloadFileGroup(downloadRequest.build());
    return fut;
  }

  /**
   * Runs four chained steps on the background executor, each starting after the previous one
   * succeeds. First the group is removed once initialization completes. Then the attempt is logged
   * and maintenance runs. Next the group's definition is added again, and finally ModelFileCleanup
   * runs. Completion is logged only if every step succeeds.
   */
  @Override
  public final Task deleteDownloadedModel(
      ModelRef remoteModel) {
    // One timer serves the attempt log, ModelFileCleanup and the completion log, so each reports
    // time since the call began.
    ElapsedTimer success = ElapsedTimer.start(TickSource.system());

    String languageTag = ModelManager2.languageTagOf((RecognitionModel) remoteModel);
    "deleteDownloadedModel(): deleting ".concat(String.valueOf(languageTag));

    AsyncTransform mfgRet;
    mfgRet =
        initialized -> {
          RemoveFileGroupRequestBuilder builder = RemoveFileGroupRequest.newBuilder();
          builder.setGroupName(languageTag);
          RemoveFileGroupRequest deleteFileGroupRequest = builder.build();
          return ((FileGroupManagerImpl) this.modelManagerClient).removeFileGroup(deleteFileGroupRequest);
        };

    // Wait for initialization to complete, then remove the model's file group.
    ChainedFuture deleteTask =
        (ChainedFuture) FutureUtil.transformAsync(this.initializationTask, mfgRet, backgroundExecutor);

    AsyncTransform demFgRet;
    demFgRet =
        deleted -> {
          OptionalValue mlkitDeleteStatusCode = OptionalValue.fromNullable(deleted);

          long elapsedMs = success.elapsed(TimeUnit.MILLISECONDS);
          // The attempt is logged before maintenance, whatever the removal returned.
          this.metricsLogger.onDeleteAttempted(remoteModel, mlkitDeleteStatusCode, elapsedMs);

          ((Boolean) deleted).booleanValue();
          return ((FileGroupManagerImpl) this.modelManagerClient).runMaintenance();
        };

    ChainedFuture cleanupTask =
        (ChainedFuture) FutureUtil.transformAsync(
            deleteTask,
            demFgRet,
            backgroundExecutor);

    // Register the model's file group again.
    AsyncTransform reRegister;
    reRegister =
        unused -> {
          ModelManager2 converter = this.modelIdConverter;
          AddFileGroupRequestBuilder builder = AddFileGroupRequest.newBuilder();
          // The group definition is looked up again by the same language tag that was removed.
          builder.setFileGroup(converter.getModel(languageTag));
          AddFileGroupRequest downloadConfig = builder.build();
          return ((FileGroupManagerImpl) this.modelManagerClient).addFileGroup(downloadConfig);
        };

    ChainedFuture twoTasks =
        (ChainedFuture) FutureUtil.transformAsync(
            cleanupTask,
            reRegister, backgroundExecutor);

    ChainedFuture onCleanup =
        (ChainedFuture) FutureUtil.transformAsync(
            twoTasks,
            new ModelFileCleanup(this, remoteModel, success),
            backgroundExecutor);

    // addOnSuccessListener returns the same task, so the listener only logs and leaves the result
    // unchanged. A failure anywhere in the chain skips it.
    Task onSuccess =
            TaskBridge.toTask(onCleanup).addOnSuccessListener(
            backgroundExecutor,
            unused -> {
              long elapsedMs = success.elapsed(TimeUnit.MILLISECONDS);
              this.metricsLogger.onDeleteCompleted(remoteModel, elapsedMs);
            });

    return onSuccess;
  }

  /** Looks up the model's file group and resolves to its files when they are downloaded. */
  public final Task deleteModel(
      ModelRef remoteModel) {
    // The query runs after initialization, and its elapsed time is logged together with the group
    // status.
    ElapsedTimer success = ElapsedTimer.start(TickSource.system());

    AsyncTransform deletion;
    deletion = unused -> {
        FileGroupQueryBuilder bldr = FileGroupQuery.newBuilder();
        bldr.setGroupName(ModelManager2.languageTagOf((RecognitionModel) remoteModel));

        FileGroupQuery req = bldr.build();
        return ((FileGroupManagerImpl) this.modelManagerClient).getFileGroup(req);
      };

    Task mfgRet = TaskBridge.toTask(
        (ChainedFuture) FutureUtil.transformAsync(this.initializationTask, deletion, backgroundExecutor));

    SuccessContinuation fgRet;
    fgRet = result -> {
          FileGroup modelGroup = (FileGroup) result;
          OptionalValue successCode = modelGroup == null ? OptionalValue.absent() : OptionalValue.of(modelGroup.getStatus());
          long elapsedMs = success.elapsed(TimeUnit.MILLISECONDS);
          this.metricsLogger.onModelFilesQueried(remoteModel, successCode, elapsedMs);
          // A null group is logged with an absent status and resolves to null.
          if (modelGroup == null) {
            return TaskResults.forResult(null);
          }
          // Ordinal 1 resolves to model files built from the download client and the group.
          // Ordinals 0, 2 and 3 resolve to null, and any other ordinal fails the task.
          int ordinal = modelGroup.getStatus().ordinal();
          if (ordinal != 0) {
            if (ordinal == 1) {
              return TaskResults.forResult(
                  new ModelFiles(
                      this.downloadClient,
                      modelGroup));
            }
            if (ordinal != 2 && ordinal != 3) {
              throw new RuntimeException(null, null);
            }
          }
          modelGroup.getStatus().getCode();
          return TaskResults.forResult(null);
        };

    return mfgRet.onSuccessTask(backgroundExecutor, fgRet);
  }

  /**
   * Fetches only downloaded groups, keeps those that FileGroupFilter accepts and maps each one
   * through ModelRefLookup. The results go into a HashSet, so duplicate references collapse. A
   * null group list resolves to null rather than an empty set.
   */
  @Override
  public final Task getDownloadedModels() {
    ElapsedTimer success = ElapsedTimer.start(TickSource.system());

    AsyncTransform downloadedModels = initialized -> {
          FileGroupsRequestBuilder builder = FileGroupsRequest.newBuilder();
          builder.setDownloadedOnly(true);
          FileGroupsRequest request = builder.build();
          return ((FileGroupManagerImpl) this.modelManagerClient).getFileGroups(request);
        };

    SuccessContinuation modelSet = result -> {
      PointDefaults fileGroups = (PointDefaults) result;
      long elapsedMs = success.elapsed(TimeUnit.MILLISECONDS);
      this.metricsLogger.onDownloadedModelsListed(fileGroups != null, elapsedMs);

      if (fileGroups == null) {
        return TaskResults.forResult(null);
      } else {
        var mapped =
            CollectionUtil.filter(fileGroups, new FileGroupFilter());

        var modelRefs =
            CollectionUtil.transform(
                mapped, new ModelRefLookup(this));

        return TaskResults.forResult(new HashSet<>(modelRefs));
      }
    };

    return TaskBridge.toTask((ChainedFuture) FutureUtil
        .transformAsync(
            this.initializationTask,
            downloadedModels,
            backgroundExecutor))
        .onSuccessTask(backgroundExecutor, modelSet);
  }

  /**
   * Resolves to true only when the group exists and its status is DOWNLOADED. A null group or any
   * other status gives false. The status, or absent for a null group, is logged either way.
   */
  @Override
  public final Task isModelDownloaded(
      ModelRef remoteModel) {
    ElapsedTimer success = ElapsedTimer.start(TickSource.system());

    AsyncTransform isDownloaded = initialized -> {
      FileGroupQueryBuilder bldr = FileGroupQuery.newBuilder();
      bldr.setGroupName(ModelManager2.languageTagOf((RecognitionModel) remoteModel));

      FileGroupQuery req = bldr.build();
      return ((FileGroupManagerImpl) this.modelManagerClient).getFileGroup(req);
    };

    SuccessContinuation modelC = result -> {
      FileGroup modelGroup = (FileGroup) result;
      OptionalValue mlKitStatusCode = modelGroup == null ? OptionalValue.absent() : OptionalValue.of(modelGroup.getStatus());
      long elapsedMs = success.elapsed(TimeUnit.MILLISECONDS);
      this.metricsLogger.onDownloadStatusChecked(remoteModel, mlKitStatusCode, elapsedMs);
      return TaskResults.forResult(modelGroup != null && modelGroup.getStatus() == FileGroupStatus.DOWNLOADED);
    };

    return TaskBridge.toTask((ChainedFuture) FutureUtil
        .transformAsync(
            this.initializationTask,
            isDownloaded,
            backgroundExecutor))
        .onSuccessTask(backgroundExecutor, modelC);
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is erased at run time, so the throwable is thrown as it is. The compiler
    // accepts the throw because T is inferred as RuntimeException at the call site.
    throw (T) thrown;
  }
}
