/*
 * Runnable that captures an owner and a list when constructed and passes both to
 * ItemDispatcher.dispatch when run executes.
 */
package f.n.a.u.d.p.dispatch;

import java.util.List;

import lw.main.ui.activity.ItemDispatcher;

public class ListDispatchTask implements Runnable {
    public final List items;
    public final ItemDispatcher owner;

    public ListDispatchTask(ItemDispatcher owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void run() {
        ItemDispatcher.dispatch(this.owner, this.items);
    }
}
