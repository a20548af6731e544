// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
