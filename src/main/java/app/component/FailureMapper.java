/*
 * Turns an incoming Throwable into lv1.h(new z91(source.b, 2)). The result depends only on
 * source.b; a value that is not a Throwable fails the cast.
 */
package app.component;

public final class FailureMapper implements xu1 {
  public final ae1 source;

  public FailureMapper(ae1 source) {
    this.source = source;
  }

  @Override  // xu1
  public final rv1 d(Object value) {
    final ae1 source = this.source;
    final Throwable t = (Throwable) value;
    return lv1.h(new z91(source.b, 2));
  }
}
