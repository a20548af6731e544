// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.particle.modifier;

/** Changes a particle over its life; here only a holder of its values. */
public interface IParticleModifier {
}
