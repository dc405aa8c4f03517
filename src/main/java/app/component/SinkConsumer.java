/*
 * A consumer whose d casts the value to yd2 and returns. mode is 1 from the no-argument
 * constructor and 0 from the xd2 one, and both switch branches act alike.
 */
package app.component;

public final class SinkConsumer implements cq0 {
  public final int mode;

  public SinkConsumer() {
    this.mode = 1;
  }

  public SinkConsumer(xd2 source) {
    this.mode = 0;
  }

  @Override  // cq0
  public final void d(Object value) {
    switch (this.mode) {
      case 0: {
        final yd2 item = (yd2) value;
        return;
      }
      default: {
        final yd2 item = (yd2) value;
        return;
      }
    }
  }
}
