package standin;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.Collections;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_11909;
import net.minecraft.class_1268;
import net.minecraft.class_1297;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_332;
import net.minecraft.class_437;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

/**
 * Stand-in for the game and Fabric Loader: starts the mods on the classpath through their fabric.mod.json,
 * has a player break the given blocks on a server world, reads each page found on a client world,
 * and shows the mod's creative tab. Usage: Main GAME_DIR [BLOCK_ID...]
 */
public final class Main {
	private Main() {
	}

	public static void main(String[] args) throws Exception {
		FabricLoader.getInstance().gameDir = Path.of(args[0]);
		initialize("main");
		initialize("client");

		class_5819 random = new class_5819(System.nanoTime());
		class_3218 server = new class_3218(random);
		class_1657 player = new class_1657(0.5, 64, 0.5);
		for (int i = 1; i < args.length; i++) {
			int pages = player.inventory.size();
			int entities = server.entities.size();
			int sounds = server.sounds.size();
			int particles = server.particles.size();
			class_2338 pos = breakBlock(server, player, class_2960.method_60654(args[i]));
			System.out.println("Broke " + args[i] + " at " + pos + ":");
			player.inventory.subList(pages, player.inventory.size()).forEach(page -> System.out.println("  into the inventory: " + page));
			for (class_1297 entity : server.entities.subList(entities, server.entities.size())) {
				System.out.println("  dropped at " + entity.x + " " + entity.y + " " + entity.z + ": " + ((class_1542) entity).stack);
			}
			if (player.inventory.size() == pages && server.entities.size() == entities) {
				System.out.println("  nothing");
			}
			server.sounds.subList(sounds, server.sounds.size()).forEach(sound -> System.out.println("  sound " + sound));
			server.particles.subList(particles, server.particles.size()).forEach(p -> System.out.println("  particles " + p));
		}

		class_310 client = class_310.method_1551();
		class_1937 clientWorld = new class_1937(true, random);
		for (class_1799 page : player.inventory) {
			player.hands.put(class_1268.field_5808, page);
			// The item is used on the client world only, whereas the game runs use on both the
			// logical client and the server.
			page.method_7909().method_7836(clientWorld, player, class_1268.field_5808);
			class_437 screen = client.field_1755;
			System.out.println("Used " + page.method_7964() + ": opened \"" + screen.method_25440() + "\" ("
					+ screen.field_22789 + "x" + screen.field_22790 + "), pauses the game: " + screen.method_25421());
			class_332 frame = new class_332();
			screen.method_25420(frame, 0, 0, 0f);
			screen.method_25394(frame, 0, 0, 0f);
			for (class_332.Drawn drawn : frame.drawn) {
				String what = drawn.texture() != null ? "texture " + drawn.texture() : "text \"" + drawn.text() + "\"";
				System.out.println("  drew " + what + " at " + drawn.x() + ", " + drawn.y());
			}
			screen.method_25402(new class_11909(screen.field_22789 / 2.0, screen.field_22790 / 2.0, 0), false);
			System.out.println("  clicked: " + (client.field_1755 == null ? "closed" : "still open"));
		}

		class_1761 tab = class_7923.field_44687.method_63535(class_2960.method_60655("lostpages", "lost_pages"));
		System.out.println("Creative tab \"" + tab.method_7737() + "\", icon " + tab.method_7747() + ":");
		tab.method_47313().forEach(stack -> System.out.println("  " + stack));
	}

	/** Creates each entrypoint of that kind named in a fabric.mod.json on the classpath and starts it, as the loader does. */
	public static void initialize(String kind) throws Exception {
		for (URL url : Collections.list(Main.class.getClassLoader().getResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				JsonObject entrypoints = new Gson().fromJson(reader, JsonObject.class).getAsJsonObject("entrypoints");
				if (entrypoints == null || !entrypoints.has(kind)) {
					continue;
				}
				for (JsonElement name : entrypoints.getAsJsonArray(kind)) {
					// Each entry is read as a plain class name made with its no-argument
					// constructor; Fabric Loader also accepts entries written as objects naming a
					// language adapter, which fail here.
					Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
					if (kind.equals("main")) {
						((ModInitializer) entrypoint).onInitialize();
					} else {
						((ClientModInitializer) entrypoint).onInitializeClient();
					}
				}
			}
		}
	}

	/** The player breaks the block at its own position, and the game fires the break event. */
	public static class_2338 breakBlock(class_1937 world, class_1657 player, class_2960 block) {
		class_2338 pos = new class_2338((int) Math.floor(player.x), (int) Math.floor(player.y), (int) Math.floor(player.z));
		// Only AFTER fires, with a null block entity and no block placed in the world; the game
		// fires BEFORE first, and a listener there can cancel the break.
		PlayerBlockBreakEvents.AFTER.invoker().afterBlockBreak(world, player, pos, new class_2248(block).method_9564(), null);
		return pos;
	}
}
