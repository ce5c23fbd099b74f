package net.minecraft;

/** Stand-in for Minecraft's SoundCategory. */
public enum class_3419 {
	/**
	 * Only the players category exists here, unlike Minecraft's SoundCategory.
	 */
	field_15248("players");

	private final String name;

	class_3419(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
