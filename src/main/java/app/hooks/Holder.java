/*
 * Holds one Producer reference, fixed at construction and publicly readable.
 */
package app.hooks;

public class Holder<T> {
	public final Producer<T> source;

	public interface Producer<T> {
	}

	public Holder(Producer<T> tProducer) {
		source = tProducer;
	}
}
