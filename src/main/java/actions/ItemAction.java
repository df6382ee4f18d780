/*
 * Base for actions that carry an index and an order and do their work through a NetworkUtils
 * instance.
 */
package actions;

import app.common.NetworkUtils;

public abstract class ItemAction {

	public final int index;
	public final int order;

	public ItemAction(int index, int order) {
		this.index = index;
		this.order = order;
	}

	public abstract void perform(NetworkUtils networkUtils);
}
