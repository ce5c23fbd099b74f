package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** Stand-in for Minecraft's ItemGroup: a creative tab with a title, an icon and entries. */
public final class class_1761 {
	private final Supplier<class_1799> icon;
	private final class_2561 displayName;
	private final class_7914 entryCollector;

	private class_1761(Supplier<class_1799> icon, class_2561 displayName, class_7914 entryCollector) {
		this.icon = icon;
		this.displayName = displayName;
		this.entryCollector = entryCollector;
	}

	public class_2561 method_7737() {
		return displayName;
	}

	public class_1799 method_7747() {
		return icon.get();
	}

	/** The stacks the tab shows, collected anew as when the tab is opened. */
	public List<class_1799> method_47313() {
		List<class_1799> stacks = new ArrayList<>();
		entryCollector.accept(new class_8128(), stacks::add);
		return stacks;
	}

	/** Stand-in for ItemGroup.Builder. */
	public static final class class_7913 {
		private Supplier<class_1799> icon;
		private class_2561 displayName;
		private class_7914 entryCollector;

		public class_7913 method_47320(Supplier<class_1799> icon) {
			this.icon = icon;
			return this;
		}

		public class_7913 method_47321(class_2561 displayName) {
			this.displayName = displayName;
			return this;
		}

		public class_7913 method_47317(class_7914 entryCollector) {
			this.entryCollector = entryCollector;
			return this;
		}

		public class_1761 method_47324() {
			return new class_1761(icon, displayName, entryCollector);
		}
	}

	/** Stand-in for ItemGroup.Entries. */
	public interface class_7704 {
		void method_45420(class_1799 stack);
	}

	/** Stand-in for ItemGroup.EntryCollector. */
	public interface class_7914 {
		void accept(class_8128 context, class_7704 entries);
	}

	/** Stand-in for ItemGroup.DisplayContext. */
	public record class_8128() {
	}
}
