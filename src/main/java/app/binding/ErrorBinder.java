/*
 * Keeps an error collector subscribed to whichever binding a BindingProvider reports and, while
 * enabled, ties a ContainerBinding to the host's ViewGroup. The constructor calls updateObserver,
 * which registers a listener on the provider and fires it once with the current binding. Each
 * later binding change closes the collector's old subscription and opens one on the controller for
 * the new binding. A change to enabled takes effect only on the next updateObserver call, which
 * either rebuilds the observer and the container binding or tears both down.
 */
package app.binding;

import android.view.ViewGroup;

import java.util.Objects;

import bindings.Binding;
import bindings.BindingProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import subscriptions.Subscription;

public final class ErrorBinder {
    public boolean enabled;
    public final ErrorCollector errorCollector;
    public ViewGroup container;
    public ContainerBinding binding;
    public Function1<Binding, Unit> bindingObserver;
    public final BindingProvider bindingProvider;

    public ErrorBinder(
            final ErrorCollectors errorCollectors,
            final boolean enabled,
            final BindingProvider bindingProvider
    ) {
        Intrinsics.checkNotNullParameter(errorCollectors, "errorCollectors");
        Intrinsics.checkNotNullParameter(bindingProvider, "bindingProvider");
        this.bindingProvider = bindingProvider;
        this.enabled = enabled;
        errorCollector = new ErrorCollector(errorCollectors);
        updateObserver();
    }

    public final void setContainer(final ViewGroup container) {
        // The container is stored even when disabled, so a later enabled updateObserver call can
        // bind it.
        this.container = container;
        if (!enabled) {
            return;
        }
        // The old binding is closed before a new one replaces it, so at most one ContainerBinding
        // stays open.
        if (binding != null) {
            binding.close();
        }
        binding = new ContainerBinding(container, errorCollector);
    }

    public final void updateObserver() {
        if (enabled) {
            // Re-attaches the error collector whenever the binding changes
            final class BindingObserver extends Lambda implements Function1 {
                BindingObserver() {
                    super(1);
                }

                @Override
                public Object invoke(final Object value) {
                    final Binding binding = (Binding) value;
                    Intrinsics.checkNotNullParameter(binding, "it");
                    final ErrorCollector collector = errorCollector;
                    Objects.requireNonNull(collector);
                    Intrinsics.checkNotNullParameter(binding, "binding");
                    final Subscription subscription = collector.subscription;
                    if (subscription != null) {
                        subscription.close();
                    }
                    // Controllers are looked up by the binding's tag and data. The collector's
                    // observer is added, then called once with the current errors and warnings so
                    // it does not wait for the next change.
                    final AdController controller = collector.collectors.getOrCreate(binding.tag, binding.data);
                    final Function2 observer = collector.observer;
                    Intrinsics.checkNotNullParameter(observer, "observer");
                    controller.observers.add(observer);
                    observer.invoke(controller.errors, controller.warnings);
                    // This subscription is what the next binding change closes.
                    collector.subscription = new AdPolicy(controller, observer);
                    return Unit.INSTANCE;
                }
            }
            final Function1<Binding, Unit> observer = new BindingObserver();
            final BindingProvider provider = bindingProvider;
            Objects.requireNonNull(provider);
            Intrinsics.checkNotNullParameter(observer, "observer");
            // Firing with provider.current first attaches the collector even if the binding never
            // changes.
            observer.invoke(provider.current);
            // The observer of an earlier call is replaced, not kept beside the new one.
            provider.observers.remove(bindingObserver);
            provider.observers.add(observer);
            bindingObserver = observer;
            // Rebinding here covers a container that was set while the binder was disabled.
            final ViewGroup container = this.container;
            if (container != null) {
                setContainer(container);
            }
        } else {
            // Disabling drops the binding and the observer but keeps the container for re-enabling.
            bindingProvider.observers.remove(bindingObserver);
            bindingObserver = null;
            if (binding != null) {
                binding.close();
            }
            binding = null;
        }
    }
}
