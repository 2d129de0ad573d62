/*
 * Mutable int holder starting at zero; everyone holding the same instance shares its value.
 */
package app.quiz;

public class Counter {
    public int value;
    public Counter() {
        value = 0;
    }
}
