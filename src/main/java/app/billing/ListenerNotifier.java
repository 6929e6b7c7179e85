/*
 * Wraps a listener notification as a Runnable so billing code can post it with runOnUiThread.
 * BillingManager posts action 0 when a purchase is found or acknowledged, and
 * SubscriptionQueryHandler posts action 1 when none is found. A null listener turns either action
 * into a no-op.
 */
package app.billing;

/**
 * Defines a {@link Runnable} that notifies the
 * {@link BillingManager.BillingListener}: action 0 calls
 * {@code showLoading()}, any other action calls {@code hideLoading()}.
 */
public final class ListenerNotifier implements Runnable {
    /**
     * The {@link BillingManager} instance
     */
    public final BillingManager manager;
    /**
     * The action to perform
     */
    public final int action;

    public ListenerNotifier(BillingManager manager, int action) {
        this.action = action;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                if (manager.listener != null) {
                    manager.listener.showLoading();
                }
                break;

            default:
                if (manager.listener != null) {
                    manager.listener.hideLoading();
                }
        }

    }
}
