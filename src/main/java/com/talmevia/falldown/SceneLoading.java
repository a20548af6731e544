/*
 * Plain Scene subclass that adds no fields or behavior.
 */
package com.talmevia.falldown;

import org.anddev.andengine.entity.scene.Scene;

public class SceneLoading extends Scene {
}
