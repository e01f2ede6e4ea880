/*
 * Declares an empty public class with no declared members.
 */
package event;

public class Event {
}
