package app.hooks;

/**
 * Declares no members of its own. It only nests BaseSubscription.
 */
public abstract class AbstractSubscription {
	public static abstract class BaseSubscription implements SubscriptionHandle {
	}
}
