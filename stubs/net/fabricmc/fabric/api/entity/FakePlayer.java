package net.fabricmc.fabric.api.entity;

import net.minecraft.class_1657;

/** Stand-in for Fabric API's FakePlayer: a player that no person controls. */
public class FakePlayer extends class_1657 {
	public FakePlayer(double x, double y, double z) {
		super(x, y, z);
	}
}
