/*
 * Immutable value wrapper around a non-null encoding name; equality and hash both depend only on
 * the exact, case-sensitive name string.
 */
package app.encoding;

import java.util.Objects;

public final class EncodingName {
    public final String name;

    public EncodingName(String name) {
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    @Override
    public String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EncodingName)) {
            return false;
        } else {
            EncodingName other = (EncodingName)o;
            return this.name.equals(other.name);
        }
    }

    @Override
    public int hashCode() {
        // Equal names give equal hashes because the fixed seed is XORed with the name's hash
        // alone.
        int result = 0xF4243;
        result ^= this.name.hashCode();
        return result;
    }
}
