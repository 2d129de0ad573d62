// Stand-in for Google DataTransport internals (not served): only what the app's code calls.
package app.events;

public class EventRoute extends transport.TransportContext {
    public static class Builder {
        public String name;
        public app.codes.PriorityCodes priority;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setPriority(app.codes.PriorityCodes priority) {
            this.priority = priority;
            return this;
        }

        public EventRoute build() {
            return new EventRoute();
        }
    }

    public static Builder builder() {
        return new SimpleEventRoute.Builder();
    }
}
