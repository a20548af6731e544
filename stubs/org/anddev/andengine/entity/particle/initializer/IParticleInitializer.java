// Stand-in for AndEngine (no registry serves it): written for this project from its callers; draws nothing.
package org.anddev.andengine.entity.particle.initializer;

/** Sets up a particle when it is made; here only a holder of its values. */
public interface IParticleInitializer {
}
