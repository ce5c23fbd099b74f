package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Minecraft's ServerWorld: a server-side world that also keeps the particles it is given. */
public class class_3218 extends class_1937 {
	public final List<String> particles = new ArrayList<>();

	public class_3218(class_5819 random) {
		super(false, random);
	}

	public int method_65096(class_2400 particle, double x, double y, double z, int count, double deltaX, double deltaY,
			double deltaZ, double speed) {
		particles.add(String.format("%d x %s at %.2f %.2f %.2f", count, particle.id(), x, y, z));
		return count;
	}
}
