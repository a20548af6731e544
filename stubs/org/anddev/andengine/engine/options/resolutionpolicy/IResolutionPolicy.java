// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.engine.options.resolutionpolicy;

/** How the render view is sized; its view here simply fills its layout. */
public interface IResolutionPolicy {
}
