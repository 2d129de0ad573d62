/*
 * Runs one of many small jobs, picked by the kind code that each constructor fixes, on whatever
 * thread or executor the caller posts this Runnable to. Each constructor stores its two inputs in
 * target and argument, and run() switches on kind, casts both back to the types that constructor
 * accepted, and performs that job. The jobs cover reporting billing results to listeners,
 * attaching ad views and loading ads, finishing a binder connection, posting a transformed API
 * result to a handler, starting a measurement runtime and its upload service, chaining task
 * continuations, and draining a job's queued work items. The only state is the three fields, set
 * once per instance. Which object sits in target and which in argument differs from kind to kind,
 * so each constructor and its case must be changed together.
 */
package app.dispatch;

import android.app.job.JobParameters;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzdpj;
import com.google.android.gms.internal.ads.zzgbb;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.internal.measurement.zzdd;
import com.google.android.gms.internal.measurement.zznp;
import com.google.android.gms.internal.measurement.zznv;
import com.google.android.gms.internal.measurement.zzpg;
import com.google.android.gms.internal.measurement.zzpr;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzo;
import com.revenuecat.purchases.google.BillingWrapper$acknowledge$1$1;
import com.yandex.metrica.ConfigurationJobService;
import com.yandex.metrica.impl.ob.P6;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import acknowledge.AcknowledgeRequest;

import ads.AdInitializer;
import ads.AdOverlayHost;

import adview.AdRequestWrapper;
import adview.AdViewHolder;

import api.ApiClient;
import api.ApiResult;
import api.PendingOutcome;
import api.ResultTransform;

import app.util.ViewUtils;

import binder.ServiceProxy;


import connection.ConnectionTask;
import connection.ServiceConnectionState;

import dynamic.WrappedObject;
import dynamic.WrappedObjects;

import events.BillingEvents;

import functions.ResultCallback;

import jobs.AdManager;

import logging.BillingLogger;

import markers.ConstructorTag;

import measurement.AudienceEvaluator;
import measurement.ConfigStore;
import measurement.ConsentMonitor;
import measurement.DelayedTask;
import measurement.EventUploader;
import measurement.FacadeTask;
import measurement.FeatureFlags;
import measurement.InitOptions;
import measurement.LocalDatabase;
import measurement.LocalStore;
import measurement.MeasurementChecks;
import measurement.MeasurementPreferences;
import measurement.MeasurementRuntime;
import measurement.MeasurementService;
import measurement.MeasurementUtils;
import measurement.NetworkMonitor;
import measurement.PlatformInfo;
import measurement.RuntimeComponent;
import measurement.ScheduledComponent;
import measurement.Scheduler;
import measurement.ServiceClient;
import measurement.ServiceConnector;
import measurement.TriggerReceiver;
import measurement.UploadConfig;
import measurement.UploadMonitor;
import measurement.UploadPolicy;
import measurement.UploadStateStore;

import overlay.OverlayController;

import results.ResultTransformer;

import signals.SignalCollector;

import tasks.ContinuationBridge;
import tasks.ContinuationRunner;
import tasks.FailureListener;
import tasks.PendingTask;
import tasks.TaskCompletion;
import tasks.TaskContinuation;
import tasks.TaskExecutionException;
import tasks.TaskExecutors;

import versions.VersionChecks;

/**
 * A multi-purpose task whose work is chosen by kind.
 */
public class TaskRunnable implements Runnable {
    /**
     * Selects the branch of run() and is fixed by the constructor that was called. For example,
     * the ContinuationRunner constructor sets 20, and the job service constructor sets 23, which
     * has no case and runs the default branch.
     */
    public final int kind;
    /**
     * First stored input. Its type depends on kind and is only checked by the cast in run(), so a
     * mismatched pair throws ClassCastException there, not at construction.
     */
    public Object target;
    /**
     * Second stored input. For some kinds it holds the object being acted on and for others the
     * value handed to it, so check the matching constructor before reading a case.
     */
    public Object argument;

    /**
     * Kind 20: run() passes the given task to the runner's continuation and forwards the task that
     * comes back to the runner's completion.
     */
    public TaskRunnable(ContinuationRunner runner, PendingTask task) {
        kind = 20;
        target = runner;
        argument = task;
    }

    /**
     * Used by kind 22. Applies the bridge's delegate to the finished task's result and chains the
     * bridge onto the task it returns. Failures go to the bridge instead: an execution exception
     * wrapping an Exception is unwrapped and passed to the bridge's onFailure, one wrapping any
     * other throwable is stored on the callback as is, cancellation cancels the callback, and any
     * other exception is stored on the callback. Only a non-null returned task gets the bridge
     * attached as its listener.
     */
    private final void completeContinuation() {
        PendingTask next;
        try {
            // Both the result read and the delegate call sit inside the try, so a throw from
            // either one is routed to the handlers below.
            next = ((TaskContinuation) ((ContinuationBridge) target).delegate).apply(((PendingTask) argument).getResult());
        } catch (TaskExecutionException e) {
            // Unwrapping hands on the real cause. For example, a wrapped IOException reaches
            // onFailure as that IOException, not as the wrapper.
            if (e.getCause() instanceof Exception) {
                ((ContinuationBridge) target).onFailure((Exception) e.getCause());
                return;
            }
            ((TaskCompletion) ((ContinuationBridge) target).callback).setException(e);
            return;
        } catch (CancellationException e) {
            ((TaskCompletion) ((ContinuationBridge) target).callback).cancel();
            return;
        } catch (Exception e) {
            ((TaskCompletion) ((ContinuationBridge) target).callback).setException(e);
            return;
        }
        // A null continuation result becomes a failure on the callback rather than leaving it
        // unfinished, so anyone waiting on the callback still gets an outcome.
        if (next == null) {
            ContinuationBridge bridge = (ContinuationBridge) target;
            NullPointerException e = new NullPointerException("Continuation returned null");
            ((TaskCompletion) bridge.callback).setException(e);
            return;
        }
        // The direct executor runs the listeners on whichever thread finishes the next task, with
        // no extra hop.
        Executor executor = TaskExecutors.DIRECT;
        // The bridge is registered for success, failure and cancellation, so each way the next
        // task can finish reaches it.
        next.addSuccessListener(executor, (ContinuationBridge) target);
        next.addFailureListener(executor, (ContinuationBridge) target);
        next.addCanceledListener(executor, (ContinuationBridge) target);
    }

    @Override
    public void run() {
        // Each case returns on its own. Any value without a case, including 23 from the job
        // service constructor, runs the default branch.
        switch (kind) {
            // Logs an event built from the outcome read from the static field m, then passes that
            // same outcome and a new empty list to the listener.
            case 0: {
                com.android.billingclient.api.b_2 arg = (com.android.billingclient.api.b_2) this.argument;
                DatabaseHelper listener = (DatabaseHelper) this.target;
                BillingLogger logger = arg.f;
                // Cases 0, 1 and 2 share this outcome and the first code passed to
                // BillingEvents.create. Only the second code differs (7, 3 and 9), which keeps
                // their log entries apart.
                BillingOutcome outcome = com.android.billingclient.api.g_2.m;
                logger.log(BillingEvents.create(24, 7, outcome));
                // A new empty list is passed, not null, so the listener can iterate it without a
                // check.
                listener.onResult(outcome, new ArrayList<>());
                return;
            }
            // Logs the same way as case 0, then completes an acknowledge request by handing its
            // callback, its purchase token and the outcome to the wrapper's static helper.
            case 1: {
                com.android.billingclient.api.b_2 arg = (com.android.billingclient.api.b_2) this.argument;
                AcknowledgeRequest request = (AcknowledgeRequest) this.target;
                BillingLogger logger = arg.f;
                BillingOutcome outcome = com.android.billingclient.api.g_2.m;
                logger.log(BillingEvents.create(24, 3, outcome));
                // The request's callback and token fields are cast here, so a request built with
                // other types fails at this line.
                BillingWrapper$acknowledge$1$1.a((ResultCallback) request.callback, (String) request.purchaseToken, outcome);
                return;
            }
            // Like case 0, but the listener receives the list returned by zzu.zzk() instead of a
            // new ArrayList.
            case 2: {
                com.android.billingclient.api.b_2 arg = (com.android.billingclient.api.b_2) this.argument;
                PurchasesListener listener = (PurchasesListener) this.target;
                BillingLogger logger = arg.f;
                BillingOutcome outcome = com.android.billingclient.api.g_2.m;
                logger.log(BillingEvents.create(24, 9, outcome));
                listener.onResult(outcome, zzu.zzk());
                return;
            }
            // Forwards the stored outcome to the receiver holder's listener with a null purchase
            // list. When no listener is set, it only logs a message.
            case 3: {
                com.android.billingclient.api.b_2 arg = (com.android.billingclient.api.b_2) this.argument;
                BillingOutcome outcome = (BillingOutcome) this.target;
                if (((PurchaseReceiverHolder) arg.d.c).listener != null) {
                    ((PurchaseReceiverHolder) arg.d.c).listener.onPurchasesUpdated(outcome, null);
                } else {
                    Objects.requireNonNull((PurchaseReceiverHolder) arg.d.c);
                    // With no listener, the outcome is dropped after logging; this code keeps
                    // nothing for a listener set later.
                    zzb.zzj("BillingClient", "No valid listener is set in BroadcastManager");
                }
                return;
            }
            // Unwraps the wrapped object and adds it to the host's container. The result of unwrap
            // is cast, so the wrapped object must hold a View. Android views must be changed on
            // the thread that owns their hierarchy, so this kind belongs on that thread.
            case 4: {
                AdOverlayHost arg = (AdOverlayHost) this.argument;
                WrappedObject wrapped = (WrappedObject) this.target;
                Objects.requireNonNull(arg);
                View view = (View) WrappedObjects.unwrap(wrapped);
                // addView throws IllegalStateException if the view already has a parent, and
                // nothing here catches it.
                arg.container.addView(view);
                return;
            }
            // Initializes with the context while holding the initializer's lock, so this run
            // cannot overlap other code that synchronizes on the same lock.
            case 5: {
                AdInitializer arg = (AdInitializer) this.argument;
                Context context = (Context) this.target;
                synchronized (arg.lock) {
                    arg.initialize(context);
                }
                return;
            }
            // Sets the overlay activity's window background to the stored drawable. A null
            // drawable is passed straight through to setBackgroundDrawable.
            case 6: {
                OverlayController arg = (OverlayController) this.argument;
                Drawable background = (Drawable) this.target;
                arg.overlay.activity.getWindow().setBackgroundDrawable(background);
                return;
            }
            // Completes the collector's result future with the first signal in the array, and
            // leaves the future untouched when that slot is null.
            case 7: {
                SignalCollector arg = (SignalCollector) this.argument;
                zzdpj[] signalArray = (zzdpj[]) this.target;
                Objects.requireNonNull(arg);
                // Only index 0 is read. An empty array throws ArrayIndexOutOfBoundsException here.
                zzdpj first = signalArray[0];
                if (first != null) {
                    arg.resultFuture.zzb(zzgbb.zzh(first));
                }
                return;
            }
            // Loads the wrapped request through the ad loader. An IllegalStateException is handed,
            // with a label, to zzf on the object zzbus.zza returns for the view's context, and is
            // not rethrown, so the caller sees no failure.
            case 8: {
                AdViewHolder arg = (AdViewHolder) this.argument;
                AdRequestWrapper request = (AdRequestWrapper) this.target;
                try {
                    arg.adLoader.loadAd(request.request);
                } catch (IllegalStateException e) {
                    zzbus.zza(arg.getContext()).zzf(e, "BaseAdView.loadAd");
                }
                return;
            }
            // Finishes a service connection from the binder it received, under the state object's
            // lock. A non-null binder becomes a ServiceProxy, the state becomes 2 and a
            // ConnectionTask is queued on the owner's executor. A null binder, or a
            // RemoteException from the proxy constructor, ends in fail(0, message) instead.
            case 9: {
                ServiceConnectionState arg = (ServiceConnectionState) this.argument;
                IBinder serviceBinder = (IBinder) this.target;
                synchronized (arg) {
                    // The labeled blocks replace a flag. break connected skips the failure call,
                    // and break failed jumps to it carrying the exception's message.
                    connected: {
                        String message;
                        failed: {
                            if (serviceBinder != null) {
                                try {
                                    arg.service = new ServiceProxy(serviceBinder);
                                } catch (RemoteException e) {
                                    message = e.getMessage();
                                    break failed;
                                }
                                // The state is set before the follow-up task is queued, so the
                                // task sees the connected state when it starts on the executor.
                                arg.state = 2;
                                ((ScheduledExecutorService) arg.owner.executor).execute(new ConnectionTask(arg, 1));
                                break connected;
                            }
                            // A null binder never reaches the proxy constructor and falls into the
                            // failure path with a fixed message.
                            message = "Null service connection";
                        }
                        arg.fail(0, message);
                    }
                }
                return;
            }
            // Applies the transformer's transform to the result and posts the outcome to the
            // transformer's handler as message 0, or a RuntimeException as message 1. A
            // thread-local flag is set while the transform runs. Every exit, including a
            // non-runtime throwable that is rethrown, clears the flag, releases the result and
            // tells the client, if it is still referenced, that this transformer is done.
            case 11: {
                ApiClient client;
                transformFailed: {
                    ThreadLocal<Boolean> pendingFlag;
                    try {
                        try {
                            // The flag is a ThreadLocal, so it marks only the thread running this
                            // case. Each exit below resets it to false.
                            pendingFlag = BasePendingResult.zaa;
                            pendingFlag.set(Boolean.TRUE);
                            ResultTransform transform = ((ResultTransformer) this.target).transform;
                            // A null transform fails here with NullPointerException. That is a
                            // RuntimeException, so it is posted as message 1 like any other
                            // transform failure.
                            Objects.requireNonNull(transform, "null reference");
                            PendingOutcome outcome = transform.apply((ApiResult) this.argument);
                            Handler handler = ((ResultTransformer) this.target).handler;
                            // What 0 and 1 mean is up to the handler. This code only ensures that
                            // 0 carries a PendingOutcome and 1 carries a RuntimeException.
                            handler.sendMessage(handler.obtainMessage(0, outcome));
                        } catch (RuntimeException e) {
                            Handler handler = ((ResultTransformer) this.target).handler;
                            handler.sendMessage(handler.obtainMessage(1, e));
                            break transformFailed;
                        }
                    } catch (Throwable throwable) {
                        // Errors and checked throwables skip the handler entirely. They get the
                        // same cleanup and are then rethrown to the thread running this.
                        BasePendingResult.zaa.set(Boolean.FALSE);
                        ResultTransformer.release((ApiResult) this.argument);
                        // The client reference can yield null, hence the check before notifying
                        // it.
                        ApiClient failedClient = (ApiClient) ((ResultTransformer) this.target).clientRef.get();
                        if (failedClient != null) {
                            failedClient.onTransformerDone((ResultTransformer) this.target);
                        }
                        throw throwable;
                    }
                    // Normal completion runs the same cleanup as the other exits, in the same
                    // order: flag, release, then client notice.
                    pendingFlag.set(Boolean.FALSE);
                    ResultTransformer.release((ApiResult) this.argument);
                    client = (ApiClient) ((ResultTransformer) this.target).clientRef.get();
                    if (client != null) {
                        client.onTransformerDone((ResultTransformer) this.target);
                        return;
                    }
                    return;
                }
                // Reached only after a RuntimeException has been posted as message 1.
                BasePendingResult.zaa.set(Boolean.FALSE);
                ResultTransformer.release((ApiResult) this.argument);
                client = (ApiClient) ((ResultTransformer) this.target).clientRef.get();
                if (client == null) {
                    return;
                }
                client.onTransformerDone((ResultTransformer) this.target);
                return;
            }
            // Runs the delayed task at most once for its current schedule. On the main thread it
            // reposts itself through the component's zzl(). Otherwise it clears scheduledAt and
            // executes the task only if scheduledAt was non-zero; a zero value means nothing is
            // pending, and the task is skipped.
            case 12: {
                ((ScheduledComponent) this.argument).zzd();
                // Reposting sends this same runnable, so the thread check runs again wherever
                // zzl() runs it.
                if (ThreadChecks.isMainThread()) {
                    ((ScheduledComponent) this.argument).zzl().post(this);
                } else {
                    // Reading and clearing before executing means a second run for the same
                    // schedule finds zero and does nothing. For example, scheduledAt 1500 runs the
                    // task once; the next run reads 0.
                    boolean wasScheduled = ((DelayedTask) this.target).scheduledAt != 0L;
                    ((DelayedTask) this.target).scheduledAt = 0L;
                    if (wasScheduled) {
                        ((DelayedTask) this.target).execute();
                    }
                }
                return;
            }
            // Brings a measurement runtime up on its worker thread. It creates and initializes the
            // platform info, app id info, local store and service client, and checks the component
            // count. It then registers a trigger receiver when supported, settles default consent,
            // checks upload prerequisites and stored app ids, and finally marks measurement
            // initialized in preferences. Later steps read components created earlier in the case,
            // so the order must be kept.
            case 13: {
                MeasurementRuntime runtime = (MeasurementRuntime) this.target;
                InitOptions arg = (InitOptions) this.argument;
                // The runtime's components are built and read here without locks, so the case is
                // pinned to the worker thread and the check throws anywhere else.
                runtime.zzl().checkOnWorkerThread();
                PlatformInfo platformInfo = new PlatformInfo(runtime);
                platformInfo.initializeInfo();
                // Each new component is stored on the runtime only after its own initialization
                // call, so later steps read initialized instances.
                runtime.platformInfo = platformInfo;
                long configVersion = arg.configVersion;
                com.google.android.gms.measurement.internal.d_2 idInfo = new com.google.android.gms.measurement.internal.d_2(runtime,
                        configVersion);
                idInfo.p();
                runtime.appIdInfo = idInfo;
                LocalStore localStore = new LocalStore(runtime);
                localStore.initialize();
                runtime.localStore = localStore;
                ServiceClient serviceClient = new ServiceClient(runtime);
                serviceClient.initialize();
                runtime.serviceClient = serviceClient;
                // Both monitors are marked ready only after all four components exist.
                runtime.stateMonitor.markReady();
                runtime.configMonitor.markReady();
                com.google.android.gms.measurement.internal.d_2 appIdInfo = runtime.appIdInfo;
                // A second pass throws here. The flag is set only after u() and the counter
                // increment, so a throw from u() leaves it unset.
                if (appIdInfo.b) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                appIdInfo.u();
                // This increment feeds the count compared with expectedComponentCount below.
                appIdInfo.a.initializedComponentCount.incrementAndGet();
                appIdInfo.b = true;
                runtime.zzj().info.logWithValue("App measurement initialized, version", 82001L);
                runtime.zzj().info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                String debugAppId = idInfo.r();
                // The debug hints are logged only when the runtime has no configured app id. Which
                // hint appears depends on whether the debug app setting matches the id returned by
                // r().
                if (TextUtils.isEmpty(runtime.configuredAppId)) {
                    if (runtime.getUtils().matchesDebugApp(debugAppId)) {
                        runtime.zzj().info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        runtime.zzj().info.log("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app " + debugAppId);
                    }
                }

                runtime.zzj().debug.log("Debug-level message logging enabled");
                // A mismatch is logged as an error with both counts, but initialization goes on
                // and initialized is still set to true.
                if (runtime.expectedComponentCount != runtime.initializedComponentCount.get()) {
                    runtime.zzj().error.logWithValues("Not all components initialized", runtime.expectedComponentCount,
                            runtime.initializedComponentCount.get());
                }

                runtime.initialized = true;
                // target is read into runtime again; it is the same object. The second half of the
                // case continues on it, using the options' init parameters.
                runtime = (MeasurementRuntime) this.target;
                zzdd initParams = ((InitOptions) this.argument).initParams;
                runtime.zzl().checkOnWorkerThread();
                // Registration needs all three: the zzpg flag, the TRIGGERS feature and the
                // support check on the utils.
                if (zzpg.zza() && runtime.config.isEnabled(FeatureFlags.TRIGGERS) && runtime.getUtils().supportsTriggers()) {
                    MeasurementUtils utils = runtime.getUtils();
                    utils.checkOnWorkerThread();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.google.android.gms.measurement.TRIGGERS_AVAILABLE");
                    MeasurementRuntime receiverRuntime = utils.runtime;
                    TriggerReceiver receiver = new TriggerReceiver(receiverRuntime);
                    Context context = utils.runtime.context;
                    // The five-argument registerReceiver with flags exists only from Android O on,
                    // so older releases fall back to the four-argument form.
                    if (VersionChecks.isAtLeastT()) {
                        context.registerReceiver(receiver, filter, null, null, 2);
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                        context.registerReceiver(receiver, filter, null, null, 2);
                    else
                        context.registerReceiver(receiver, filter, null, null);
                    utils.zzj().debug.log("Registered app receiver");
                }

                // Default consent is chosen in order. Manifest flags for ad or analytics storage
                // win when canSetConsent(-10) is true. Otherwise, with an app id from s() and a
                // stored source of 0, 10, 30 or 40, a setting with null values and source -10 goes
                // to v() at once. Otherwise, with no app id, the init parameters' zzg value is
                // parsed at source 30 and kept only if r() accepts it.
                com.google.android.gms.measurement.internal.g_2 consent = runtime.getPreferences().getConsentSettings();
                int consentSource = consent.b;
                Boolean adStorage = runtime.config.getBooleanFlag("google_analytics_default_allow_ad_storage");
                Boolean analyticsStorage = runtime.config.getBooleanFlag("google_analytics_default_allow_analytics_storage");
                com.google.android.gms.measurement.internal.g_2 defaultConsent;
                // For example, adStorage true, analyticsStorage null and canSetConsent(-10) true
                // give a setting built from (true, null, -10).
                if ((adStorage != null || analyticsStorage != null) && runtime.getPreferences().canSetConsent(-10)) {
                    defaultConsent = new com.google.android.gms.measurement.internal.g_2(adStorage, analyticsStorage, -10);
                } else {
                    // v() is called right here and defaultConsent stays null, so the block below
                    // does not call v() a second time and u() receives the stored settings.
                    if (!TextUtils.isEmpty(runtime.getAppIdInfo().s()) && (consentSource == 0 || consentSource == 30 || consentSource == 10 || consentSource == 30 || consentSource == 30 || consentSource == 40)) {
                        runtime.getFacade().v(new com.google.android.gms.measurement.internal.g_2(null, null, -10), runtime.startTime);
                        defaultConsent = null;
                    } else if (TextUtils.isEmpty(runtime.getAppIdInfo().s()) && initParams != null && initParams.zzg != null && runtime.getPreferences().canSetConsent(30)) {
                        defaultConsent = com.google.android.gms.measurement.internal.g_2.a(initParams.zzg, 30);
                        if (!defaultConsent.r()) {
                            defaultConsent = null;
                        }
                    } else {
                        defaultConsent = null;
                    }
                }

                // A chosen default is applied with the runtime's start time and also replaces
                // consent, so u() below receives it instead of the stored settings.
                if (defaultConsent != null) {
                    runtime.getFacade().v(defaultConsent, runtime.startTime);
                    consent = defaultConsent;
                }

                runtime.getFacade().u(consent);
                // DMA consent has the same shape, but each update is posted to the facade's zzl()
                // as a ConsentUpdateTask rather than applied inline. First comes a manifest ad
                // user data flag at -10 when g_2.f accepts it. If an app id exists and the stored
                // source is 0 or 30, a setting with null values at -10 follows. Otherwise, with no
                // app id, the init parameters are used at source 30.
                if (zznp.zza() && runtime.config.isEnabled(FeatureFlags.DMA_CONSENT)) {
                    int dmaSource = runtime.getPreferences().getDmaConsent().a;
                    Boolean adUserData = runtime.config.getBooleanFlag("google_analytics_default_allow_ad_user_data");
                    Scheduler scheduler;
                    ConsentUpdateTask updateTask;
                    if (adUserData != null && com.google.android.gms.measurement.internal.g_2.f(-10, dmaSource)) {
                        com.google.android.gms.measurement.internal.h_2 facade = runtime.getFacade();
                        com.google.android.gms.measurement.internal.c_2 dmaConsent = new com.google.android.gms.measurement.internal.c_2(adUserData,
                                -10, null, null);
                        scheduler = facade.zzl();
                        updateTask = new ConsentUpdateTask(facade, dmaConsent);
                        scheduler.post(updateTask);
                    } else if (TextUtils.isEmpty(runtime.getAppIdInfo().s()) || dmaSource != 0 && dmaSource != 30) {
                        if (TextUtils.isEmpty(runtime.getAppIdInfo().s()) && initParams != null && initParams.zzg != null
                                && com.google.android.gms.measurement.internal.g_2.f(30, dmaSource)) {
                            com.google.android.gms.measurement.internal.c_2 dmaConsent = com.google.android.gms.measurement.internal.c_2.a(initParams.zzg,
                                    30);
                            if (dmaConsent.d()) {
                                com.google.android.gms.measurement.internal.h_2 facade = runtime.getFacade();
                                facade.zzl().post(new ConsentUpdateTask(facade, dmaConsent));
                            }
                        }

                        // The user property is set only when no personalized ads value is stored,
                        // so an earlier stored value is kept.
                        if (TextUtils.isEmpty(runtime.getAppIdInfo().s()) && initParams != null && initParams.zzg != null && runtime.getPreferences().personalizedAds.get() == null) {
                            Boolean allowPersonalizedAds = com.google.android.gms.measurement.internal.c_2.c(initParams.zzg);
                            if (allowPersonalizedAds != null) {
                                runtime.getFacade().F(initParams.zze, "allow_personalized_ads", allowPersonalizedAds.toString(), false);
                            }
                        }
                    } else {
                        com.google.android.gms.measurement.internal.h_2 facade = runtime.getFacade();
                        com.google.android.gms.measurement.internal.c_2 dmaConsent = new com.google.android.gms.measurement.internal.c_2((Boolean) null,
                                -10, (Boolean) null, (String) null);
                        scheduler = facade.zzl();
                        updateTask = new ConsentUpdateTask(facade, dmaConsent);
                        scheduler.post(updateTask);
                    }
                }

                // First open time is written only while it is still 0, so later runs keep the
                // first recorded time.
                if (runtime.getPreferences().firstOpenTime.get() == 0L) {
                    runtime.zzj().verbose.logWithValue("Persisting first open", runtime.startTime);
                    runtime.getPreferences().firstOpenTime.set(runtime.startTime);
                }

                ConsentMonitor consentMonitor = runtime.getFacade().n;
                // A pending ad personalization entry that has also expired is cleared from
                // preferences.
                if (consentMonitor.isPending() && consentMonitor.isExpired()) {
                    consentMonitor.runtime.getPreferences().adPersonalizationPending.set(null);
                }

                // The labeled block lets the app id checks skip the rest of upload setup with
                // break uploadSetup, while the trigger start and the final flag below still run.
                uploadSetup: {
                    // When uploads are not possible, each missing prerequisite is logged as an
                    // error, but only if measurement is enabled. Nothing here stops the case,
                    // which still runs to the final flag.
                    if (!runtime.canUpload()) {
                        if (runtime.isEnabled()) {
                            if (!runtime.getUtils().hasPermission("android.permission.INTERNET")) {
                                runtime.zzj().error.log("App is missing INTERNET permission");
                            }

                            if (!runtime.getUtils().hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                                runtime.zzj().error.log("App is missing ACCESS_NETWORK_STATE permission");
                            }

                            // Receiver and service registration are checked only outside instant
                            // apps and when isServiceSide() is false.
                            if (!ViewUtils.isInstantApp(runtime.context) && !runtime.config.isServiceSide()) {
                                if (!MeasurementChecks.isReceiverEnabled(runtime.context)) {
                                    runtime.zzj().error.log("AppMeasurementReceiver not registered/enabled");
                                }

                                if (!MeasurementChecks.isServiceEnabled(runtime.context)) {
                                    runtime.zzj().error.log("AppMeasurementService not registered/enabled");
                                }
                            }

                            runtime.zzj().error.log("Uploading is not possible. App measurement disabled");
                        }
                    } else {
                        // appIdCheck is left early when s() is empty and m is still empty after
                        // o(). Otherwise the stored ids are compared with the current ones and
                        // then overwritten.
                        appIdCheck: {
                            if (TextUtils.isEmpty(runtime.getAppIdInfo().s())) {
                                com.google.android.gms.measurement.internal.d_2 appIds = runtime.getAppIdInfo();
                                appIds.o();
                                if (TextUtils.isEmpty(appIds.m)) {
                                    break appIdCheck;
                                }
                            }

                            runtime.getUtils();
                            String gmpAppId = runtime.getAppIdInfo().s();
                            MeasurementPreferences preferences = runtime.getPreferences();
                            preferences.checkOnWorkerThread();
                            String storedGmpAppId = preferences.getSharedPreferences().getString("gmp_app_id", null);
                            com.google.android.gms.measurement.internal.d_2 appIds = runtime.getAppIdInfo();
                            appIds.o();
                            String admobAppId = appIds.m;
                            MeasurementPreferences admobPreferences = runtime.getPreferences();
                            admobPreferences.checkOnWorkerThread();
                            // When the ids differ from the stored pair, preferences are cleared
                            // except for the measurement-enabled value, which is written back.
                            // Local data and service client data are then reset, the service
                            // client reconnects, first open time restarts at the runtime's start
                            // time and the app instance id is cleared.
                            if (MeasurementChecks.appIdsChanged(gmpAppId, storedGmpAppId, admobAppId, admobPreferences.getSharedPreferences().getString("admob_app_id", null))) {
                                runtime.zzj().info.log("Rechecking which service to use due to a GMP App Id change");
                                MeasurementPreferences resetPreferences = runtime.getPreferences();
                                resetPreferences.checkOnWorkerThread();
                                // Read before clear() so it can be restored. A null value is not
                                // written back.
                                Boolean measurementEnabled = resetPreferences.getMeasurementEnabled();
                                SharedPreferences.Editor editor = resetPreferences.getSharedPreferences().edit();
                                editor.clear();
                                editor.apply();
                                if (measurementEnabled != null) {
                                    resetPreferences.setMeasurementEnabled(measurementEnabled);
                                }

                                MeasurementRuntime.checkComponent(runtime.localStore);
                                runtime.localStore.reset();
                                runtime.serviceClient.clearLocalData();
                                runtime.serviceClient.reconnect();
                                runtime.getPreferences().firstOpenTime.set(runtime.startTime);
                                runtime.getPreferences().appInstanceId.set(null);
                            }

                            // The current ids are saved each time this block runs, so the next
                            // start compares against them.
                            MeasurementPreferences gmpPreferences = runtime.getPreferences();
                            String currentGmpAppId = runtime.getAppIdInfo().s();
                            gmpPreferences.checkOnWorkerThread();
                            SharedPreferences.Editor editor = gmpPreferences.getSharedPreferences().edit();
                            editor.putString("gmp_app_id", currentGmpAppId);
                            editor.apply();
                            MeasurementPreferences admobIdPreferences = runtime.getPreferences();
                            com.google.android.gms.measurement.internal.d_2 currentIds = runtime.getAppIdInfo();
                            currentIds.o();
                            String currentAdmobAppId = currentIds.m;
                            admobIdPreferences.checkOnWorkerThread();
                            SharedPreferences.Editor admobEditor = admobIdPreferences.getSharedPreferences().edit();
                            admobEditor.putString("admob_app_id", currentAdmobAppId);
                            admobEditor.apply();
                        }

                        // Without analytics storage consent, the stored app instance id is dropped
                        // before it is copied into the facade.
                        if (!runtime.getPreferences().getConsentSettings().g(com.google.android.gms.measurement.internal.g_2.a_2.ANALYTICS_STORAGE)) {
                            runtime.getPreferences().appInstanceId.set(null);
                        }

                        com.google.android.gms.measurement.internal.h_2 facade = runtime.getFacade();
                        String appInstanceId = runtime.getPreferences().appInstanceId.get();
                        facade.g.set(appInstanceId);
                        // Stored feature rollouts are cleared when the remote config class cannot
                        // be loaded through the app's class loader.
                        if (zznv.zza() && runtime.config.isEnabled(FeatureFlags.REMOTE_CONFIG_ROLLOUTS)) {
                            MeasurementUtils utils = runtime.getUtils();
                            Objects.requireNonNull(utils);
                            boolean remoteConfigPresent = false;

                            // Presence is tested by loading the class. ClassNotFoundException only
                            // leaves the flag false.
                            try {
                                utils.runtime.context.getClassLoader().loadClass("com.google.firebase.remoteconfig.FirebaseRemoteConfig");
                                remoteConfigPresent = true;
                            } catch (ClassNotFoundException e) {
                            }

                            if (!remoteConfigPresent && !TextUtils.isEmpty(runtime.getPreferences().featureRollouts.get())) {
                                runtime.zzj().warning.log("Remote config removed with active feature rollouts");
                                runtime.getPreferences().featureRollouts.set(null);
                            }
                        }

                        // Same app id test as above. With no id of either kind, the remaining
                        // upload steps are skipped.
                        if (TextUtils.isEmpty(runtime.getAppIdInfo().s())) {
                            com.google.android.gms.measurement.internal.d_2 appIds = runtime.getAppIdInfo();
                            appIds.o();
                            if (TextUtils.isEmpty(appIds.m)) {
                                break uploadSetup;
                            }
                        }

                        boolean measurementEnabled = runtime.isEnabled();
                        SharedPreferences sharedPreferences = runtime.getPreferences().sharedPreferences;
                        // The deferred collection setting is written only if neither preferences
                        // nor config already holds one, and a null SharedPreferences counts as not
                        // holding it. The value is the opposite of isEnabled(), so enabled
                        // measurement writes false.
                        if ((sharedPreferences == null ? true : !sharedPreferences.contains("deferred_analytics_collection")) && !runtime.config.hasDeferredSetting()) {
                            runtime.getPreferences().setDeferredCollection(!measurementEnabled);
                        }

                        if (measurementEnabled) {
                            runtime.getFacade().J();
                        }

                        // Starts the session timer and requests an app instance id into a fresh
                        // AtomicReference whose value is not read here.
                        runtime.getLifecycleMonitor().sessionTimer.start();
                        runtime.getServiceClient().requestAppInstanceId(new AtomicReference<>());
                        ServiceClient client = runtime.getServiceClient();
                        Bundle bundle = runtime.getPreferences().defaultEventParameters.get();
                        client.checkOnWorkerThread();
                        client.checkInitialized();
                        // App metadata is built with false and sent, together with the stored
                        // default event parameters, through runOnService.
                        zzo appMetadata = client.buildAppMetadata(false);
                        client.runOnService(new DefaultParamsTask(client, appMetadata, bundle));
                    }
                }

                // Same three conditions as the receiver registration. The facade task, built with
                // 0, then runs on a new plain thread rather than the worker.
                if (zzpg.zza() && runtime.config.isEnabled(FeatureFlags.TRIGGERS) && runtime.getUtils().supportsTriggers()) {
                    com.google.android.gms.measurement.internal.h_2 triggerFacade = runtime.getFacade();
                    Objects.requireNonNull(triggerFacade);
                    FacadeTask facadeTask = new FacadeTask(triggerFacade, 0);
                    new Thread(facadeTask).start();
                }

                // Set last, so it becomes true only after every earlier step of the case ran
                // without throwing.
                runtime.getPreferences().measurementInitialized.set(true);
                return;
            }
            // Stores the new value in the id info's p field and calls t() only when a previous
            // non-null value differs from it. A first value, or the same value again, makes no
            // call. For example, "x" then "y" calls t(), while null then "y" does not.
            case 14: {
                RuntimeComponent arg = (com.google.android.gms.measurement.internal.h_2) this.argument;
                String appId = (String) this.target;
                com.google.android.gms.measurement.internal.d_2 idInfo = arg.getIdInfo();
                String previous = idInfo.p;
                boolean changed = previous != null && !previous.equals(appId);
                idInfo.p = appId;
                if (changed) {
                    arg.getIdInfo().t();
                }
                return;
            }
            // Answers a session id request. When the zzpr flag and the SESSION_ID feature are on,
            // q() holds on the consent settings, the session has not expired and the stored id is
            // non-zero, that id goes back to the receiver. In every other case the receiver gets
            // zza(null).
            case 15: {
                MeasurementUtils utils = ((com.google.android.gms.measurement.internal.h_2) this.target).n();
                Long sessionId;
                if (zzpr.zza() && utils.runtime.config.isEnabled(FeatureFlags.SESSION_ID)) {
                    if (!utils.getPreferences().getConsentSettings().q()) {
                        utils.zzj().notice.log("Analytics storage consent denied; will not get session id");
                        sessionId = null;
                    } else if (!utils.getPreferences().isSessionExpired(utils.runtime.clock.currentTimeMillis()) && utils.getPreferences().sessionId.get() != 0L) {
                        sessionId = utils.getPreferences().sessionId.get();
                    } else {
                        sessionId = null;
                    }
                } else {
                    utils.zzj().notice.log("getSessionId has been disabled.");
                    sessionId = null;
                }

                if (sessionId != null) {
                    ((com.google.android.gms.measurement.internal.h_2) this.target).a.getUtils().returnLong((zzcv) this.argument, sessionId);
                } else {
                    // A RemoteException from the receiver is logged and not rethrown.
                    try {
                        ((zzcv) this.argument).zza(null);
                    } catch (RemoteException e) {
                        ((com.google.android.gms.measurement.internal.h_2) this.target).a.zzj().error.logWithValue("getSessionId failed with exception", e);
                    }
                }
                return;
            }
            // Finishes a connection under the connector's lock. connecting is cleared first, and
            // the service is installed only when the client is not already connected; then the
            // idle timer is reset and queued tasks are sent. If the client is already connected,
            // the new service is ignored.
            case 16:
                synchronized ((ServiceConnector) this.target) {
                    ((ServiceConnector) this.target).connecting = false;
                    if (!((ServiceConnector) this.target).client.isConnected()) {
                        ((ServiceConnector) this.target).client.zzj().debug.log("Connected to remote service");
                        ServiceClient client = ((ServiceConnector) this.target).client;
                        MeasurementService arg = (MeasurementService) this.argument;
                        client.checkOnWorkerThread();
                        Objects.requireNonNull(arg, "null reference");
                        // The service is set before sendQueuedTasks, so queued work runs against
                        // it.
                        client.service = arg;
                        client.resetIdleTimer();
                        client.sendQueuedTasks();
                    }
                }
                return;
            // Adds the runnable to the list p, creating the list on first use, between the S() and
            // U() calls. The list is touched only after the worker thread check.
            case 17: {
                ((com.google.android.gms.measurement.internal.j_2) this.argument).S();
                com.google.android.gms.measurement.internal.j_2 arg = (com.google.android.gms.measurement.internal.j_2) this.argument;
                Runnable runnable = (Runnable) this.target;
                arg.zzl().checkOnWorkerThread();
                if (arg.p == null) {
                    arg.p = new ArrayList<>();
                }

                arg.p.add(runnable);
                ((com.google.android.gms.measurement.internal.j_2) this.argument).U();
                return;
            }
            // Builds the upload service's components in a fixed order: network monitor, local
            // database, upload state store, audience evaluator, config store, event uploader and
            // upload monitor. It logs when the counters r and s differ and sets m, then cleans up,
            // records the first run time once and calls z().
            case 18: {
                com.google.android.gms.measurement.internal.j_2 service = (com.google.android.gms.measurement.internal.j_2) this.target;
                UploadConfig arg = (UploadConfig) this.argument;
                service.zzl().checkOnWorkerThread();
                service.k = new NetworkMonitor(service);
                LocalDatabase database = new LocalDatabase(service);
                database.initializeComponent();
                service.c = database;
                UploadPolicy policy = service.L();
                com.google.android.gms.measurement.internal.e_2 appMeasurement = service.a;
                // The policy's owner comes from a and must be non-null, or requireNonNull throws
                // before any later component is built.
                Objects.requireNonNull(appMeasurement, "null reference");
                policy.owner = appMeasurement;
                UploadStateStore stateStore = new UploadStateStore(service);
                stateStore.initializeComponent();
                service.i = stateStore;
                AudienceEvaluator audienceEvaluator = new AudienceEvaluator(service);
                audienceEvaluator.initializeComponent();
                service.f = audienceEvaluator;
                ConfigStore configStore = new ConfigStore(service);
                configStore.initializeComponent();
                service.h = configStore;
                EventUploader eventUploader = new EventUploader(service);
                eventUploader.initializeComponent();
                service.e = eventUploader;
                service.d = new UploadMonitor(service);
                // A mismatch is only logged; initialization still completes.
                if (service.r != service.s) {
                    service.zzj().error.logWithValues("Not all upload components initialized", service.r, service.s);
                }

                service.m = true;
                service = (com.google.android.gms.measurement.internal.j_2) this.target;
                service.zzl().checkOnWorkerThread();
                service.N().cleanUp();
                // The first run time is recorded only while it is still 0.
                if (service.i.firstRunTime.get() == 0L) {
                    service.i.firstRunTime.set(service.zzb().currentTimeMillis());
                }

                service.z();
                return;
            }
            // Sends the app identifier back to the receiver as a string through the utils'
            // returnString.
            case 19: {
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.target;
                zzcv receiver = (zzcv) this.argument;
                dynamiteService.b.getUtils().returnString(receiver, dynamiteService.b.getAppIdentifier());
                return;
            }
            // Unlike completeContinuation, the whole source task goes to then() rather than its
            // result, and cancellation has no handler of its own. A CancellationException is a
            // RuntimeException, so it lands in the generic catch and is set as an exception on the
            // completion.
            case 20: {
                PendingTask next;
                try {
                    next = (PendingTask) ((ContinuationRunner) this.target).continuation.then((PendingTask) this.argument);
                } catch (TaskExecutionException e) {
                    if (e.getCause() instanceof Exception) {
                        ((ContinuationRunner) this.target).completion.setException((Exception) e.getCause());
                        return;
                    }
                    ((ContinuationRunner) this.target).completion.setException(e);
                    return;
                } catch (Exception e) {
                    ((ContinuationRunner) this.target).completion.setException(e);
                    return;
                }
                // A null result is turned into a failure so the completion does not stay
                // unfinished.
                if (next == null) {
                    NullPointerException e = new NullPointerException("Continuation returned null");
                    ((ContinuationRunner) this.target).completion.setException(e);
                } else {
                    Executor executor = TaskExecutors.DIRECT;
                    next.addSuccessListener(executor, (ContinuationRunner) this.target);
                    next.addFailureListener(executor, (ContinuationRunner) this.target);
                    next.addCanceledListener(executor, (ContinuationRunner) this.target);
                }

                return;
            }
            // Delivers the source task's exception to the failure listener held in callback, under
            // the lock of the delegate object. A null callback makes this a no-op.
            case 21:
                synchronized (((ContinuationBridge) this.target).delegate) {
                    Object callback = ((ContinuationBridge) this.target).callback;
                    if (callback != null) {
                        FailureListener listener = (FailureListener) callback;
                        Exception exception = ((PendingTask) this.argument).getException();
                        // run() throws here if the task carries no exception, so this kind only
                        // works for a failed task.
                        Objects.requireNonNull(exception, "null reference");
                        listener.onFailure(exception);
                    }
                }
                return;
            case 22:
                // The continuation work for kind 22 is in completeContinuation, which applies the
                // bridge's delegate to the task's result.
                completeContinuation();
                return;
            // Drains the job's queued work items. An item whose intent action maps to an entry in
            // d goes to b.a with the extras and an AdManager built from the service, the
            // parameters and the item, and the loop moves on. Items with a null intent or an
            // unmapped action are completed at once. The loop ends when dequeueWork returns null,
            // and any throwable finishes the job.
            default: {
                ConfigurationJobService service = (ConfigurationJobService) this.target;
                JobParameters parameters = (JobParameters) this.argument;
                int jobId = ConfigurationJobService.e;
                Objects.requireNonNull(service);
                try {
                    while (true) {
                        JobWorkItem workItem = parameters.dequeueWork();
                        if (workItem == null) {
                            return;
                        }

                        Intent intent = workItem.getIntent();
                        if (intent != null) {
                            P6 action = service.d.get(intent.getAction());
                            if (action != null) {
                                service.b.a(action, intent.getExtras(), new AdManager(service, parameters, workItem));
                                // This loop does not complete mapped items itself; the item goes
                                // on inside the AdManager.
                                continue;
                            }
                        }

                        parameters.completeWork(workItem);
                    }
                } catch (Throwable throwable) {
                    // Passing true asks the job scheduler to reschedule the job.
                    service.jobFinished(parameters, true);
                }
                return;
            }
        }
    }

    /**
     * Kind 21: delivers the task's exception to the bridge's failure listener.
     */
    public TaskRunnable(ContinuationBridge bridge, PendingTask task) {
        kind = 21;
        target = bridge;
        argument = task;
    }

    /**
     * Kind 22. The tag only selects this overload over the two-argument one, which would build
     * kind 21 for the same bridge and task.
     */
    public TaskRunnable(ContinuationBridge bridge, PendingTask task, ConstructorTag tag) {
        kind = 22;
        target = bridge;
        argument = task;
    }

    /**
     * Kind 3. Here the client goes in argument and the outcome in target.
     */
    public TaskRunnable(com.android.billingclient.api.b_2 client, BillingOutcome outcome) {
        kind = 3;
        argument = client;
        target = outcome;
    }

    /**
     * Kind 0: logs and then reports an empty list to the listener.
     */
    public TaskRunnable(com.android.billingclient.api.b_2 client, DatabaseHelper listener) {
        kind = 0;
        argument = client;
        target = listener;
    }

    /**
     * Kind 2: logs and then reports the list from zzu.zzk() to the listener.
     */
    public TaskRunnable(com.android.billingclient.api.b_2 client, PurchasesListener listener) {
        kind = 2;
        argument = client;
        target = listener;
    }

    /**
     * Kind 1: logs and then completes the acknowledge request.
     */
    public TaskRunnable(com.android.billingclient.api.b_2 client, AcknowledgeRequest request) {
        kind = 1;
        argument = client;
        target = request;
    }

    /**
     * Kind 19: returns the app identifier to the receiver.
     */
    public TaskRunnable(AppMeasurementDynamiteService service, zzcv receiver) {
        kind = 19;
        target = service;
        argument = receiver;
    }

    /**
     * Kind 15. Same facade type as kind 14, but the facade goes in target here.
     */
    public TaskRunnable(com.google.android.gms.measurement.internal.h_2 facade, zzcv receiver) {
        kind = 15;
        target = facade;
        argument = receiver;
    }

    /**
     * Kind 14. The facade goes in argument and the app id in target, the reverse of kind 15.
     */
    public TaskRunnable(com.google.android.gms.measurement.internal.h_2 facade, String appId) {
        kind = 14;
        argument = facade;
        target = appId;
    }

    /**
     * Kind 17: queues the runnable on the service's list.
     */
    public TaskRunnable(com.google.android.gms.measurement.internal.j_2 service, Runnable runnable) {
        kind = 17;
        argument = service;
        target = runnable;
    }

    /**
     * Kind 18: builds and starts the upload components of the service.
     */
    public TaskRunnable(com.google.android.gms.measurement.internal.j_2 service, UploadConfig config) {
        kind = 18;
        target = service;
        argument = config;
    }

    /**
     * Kind 23 has no case of its own and runs the default branch, which drains the job's work
     * items.
     */
    public TaskRunnable(ConfigurationJobService service, JobParameters parameters) {
        kind = 23;
        target = service;
        argument = parameters;
    }

    /**
     * Kind 8: loads the request into the ad view.
     */
    public TaskRunnable(AdViewHolder adView, AdRequestWrapper request) {
        kind = 8;
        argument = adView;
        target = request;
    }

    /**
     * Kind 9: finishes the connection from the binder, which may be null.
     */
    public TaskRunnable(ServiceConnectionState connection, IBinder serviceBinder) {
        kind = 9;
        argument = connection;
        target = serviceBinder;
    }

    /**
     * Kind 4: adds the unwrapped view to the host's container.
     */
    public TaskRunnable(AdOverlayHost host, WrappedObject wrapped) {
        kind = 4;
        argument = host;
        target = wrapped;
    }

    /**
     * Kind 5: initializes under the initializer's lock.
     */
    public TaskRunnable(AdInitializer initializer, Context context) {
        kind = 5;
        argument = initializer;
        target = context;
    }

    /**
     * Kind 11: transforms the result and posts the outcome to the handler.
     */
    public TaskRunnable(ResultTransformer transformer, ApiResult result) {
        kind = 11;
        target = transformer;
        argument = result;
    }

    /**
     * Kind 6: sets the overlay window's background.
     */
    public TaskRunnable(OverlayController controller, Drawable background) {
        kind = 6;
        argument = controller;
        target = background;
    }

    /**
     * Kind 7: reads only the first element of the array.
     */
    public TaskRunnable(SignalCollector collector, zzdpj[] signalArray) {
        kind = 7;
        argument = collector;
        target = signalArray;
    }

    /**
     * Kind 12. The task goes in target and the component in argument, the component supplying the
     * thread checks.
     */
    public TaskRunnable(DelayedTask task, ScheduledComponent component) {
        kind = 12;
        target = task;
        argument = component;
    }

    /**
     * Kind 13: runs the full measurement start-up for the runtime.
     */
    public TaskRunnable(MeasurementRuntime runtime, InitOptions options) {
        kind = 13;
        target = runtime;
        argument = options;
    }

    /**
     * Kind 16: installs the service on the connector's client if it is not already connected.
     */
    public TaskRunnable(ServiceConnector connector, MeasurementService service) {
        kind = 16;
        target = connector;
        argument = service;
    }
}
