/*
 * Builds a particle effect that rises from a thin strip along the bottom of the camera view. Each
 * particle starts red and invisible, moves straight up, shrinks while shifting colour, fades in
 * and then out, and expires after 1.3 s.
 */
package com.talmevia.falldown.bg;

import org.anddev.andengine.engine.camera.Camera;
import org.anddev.andengine.entity.particle.ParticleSystem;
import org.anddev.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.anddev.andengine.entity.particle.initializer.AlphaInitializer;
import org.anddev.andengine.entity.particle.initializer.ColorInitializer;
import org.anddev.andengine.entity.particle.initializer.VelocityInitializer;
import org.anddev.andengine.entity.particle.modifier.AlphaModifier;
import org.anddev.andengine.entity.particle.modifier.ColorModifier;
import org.anddev.andengine.entity.particle.modifier.ExpireModifier;
import org.anddev.andengine.entity.particle.modifier.ScaleModifier;
import org.anddev.andengine.opengl.texture.region.TextureRegion;

public class ParticleObject {
	public static ParticleSystem getSystem(Camera pCamera,TextureRegion pParticleTextureRegion) {

		// The emitter is centred on the bottom edge, spans the camera's full width and is 2 units
		// tall.
		RectangleParticleEmitter mPointEmiter1 = new RectangleParticleEmitter(pCamera.getWidth()/2, pCamera.getHeight(), pCamera.getWidth(), 2);

		// Emits 5 to 10 particles per second and keeps at most 15 alive. At 10 per second with a
		// 1.3 s life, about 13 are alive at once, which stays under the cap.
		ParticleSystem particleSystem = new ParticleSystem(mPointEmiter1, 5, 10, 15, pParticleTextureRegion);

		particleSystem.addParticleInitializer(new ColorInitializer(1, 0, 0));
		particleSystem.addParticleInitializer(new AlphaInitializer(0));
		// There is no sideways speed. Vertical speed is between 200 and 270 toward negative Y,
		// which is up the screen.
		particleSystem.addParticleInitializer(new VelocityInitializer(0, 0, -200, -270));

		// Scale goes from 5 to 0 over the whole 1.3 s life.
		particleSystem.addParticleModifier(new ScaleModifier(5, 0, 0, 1.3f));

		// Over the life, red goes from 1 to 0 and green from 0.5 to 0, while blue stays at 0.
		particleSystem.addParticleModifier(new ColorModifier(1, 0, 0.5f, 0, 0, 0, 0, 1.3f));
		// Alpha starts at 0, so a particle stays invisible for its first 0.3 s, reaches full
		// opacity at 0.5 s and fades to nothing by 1.3 s.
		particleSystem.addParticleModifier(new AlphaModifier(0, 1, 0.3f, 0.5f));
		particleSystem.addParticleModifier(new AlphaModifier(1, 0, 0.5f, 1.3f));

		// Expiry at 1.3 s matches the end time of every modifier.
		particleSystem.addParticleModifier(new ExpireModifier(1.3f, 1.3f));

		return particleSystem;
	}

}
