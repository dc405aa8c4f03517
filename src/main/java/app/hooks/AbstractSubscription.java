/*
 * Gives subclasses an abstract nested base that implements rx.Subscription, adding no members.
 */
package app.hooks;

import rx.Subscription;

public abstract class AbstractSubscription {
	public static abstract class BaseSubscription implements Subscription {
	}
}
