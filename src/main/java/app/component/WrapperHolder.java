/*
 * Holds a single ae_2 instance, set once in the constructor.
 */
package app.component;

public final class WrapperHolder {
  public final ae_2 wrapped;

  public WrapperHolder(ae_2 wrapped) {
    this.wrapped = wrapped;
  }
}
