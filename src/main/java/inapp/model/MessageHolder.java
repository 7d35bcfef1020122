/*
 * Mutable holder pairing an event string with an in-app message; both fields start null.
 */
package inapp.model;

public final class MessageHolder
{
  public String event;
  public InAppMessage message;
}
