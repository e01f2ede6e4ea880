/*
 * Declares an empty public class with no fields or methods.
 */
package admodel;

public class NativeConfig {
}
