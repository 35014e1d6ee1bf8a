/*
 * Long-click handler that only returns true, so every long click on its view counts as already
 * handled.
 */
package com.dalviza.converterandhelper;

import android.view.View;

class ConsumeLongClickListener implements View.OnLongClickListener {
	final VitaminOverviewFragment outer;

	ConsumeLongClickListener(final VitaminOverviewFragment outer) {
		this.outer = outer;
	}


	@Override
	public boolean onLongClick(View v) {
		return true;
	}
}
