// Stand-in for Google Play services internals (not served): only what the app's code calls.
package metadata;

public class MetadataField<T> {
    public final String name;

    public MetadataField(String name) {
        this.name = name;
    }
}
