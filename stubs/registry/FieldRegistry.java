// Stand-in for Google Play services internals (not served): only what the app's code calls.
package registry;

public class FieldRegistry {
    public static metadata.MetadataField<?> forName(String name) {
        return new metadata.MetadataField<Object>(name);
    }
}
