/*
 * Immutable record of a stored event's id, transport context and event. The constructor rejects a
 * null context or event, which lets equals, hashCode and toString call their methods without null
 * checks; equality accepts any PersistedEvent compared through its getters.
 */
package app.validation;

public final class PersistedEventValue extends PersistedEvent {
  public final long eventId;

  public final transport.TransportContext transportContext;

  public final transport.Event event;

  public PersistedEventValue(
          long eventId,
          transport.TransportContext transportContext,
          transport.Event event) {
    // The id is stored as given; zero and negative ids are not rejected.
    this.eventId = eventId;
    if (transportContext == null) {
      throw new NullPointerException("Null transportContext");
    }
    this.transportContext = transportContext;
    if (event == null) {
      throw new NullPointerException("Null event");
    }
    this.event = event;
  }

  @Override 
  public transport.Event getEvent() {
    return event;
  }

  @Override 
  public long getEventId() {
    return eventId;
  }

  @Override 
  public transport.TransportContext getTransportContext() {
    return transportContext;
  }

  @Override 
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PersistedEvent) {
      PersistedEvent that = (PersistedEvent) o;
      return this.eventId == that.getEventId()
          && this.transportContext.equals(that.getTransportContext())
          && this.event.equals(that.getEvent());
    }
    return false;
  }

  @Override 
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // The id is folded as in Long.hashCode, then the context and event hashes are mixed in with
    // the same multiply-and-XOR steps.
    h$ ^= (int) ((eventId >>> 32) ^ eventId);
    h$ *= 1000003;
    h$ ^= transportContext.hashCode();
    h$ *= 1000003;
    h$ ^= event.hashCode();
    return h$;
  }

  @Override
  public String toString() {
    // The id is printed under the label id, not eventId.
    return "PersistedEvent{"
        + "id=" + eventId + ", "
        + "transportContext=" + transportContext + ", "
        + "event=" + event
        + "}";
  }

}
