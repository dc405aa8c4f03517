/*
 * When buildModels is called, casts the stored controller to an ItemController and the stored
 * items to an Iterable, then records all the items in the controller's store. It returns null, so
 * the caller gets no value back.
 */
package app.browser.listeners;

import controller.ItemController;
import records.BrowserWebView;
import sync.LockGuard;

public final class ControllerCollectionCallback implements BrowserWebView.Callback, LockGuard.GuardedAction {
    public final Object controller;
    public final Object items;

    public ControllerCollectionCallback(Object controller, Object items) {
        this.controller = controller;
        this.items = items;
    }

    @Override
    public final Object buildModels() {
        ItemController itemController = (ItemController) this.controller;
        Iterable iterable = (Iterable) this.items;
        itemController.store.recordAll(iterable);
        return null;
    }
}
