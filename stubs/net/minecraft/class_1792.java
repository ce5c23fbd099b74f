package net.minecraft;

/** Stand-in for Minecraft's Item. */
public class class_1792 {
	private final class_5321<class_1792> registryKey;

	/**
	 * Unlike Minecraft's Item, the max count set in the settings is never read here and a missing
	 * registry key is not rejected.
	 */
	public class_1792(class_1793 settings) {
		this.registryKey = settings.registryKey;
	}

	public class_2561 method_7864(class_1799 stack) {
		return class_2561.method_43471("item." + registryKey.value().namespace() + "." + registryKey.value().path());
	}

	public class_1269 method_7836(class_1937 world, class_1657 player, class_1268 hand) {
		return class_1269.field_5811;
	}

	/** Stand-in for Item.Settings. */
	public static class class_1793 {
		private int maxCount = 64;
		private class_5321<class_1792> registryKey;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> registryKey) {
			this.registryKey = registryKey;
			return this;
		}
	}
}
