/*
 * Container entity for impressions that starts disabled; EnableEntity switches visibility and
 * updates of itself and all children together.
 */
package com.talmevia.falldown.impressions;

import org.anddev.andengine.entity.Entity;

public class ImpressionsEntity extends Entity {

	public ImpressionsEntity(){
		EnableEntity(false);
	}

	public void EnableEntity(boolean pEnabled) {

		setVisible(pEnabled);
			setIgnoreUpdate(!pEnabled);
				setChildrenVisible(pEnabled);
					setChildrenIgnoreUpdate(!pEnabled);
	}
}
