/*
 * Injection provider whose get returns EventStoreDefaults.DEFAULT; SingletonHolder creates the
 * shared provider when that holder class is first initialized.
 */
package app.validation;

import javax.inject.Provider;

public final class EventStoreProvider implements Provider {

  public static final class SingletonHolder {
    public static final EventStoreProvider INSTANCE = new EventStoreProvider();
  }

  @Override
  public Object get() {
    return EventStoreDefaults.DEFAULT;
  }
}
