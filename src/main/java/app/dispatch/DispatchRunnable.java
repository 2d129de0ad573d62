/*
 * Packs many unrelated deferred jobs into one Runnable so they can be posted to an executor or
 * handler: each constructor records a kind number and two Object references, and run() switches on
 * that number, casts target and payload back to the types that constructor took, and does the
 * matching job. The jobs cover billing listener replies and timeouts, ads start-up, ad loading and
 * click pings, IPC request timeouts, listener notification, sign-in results, measurement service
 * calls and task continuations. Each constructor and its run() case must agree on which field
 * holds which object, since a mismatch only shows up as a ClassCastException when the job runs.
 */
package app.dispatch;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.zav;
import com.google.android.gms.internal.ads.zzasj;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.gms.internal.measurement.zzcv;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzad;
import com.google.android.gms.measurement.internal.zzbg;
import com.google.android.gms.measurement.internal.zzmh;
import com.google.android.gms.measurement.internal.zznc;
import com.google.android.gms.measurement.internal.zzo;
import com.google.android.gms.signin.internal.zak;

import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

import adloader.AdLoadRequest;
import adsclient.AdRequestData;
import adsclient.AdsInitializer;
import adsruntime.AdsRuntime;
import apiconfig.ApiDescriptor;
import billinglog.BillingLogger;
import billingutil.BillingLogEntries;
import callbacks.CallbackToken;
import com.google.android.gms.common.internal.Preconditions;

import gmsapi.ClientSignInListener;
import gmsapi.ListenerBox;
import gmsapi.SignInCallback;
import gmsapi.SignInHandler;

import ipc.IpcClient;
import ipc.IpcException;
import ipc.IpcRequest;

import measurement.MeasurementBinder;
import measurement.MeasurementPrefs;
import measurement.MeasurementService;
import measurement.ScreenInfo;
import measurement.ServiceClient;
import measurement.ServiceConnectionHandler;

import signin.SignInApiClient;
import signin.SignInConfig;
import tagging.TaggingJsInterface;

import tasks.CompleteListener;
import tasks.ContinuationRunner;
import tasks.ExecutionWrapperException;
import tasks.ListenerRunner;
import tasks.PendingTask;
import tasks.SuccessListener;
import tasks.TaskImpl;

/**
 * Each kind value from 0 to 23 is set by exactly one constructor and handled by exactly one case
 * in run(), so a new job needs both a constructor and a case with an unused number.
 */
public final class DispatchRunnable implements Runnable {

    // Selects which of the bundled tasks run() performs.
    public final int kind;
    /**
     * For kinds 8 to 11 and 13 to 22 this is the owning handler, client, binder, service or
     * runner, which is the first constructor argument; for the other kinds it is the second
     * constructor argument.
     */
    public Object target;
    /**
     * Holds the first constructor argument for kinds 0 to 7, 12 and 23, and the second one for
     * every other kind.
     */
    public Object payload;
    
    /**
     * Kind 3 runs the initializer's initialize with this context while holding the initializer's
     * lock.
     */
    public DispatchRunnable(AdsInitializer initializer, Context context) {
        this.kind = 3;
        this.payload = initializer;
        this.target = context;
    }
    
    /**
     * Kind 2 is a timeout guard: when run, it cancels the future if it is still pending and then
     * runs timeoutRunnable if that is not null.
     */
    public DispatchRunnable(Future future, Runnable timeoutRunnable) {
        this.kind = 2;
        this.payload = future;
        this.target = timeoutRunnable;
    }
    
    /**
     * Kind 1 answers the price change listener with the fixed status g_2.m after logging it
     * through the client's f logger.
     */
    public DispatchRunnable(com.android.billingclient.api.b_2 billingClientImpl, PriceChangeListener priceChangeListener) {
        this.kind = 1;
        this.payload = billingClientImpl;
        this.target = priceChangeListener;
    }
    
    /**
     * Kind 0 answers the in-app message listener with the same fixed status, logged with a
     * different second code than kind 1.
     */
    public DispatchRunnable(com.android.billingclient.api.b_2 billingClientImpl, GameSettings inAppMessageListener) {
        this.kind = 0;
        this.payload = billingClientImpl;
        this.target = inAppMessageListener;
    }
    
    /**
     * Kind 5 builds an ad request from the request's context and this data and hands it to the
     * request's loader.
     */
    public DispatchRunnable(AdLoadRequest adLoadRequest, AdRequestData adRequestData) {
        this.kind = 5;
        this.payload = adLoadRequest;
        this.target = adRequestData;
    }
    
    /**
     * Kind 4 pings the click URL, with click signals added when that succeeds.
     */
    public DispatchRunnable(TaggingJsInterface taggingInterface, String url) {
        this.kind = 4;
        this.payload = taggingInterface;
        this.target = url;
    }

    /**
     * Kind 6 acts as a timeout for request; only the request's id is read, so it has an effect
     * only if that id is still pending on the client.
     */
    public DispatchRunnable(IpcClient messengerIpcClient, IpcRequest request) {
        this.kind = 6;
        this.payload = messengerIpcClient;
        this.target = request;
    }

    /**
     * Kind 7 passes the box's current listener to the notifier, or reports failure when the box
     * holds none.
     */
    public DispatchRunnable(ListenerBox listenerBox, ListenerBox.Notifier notifier) {
        this.kind = 7;
        this.payload = listenerBox;
        this.target = notifier;
    }

    /**
     * Kind 8 stores the coordinator in target and the response in payload, and finishes sign-in
     * from that response.
     */
    public DispatchRunnable(SignInHandler signInCoordinator, zak signInResponse) {
        this.kind = 8;
        this.target = signInCoordinator;
        this.payload = signInResponse;
    }

    /**
     * Kind 9 hands the app metadata to the binder's manager.
     */
    public DispatchRunnable(MeasurementBinder binder, zzo appMetadata) {
        this.kind = 9;
        this.target = binder;
        this.payload = appMetadata;
    }

    public DispatchRunnable(MeasurementBinder binder, zzad conditionalProperty) {
        this.kind = 10;
        this.target = binder;
        this.payload = conditionalProperty;
    }

    public DispatchRunnable(AppMeasurementDynamiteService service, zzcv receiver) {
        this.kind = 11;
        this.target = service;
        this.payload = receiver;
    }

    /**
     * Kind 12 keeps the handler in payload and the URI list in target, unlike kinds 13 to 15,
     * which take the same handler type but store it in target.
     */
    public DispatchRunnable(com.google.android.gms.measurement.internal.h_2 handler, List triggerUris) {
        this.kind = 12;
        this.payload = handler;
        this.target = triggerUris;
    }

    public DispatchRunnable(com.google.android.gms.measurement.internal.h_2 handler, Bundle bundle) {
        this.kind = 13;
        this.target = handler;
        this.payload = bundle;
    }

    /**
     * Kind 16 reports the current screen to the client's bound service.
     */
    public DispatchRunnable(ServiceClient client, ScreenInfo screenInfo) {
        this.kind = 16;
        this.target = client;
        this.payload = screenInfo;
    }

    /**
     * Kind 23 runs callable and completes task with its result or its failure.
     */
    public DispatchRunnable(TaskImpl task, Callable callable) {
        this.kind = 23;
        this.payload = task;
        this.target = callable;
    }

    public DispatchRunnable(ServiceClient client, zzo appMetadata) {
        this.kind = 17;
        this.target = client;
        this.payload = appMetadata;
    }

    /**
     * Kind 18 installs a newly connected service on the handler's client.
     */
    public DispatchRunnable(ServiceConnectionHandler handler, MeasurementService service) {

        this.kind = 18;
        this.target = handler;
        this.payload = service;
    }

    /**
     * Kind 19 reports the loss of the named component to the handler's client.
     */
    public DispatchRunnable(ServiceConnectionHandler handler, ComponentName componentName) {
        this.kind = 19;
        this.target = handler;
        this.payload = componentName;
    }

    /**
     * Kind 20 applies the runner's continuation to the finished task and completes the runner's
     * result task.
     */
    public DispatchRunnable(ContinuationRunner runner, PendingTask task) {
        this.kind = 20;
        this.target = runner;
        this.payload = task;
    }

    public DispatchRunnable(ListenerRunner runner, PendingTask task) {
        this.kind = 21;
        this.target = runner;
        this.payload = task;
    }

    /**
     * Kind 22 delivers the task's result to the runner's SuccessListener through notifySuccess.
     */
    public DispatchRunnable(ListenerRunner runner, PendingTask task, CallbackToken token) {
        this.kind = 22;
        this.target = runner;
        this.payload = task;
    }
    
    public DispatchRunnable(com.google.android.gms.measurement.internal.h_2 handler, com.google.android.gms.measurement.internal.c_2 consent) {
        this.kind = 15;
        this.target = handler;
        this.payload = consent;
    }
    
    public DispatchRunnable(com.google.android.gms.measurement.internal.h_2 handler, Boolean enabled) {
        this.kind = 14;
        this.target = handler;
        this.payload = enabled;
    }

    /**
     * Checks and calls the listener while holding the runner's lock, so the null check and the
     * call see the same listener as long as other code changes it under that lock; a null listener
     * drops the result. The same field is cast to CompleteListener for kind 21, so the runner must
     * hold the listener type matching the kind posted.
     */
    private void notifySuccess() {
        synchronized (((ListenerRunner) this.target).lock) {
            Object successListener = ((ListenerRunner) this.target).listener;
            if (successListener != null) {
                ((SuccessListener) successListener).onSuccess(((PendingTask) this.payload).getResult());
            }
        }
    }

    /**
     * Each case reads only the two references its constructor set; exceptions not caught inside a
     * case propagate to whoever runs this Runnable.
     */
    @Override
    public final void run() { 
        switch (this.kind) {
            // The worker-thread and initialization checks run before any metadata is built, and
            // the receiver goes into a ServiceCallRunnable, together with metadata created here
            // with argument false, which runWhenConnected runs once the client allows it.
            case 11:
                final ServiceClient serviceClient = ((AppMeasurementDynamiteService) this.target).b.s();
                zzcv receiver = (zzcv) this.payload;
                serviceClient.checkOnWorkerThread();
                serviceClient.checkInitialized();
                final zzo appMetadata = serviceClient.createAppMetadata(false);
                serviceClient.runWhenConnected(new ServiceCallRunnable(serviceClient, appMetadata, receiver));
                break;
            // Calls the runner's CompleteListener with the finished task while holding the
            // runner's lock; the break inside the synchronized block releases the lock on the way
            // out, and a null listener makes this a no-op.
            case 21:
                synchronized (((ListenerRunner) this.target).lock) {
                    if (((ListenerRunner) this.target).listener != null) {
                        ((CompleteListener) ((ListenerRunner) this.target).listener).onComplete((PendingTask) this.payload);
                    }
                    break;
                }
            case 22:
                notifySuccess();
                break;
            // Without a bound service, the screen report is only logged as failed and dropped, not
            // queued.
            case 16:
                final MeasurementService screenService = ((ServiceClient) this.target).service;
                if (screenService == null) {
                    ((ServiceClient) this.target).zzj().f.a("Failed to send current screen to service");
                    break;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    final ScreenInfo screenInfo = (ScreenInfo) this.payload;
                    String screenName;
                    String screenClass;
                    long instanceId;
                    // A null ScreenInfo still produces a call, with null name and class and an
                    // instance id of 0.
                    if (screenInfo == null) {
                        screenName = null;
                        screenClass = null;
                        instanceId = 0L;
                    }
                    else {
                        instanceId = screenInfo.instanceId;
                        screenName = screenInfo.screenName;
                        screenClass = ((ScreenInfo) this.payload).screenClass;
                    }
                    // onServiceActive runs only after setCurrentScreen returned without a
                    // RemoteException; on failure the error is logged instead.
                    screenService.setCurrentScreen(instanceId, screenName, screenClass, ((ServiceClient) this.target).host.context.getPackageName());
                    ((ServiceClient) this.target).onServiceActive();
                }
                catch (RemoteException screenError) {
                    ((ServiceClient) this.target).zzj().f.b("Failed to send current screen to the service", screenError);
                }
                break;
            // Completes the result task once: a cancelled input cancels it, a thrown exception
            // fails it, and otherwise the continuation's return value becomes its result.
            case 20:
                if (((PendingTask) this.payload).isCanceled()) {
                    ((ContinuationRunner) this.target).resultTask.setCanceled();
                }
                else {
                    Object continuationResult;
                    try {
                        continuationResult = ((ContinuationRunner) this.target).continuation.then((PendingTask) this.payload);
                    }
                    catch (ExecutionWrapperException wrapped) {
                        // An ExecutionWrapperException is unwrapped so the result task fails with
                        // the real cause; for example, an IOException inside it becomes the
                        // recorded exception, while a cause that is not an Exception, such as an
                        // Error, leaves the wrapper itself recorded.
                        if (wrapped.getCause() instanceof Exception) {
                            ((ContinuationRunner) this.target).resultTask.setException((Exception) wrapped.getCause());
                        }
                        else {
                            ((ContinuationRunner) this.target).resultTask.setException(wrapped);
                        }
                        // The breaks in the catch blocks skip setResult below, so a failed
                        // continuation never also receives a result.
                        break;
                    }
                    catch (Exception continuationError) {
                        ((ContinuationRunner) this.target).resultTask.setException(continuationError);
                        break;
                    }
                    ((ContinuationRunner) this.target).resultTask.setResult(continuationResult);
                }
                break;
            // Calls S() on the manager first, then chooses j or C by whether the property's d.w2()
            // is null; both branches look up metadata with F by the property's app id and do
            // nothing when F returns null.
            case 10:
                ((MeasurementBinder) this.target).manager.S();
                if (((zzad) this.payload).d.w2() == null) {
                    com.google.android.gms.measurement.internal.j_2 measurementManager = ((MeasurementBinder) this.target).manager;
                    zzad property = (zzad) this.payload;
                    String propertyAppId = property.b;
                    // A conditional property without an app id throws NullPointerException here
                    // rather than being skipped.
                    Objects.requireNonNull(propertyAppId, "null reference");
                    zzo propertyMetadata = measurementManager.F(propertyAppId);
                    if (propertyMetadata != null) {
                        measurementManager.j(property, propertyMetadata);
                    }
                }
                else {
                    com.google.android.gms.measurement.internal.j_2 measurementManager = ((MeasurementBinder) this.target).manager;
                    zzad property = (zzad) this.payload;
                    String propertyAppId = property.b;
                    Objects.requireNonNull(propertyAppId, "null reference");
                    zzo propertyMetadata = measurementManager.F(propertyAppId);
                    if (propertyMetadata != null) {
                        measurementManager.C(property, propertyMetadata);
                    }
                }
                break;
            // Every outcome completes the task: a normal return sets the result, an Exception is
            // recorded as is, and any other Throwable is wrapped in a RuntimeException so
            // setException always receives an Exception.
            case 23:
                try {
                    ((TaskImpl) this.payload).setResult(((Callable<Object>) this.target).call());
                }
                catch (Exception exception) {
                    ((TaskImpl) this.payload).setException(exception);
                }
                catch (Throwable t) {
                    ((TaskImpl) this.payload).setException(new RuntimeException(t));
                }
                break;
            // The handler's client and the disconnected component are passed to the static
            // ServiceClient handler.
            case 19:
                ServiceClient.handleServiceDisconnected(((ServiceConnectionHandler) this.target).client, (ComponentName) this.payload);
                break;
            // Under the handler's lock, the connecting flag is cleared on every path; the passed
            // service is stored, marked active and used to flush queued work only when the client
            // reports it is not connected, and otherwise it is not stored.
            case 18:
                final ServiceConnectionHandler connectionHandler = (ServiceConnectionHandler) this.target;
                final MeasurementService connectedService = (MeasurementService) this.payload;
                synchronized (connectionHandler) {
                    ((ServiceConnectionHandler) this.target).connecting = false;
                    if (!((ServiceConnectionHandler) this.target).client.isConnected()) {
                        ((ServiceConnectionHandler) this.target).client.zzj().n.a("Connected to service");
                        ServiceClient connectedClient = ((ServiceConnectionHandler) this.target).client;
                        connectedClient.checkOnWorkerThread();
                        Objects.requireNonNull(connectedService, "null reference");
                        // The service is assigned before onServiceActive and flushPendingTasks, so
                        // the flushed work finds it set.
                        connectedClient.service = connectedService;
                        connectedClient.onServiceActive();
                        connectedClient.flushPendingTasks();
                    }
                    break;
                }
            // Follows the same pattern as kind 16: with no service the send is logged as failed,
            // and onServiceActive follows only a successful send.
            case 17:
                final MeasurementService enabledService = ((ServiceClient) this.target).service;
                if (enabledService == null) {
                    ((ServiceClient) this.target).zzj().f.a("Failed to send measurementEnabled to service");
                    break;
                }
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    // Null metadata throws NullPointerException, which the RemoteException handler
                    // below does not catch.
                    Objects.requireNonNull((zzo) this.payload, "null reference");
                    enabledService.sendMeasurementEnabled((zzo) this.payload);
                    ((ServiceClient) this.target).onServiceActive();
                }
                catch (RemoteException enabledError) {
                    ((ServiceClient) this.target).zzj().f.b("Failed to send measurementEnabled to the service", enabledError);
                }
                break;
            // The proposed consent is written only when g_2.f, given the proposed and current a
            // values, returns true, and m().w(false) follows that write; otherwise nothing is
            // written and the proposed source is logged as lower precedence.
            case 15:
                MeasurementPrefs prefs = ((com.google.android.gms.measurement.internal.h_2) this.target).d();
                com.google.android.gms.measurement.internal.c_2 proposedConsent = (com.google.android.gms.measurement.internal.c_2) this.payload;
                prefs.checkOnWorkerThread();
                // Works as a flag that becomes 1 once the preference edit has been applied.
                int stored = 0;
                final com.google.android.gms.measurement.internal.c_2 currentConsent = prefs.getConsentSettings();
                if (com.google.android.gms.measurement.internal.g_2.f(proposedConsent.a, currentConsent.a)) {
                    final SharedPreferences.Editor edit = prefs.getPreferences().edit();
                    // Only the proposed consent's b string is saved, under the
                    // dma_consent_settings key; apply() updates the in-memory preferences at once
                    // and writes to disk in the background.
                    edit.putString("dma_consent_settings", proposedConsent.b);
                    edit.apply();
                    stored = 1;
                }
                if (stored != 0) {
                    ((com.google.android.gms.measurement.internal.h_2) this.target).m().w(false);
                    break;
                }
                ((com.google.android.gms.measurement.internal.h_2) this.target).zzj().l.b("Lower precedence consent source ignored, proposed source", ((com.google.android.gms.measurement.internal.c_2) this.payload).a);
                break;
            // Passes the enabled flag to y with a second argument of true.
            case 14:
                ((com.google.android.gms.measurement.internal.h_2) this.target).y((Boolean) this.payload, true);
                break;
            // Builds a conditional user property from the bundle and hands it to m().r(); the
            // bundle must carry a non-empty name and origin and a non-null value, otherwise this
            // throws instead of logging.
            case 13:
                final com.google.android.gms.measurement.internal.h_2 propertyHandler = (com.google.android.gms.measurement.internal.h_2) this.target;
                final Bundle propertyBundle = (Bundle) this.payload;
                propertyHandler.g();
                propertyHandler.o();
                Objects.requireNonNull(propertyBundle, "null reference");
                final String propertyName = propertyBundle.getString("name");
                final String origin = propertyBundle.getString("origin");
                Preconditions.checkNotEmpty(propertyName);
                Preconditions.checkNotEmpty(origin);
                Objects.requireNonNull(propertyBundle.get("value"), "null reference");
                // The a.e() check comes after validation, so an invalid bundle still throws even
                // when this path would only log and drop the property.
                if (!propertyHandler.a.e()) {
                    propertyHandler.zzj().n.a("Conditional property not set since app measurement is disabled");
                    break;
                }
                // Bundle.getLong returns 0 for an absent key, so a missing triggered_timestamp
                // becomes 0.
                final zznc userProperty = new zznc(propertyName, propertyBundle.getLong("triggered_timestamp"), propertyBundle.get("value"), origin);
                zzbg triggeredEvent;
                zzbg timedOutEvent;
                zzbg expiredEvent;
                // The three events share the same app id and origin; if any one of them throws
                // IllegalArgumentException, the whole property is dropped with no log entry.
                try {
                    triggeredEvent = propertyHandler.e().w(propertyBundle.getString("app_id"), propertyBundle.getString("triggered_event_name"), propertyBundle.getBundle("triggered_event_params"), origin, 0L, true);
                    timedOutEvent = propertyHandler.e().w(propertyBundle.getString("app_id"), propertyBundle.getString("timed_out_event_name"), propertyBundle.getBundle("timed_out_event_params"), origin, 0L, true);
                    expiredEvent = propertyHandler.e().w(propertyBundle.getString("app_id"), propertyBundle.getString("expired_event_name"), propertyBundle.getBundle("expired_event_params"), origin, 0L, true);
                }
                catch (IllegalArgumentException ex) {
                    break;
                }
                // Arguments follow the order app id, origin, user property, creation time, false,
                // trigger name, timed-out event, timeout, triggered event, time to live, expired
                // event, so the events are placed by role rather than by the order in which they
                // were built.
                final zzad conditionalProperty = new zzad(propertyBundle.getString("app_id"), origin, userProperty, propertyBundle.getLong("creation_timestamp"), false, propertyBundle.getString("trigger_event_name"), timedOutEvent, propertyBundle.getLong("trigger_timeout"), triggeredEvent, propertyBundle.getLong("time_to_live"), expiredEvent);
                propertyHandler.m().r(conditionalProperty);
                break;
            // Below Android 11, API level 30 (the R constant), the list is ignored; otherwise
            // qualifying URIs are added to N() and M() is called once after the loop.
            case 12:
                final com.google.android.gms.measurement.internal.h_2 triggerHandler = (com.google.android.gms.measurement.internal.h_2) this.payload;
                final List triggerUris = (List) this.target;
                triggerHandler.g();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    final SparseArray<Long> lastTriggerTimes = triggerHandler.d().getTriggerTimestamps();
                    for (final zzmh triggerUri : (List<zzmh>) triggerUris) {
                        // A URI is added when its d key has no stored time or the stored time is
                        // strictly less than its c_5; for example, with 100 stored for key 3, a
                        // URI with d 3 and c_5 150 is added, while one with c_5 100 is skipped.
                        if (!lastTriggerTimes.contains(triggerUri.d) || lastTriggerTimes.get(triggerUri.d).longValue() < triggerUri.c_5) {
                            triggerHandler.N().add(triggerUri);
                        }
                    }
                    triggerHandler.M();
                    break;
                }
                break;
            // Calls S() on the manager before I() with the app metadata, the same first step as
            // kind 10.
            case 9:
                ((MeasurementBinder) this.target).manager.S();
                ((MeasurementBinder) this.target).manager.I((zzo) this.payload);
                break;
            // The outer result is tested with x2(); if it passes, the resolve-account result
            // replaces it and is tested the same way, and a failure at either level goes to
            // onSignInFailed with that result. The sign-in client is disconnected on every path.
            case 8:
                SignInHandler signInHandler = (SignInHandler) this.target;
                zak signInResponse = (zak) this.payload;
                ApiDescriptor.ClientBuilder<? extends SignInApiClient, SignInConfig> clientBuilder = SignInHandler.clientBuilder;
                ConnectionResult connectionResult = signInResponse.c_5;
                if (connectionResult.x2()) {
                    zav resolveAccountResponse = signInResponse.d;
                    Objects.requireNonNull(resolveAccountResponse, "null reference");
                    connectionResult = resolveAccountResponse.d;
                    if (!connectionResult.x2()) {
                        String resultText = String.valueOf(connectionResult);
                        Exception failure = new Exception();
                        // Log.wtf records the inner failure, with a new Exception for its stack
                        // trace, before the listener is told.
                        Log.wtf("SignInCoordinator", "Sign-in succeeded with resolve account failure: ".concat(resultText), failure);
                        ((ClientSignInListener) signInHandler.callback).onSignInFailed(connectionResult);
                    } else {
                        SignInCallback callback = signInHandler.callback;
                        com.google.android.gms.common.internal.b_2 accountAccessor = resolveAccountResponse.w2();
                        Set<Scope> scopes = signInHandler.scopes;
                        ClientSignInListener signInListener = (ClientSignInListener) callback;
                        // When both the account accessor and the scopes are present they are
                        // stored on the listener, and getRemoteService is called now only if the
                        // listener is already connected; otherwise they are only stored.
                        if (accountAccessor != null && scopes != null) {
                            signInListener.accountAccessor = accountAccessor;
                            signInListener.scopes = scopes;
                            if (signInListener.connected) {
                                signInListener.client.getRemoteService(accountAccessor, scopes);
                            }
                        } else {
                            // If either value is missing, the listener receives a failure built
                            // from ConnectionResult(4) after the Log.wtf entry.
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            signInListener.onSignInFailed(new ConnectionResult(4));
                        }
                    }
                } else {
                    ((ClientSignInListener) signInHandler.callback).onSignInFailed(connectionResult);
                }
                signInHandler.signInClient.disconnect();
                break;
            // Reads the box's listener once; a null listener is reported through
            // onNotifyListenerFailed instead of a notification.
            case 7:
                ListenerBox listenerBox = (ListenerBox) this.payload;
                ListenerBox.Notifier notifier = (ListenerBox.Notifier) this.target;
                Object heldListener = listenerBox.listener;
                if (heldListener == null) {
                    notifier.onNotifyListenerFailed();
                    break;
                }
                try {
                    notifier.notifyListener(heldListener);
                }
                catch (RuntimeException notifyError) {
                    // A RuntimeException from the listener first triggers onNotifyListenerFailed
                    // and is then rethrown to whoever runs this Runnable.
                    notifier.onNotifyListenerFailed();
                    throw notifyError;
                }
                break;
            // Runs as a request timeout: under the client's lock it fails the request only if its
            // id is still in pendingRequests, so a request already answered or removed is left
            // alone.
            case 6:
                IpcClient ipcClient = (IpcClient) this.payload;
                int requestId = ((IpcRequest) this.target).requestId;
                synchronized (ipcClient) {
                    IpcRequest request = ipcClient.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", new StringBuilder(31).append("Timing out request: ").append(requestId).toString());
                        ipcClient.pendingRequests.remove(requestId);
                        // The id is removed before fail() is called, so releaseIfIdle sees
                        // pendingRequests without this request.
                        request.fail(new IpcException("Timed out waiting for response", null));
                        ipcClient.releaseIfIdle();
                    }
                    break;
                }
            // The request is built by requestFactory from the load request's context and the ad
            // data, then passed to adLoader.zzg; a RemoteException is only logged.
            case 5:
                AdLoadRequest adLoadRequest = (AdLoadRequest) this.payload;
                AdRequestData adRequestData = (AdRequestData) this.target;
                try {
                    if (false) {
                        throw (RemoteException) null;
                    }
                    adLoadRequest.adLoader.zzg(adLoadRequest.requestFactory.create(adLoadRequest.context, adRequestData));
                    break;
                } 
                catch (RemoteException remoteException) {
                    zzcbn.zzh("Failed to load ad.", remoteException);
                    break;
                }
            // Tries to add click signals to the parsed URI through signalsClient; on zzasj the
            // failure is logged and reported, and the original URI is pinged unchanged, so the
            // click ping goes out either way.
            case 4:
                TaggingJsInterface taggingInterface = (TaggingJsInterface) this.payload;
                String url = (String) this.target;
                Uri uri = Uri.parse(url);
                try {
                    uri = taggingInterface.signalsClient.zza(uri, taggingInterface.context, taggingInterface.view, null);
                } 
                catch (zzasj e) {
                    zzcbn.zzf("Failed to append the click signal to URL: ", e);
                    AdsRuntime.instance.errorReporter.zzw(e, "TaggingLibraryJsInterface.recordClick");
                }
                taggingInterface.clickPinger.zzc(uri.toString(), null);
                break;
            // initialize runs while holding initializer.lock, so it does not overlap other code
            // that synchronizes on the same lock.
            case 3:
                AdsInitializer initializer = (AdsInitializer) this.payload;
                Context initContext = (Context) this.target;
                synchronized (initializer.lock) {
                    initializer.initialize(initContext);
                    break;
                }
            // Does nothing if the future has finished or been cancelled; otherwise it cancels it
            // with mayInterruptIfRunning set to true, logs the timeout and runs the optional
            // fallback runnable.
            case 2:
                Future future = (Future) this.payload;
                Runnable runnable = (Runnable) this.target;
                if ((future.isDone()) || (future.isCancelled())) {
                    break;
                }
                future.cancel(true);
                zzb.zzj("BillingClient", "Async task is taking too long, cancel it!");
                if (runnable != null) {
                    runnable.run();
                    break;
                }
                break;
            // Logs an entry built from 24, 8 and the status g_2.m through the client's f logger,
            // then passes the same status and a null second argument to the price change listener.
            case 1:
                com.android.billingclient.api.b_2 billingClientImpl = (com.android.billingclient.api.b_2) this.payload;
                PriceChangeListener priceChangeListener = (PriceChangeListener) this.target;
                BillingLogger billingLogger = billingClientImpl.f;
                BillingStatus result = com.android.billingclient.api.g_2.m;
                billingLogger.log(BillingLogEntries.create(24, 8, result));
                priceChangeListener.onResponse(result, null);
                break;
            // Same as kind 1, except that 11 replaces 8 in the log entry and the in-app message
            // listener receives the reply.
            case 0:
                com.android.billingclient.api.b_2 messageClient = (com.android.billingclient.api.b_2) this.payload;
                GameSettings inAppMessageListener = (GameSettings) this.target;
                BillingLogger messageLogger = messageClient.f;
                BillingStatus messageResult = com.android.billingclient.api.g_2.m;
                messageLogger.log(BillingLogEntries.create(24, 11, messageResult));
                inAppMessageListener.onResponse(messageResult, null);
                break;
        }
    }
}
