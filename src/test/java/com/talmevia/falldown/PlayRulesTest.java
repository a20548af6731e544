/*
 * Drives PlayerSystem's difficulty handler directly with fixed 0.6 s steps and checks its clamps
 * at each step. Then it checks the colour modifier through real ticks of a running play. Both read
 * the static fields of PlayerSystem and ScenePlay.
 */
package com.talmevia.falldown;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.anddev.andengine.entity.sprite.Sprite;
import org.junit.Test;

/** The difficulty timer of a game and the background colour's fade. */
public class PlayRulesTest extends GameRun {

	@Test
	public void difficultyRampsWithinItsClamps() {
		final PlayerSystem system = MyGame.mScenePlay.mPlayerSystem;
		// These statics are shared and may hold values from earlier play, so the ramp is started
		// from its initial values.
		PlayerSystem.mCurrentBarSpeed = PlayerSystem.mBarSpeedInitial;
		PlayerSystem.mCurrentGravityX = PlayerSystem.mGravityXInitial;
		PlayerSystem.mSecondsElapsed = 0;
		// 2000 steps of 0.6 s make the 1200 s checked after the loop.
		for(int i = 0; i < 2000; i++) {
			final float speed = PlayerSystem.mCurrentBarSpeed;
			system.mDifficulty.onUpdate(0.6f);
			// Each step makes the bar speed more negative, so bars go faster, until it sits at the
			// clamp of -14.
			assertTrue(PlayerSystem.mCurrentBarSpeed < speed || PlayerSystem.mCurrentBarSpeed == -14);
			assertTrue(PlayerSystem.mCurrentBarSpeed >= -14);
			assertTrue(PlayerSystem.mCurrentGravityX >= 15 && PlayerSystem.mCurrentGravityX <= 75);
			assertTrue(PlayerSystem.mCurrentGravityY > 0 && PlayerSystem.mCurrentGravityY <= 450);
			// The gap follows the speed: at -14 it is 50 + 5.6 = 55.6.
			assertEquals(50 - 0.4f * PlayerSystem.mCurrentBarSpeed, PlayerSystem.BAR_CURRENT_GAP, 0.0001f);
		}
		assertEquals(1200, PlayerSystem.mSecondsElapsed, 1);
		assertEquals(-14, PlayerSystem.mCurrentBarSpeed, 0);
		assertEquals(75, PlayerSystem.mCurrentGravityX, 0);
		assertEquals(450, PlayerSystem.mCurrentGravityY, 0);
	}

	private static void assertColour(final float pRed, final float pGreen, final float pBlue, final float pDelta) {
		final Sprite glow = ScenePlay.mBackgroundColoredSprite;
		assertEquals(pRed, glow.getRed(), pDelta);
		assertEquals(pGreen, glow.getGreen(), pDelta);
		assertEquals(pBlue, glow.getBlue(), pDelta);
	}

	@Test
	public void backgroundFadesFromItsColourToTheOneGivenOverTenSeconds() throws Exception {
		play();
		// past the 5 s switch to the first colour, so that no other change comes in between
		PlayerSystem.mSecondsElapsed = 50;
		final Sprite glow = ScenePlay.mBackgroundColoredSprite;
		final float red = glow.getRed(), green = glow.getGreen(), blue = glow.getBlue();
		// The colour is given in 0..255, so 255, 0, 51 reads back as 1, 0, 0.2 on the sprite.
		ScenePlay.mColorBackgroundModifier.SetColor(new Color3D(255, 0, 51));
		tick(1f / MyGame.FPS);
		// One frame after SetColor the sprite still shows its old colour within 0.01.
		assertColour(red, green, blue, 0.01f);
		tick(5f - 1f / MyGame.FPS);
		// After 5 s, half of the ten, each channel is the mean of the old value and the target.
		assertColour((red + 1) / 2, green / 2, (blue + 0.2f) / 2, 0.01f);
		tick(5.1f);
		assertColour(1, 0, 0.2f, 0.0001f);
		tick(1f);
		// Past ten seconds the target holds, both at 10.1 s and a second later.
		assertColour(1, 0, 0.2f, 0.0001f);
	}
}
