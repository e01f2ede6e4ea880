/*
 * Generic interface with two type parameters and no declared methods.
 */
package listener;

public interface Listener<T, E> {
}
