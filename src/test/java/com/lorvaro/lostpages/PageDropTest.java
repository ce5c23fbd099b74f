package com.lorvaro.lostpages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorvaro.lostpages.config.LostPagesConfig;
import com.lorvaro.lostpages.config.NoteDefinition;
import com.lorvaro.lostpages.drop.WeightedPicker;
import com.lorvaro.lostpages.item.ModItems;
import com.lorvaro.lostpages.item.ScrapStackFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5819;
import org.junit.jupiter.api.Test;
import standin.Main;

class PageDropTest {
	private static final class_2960 BOOKSHELF = class_2960.method_60656("bookshelf");

	/**
	 * JUnit builds a new instance for each test, so each test starts with an empty world for
	 * entities, sounds and particles.
	 */
	private final class_3218 world = new class_3218(new class_5819(7));

	/**
	 * Each call replaces the whole config with one note, found, so any page that drops can be
	 * recognised by its id.
	 */
	private static void configure(double chance, boolean requireRealPlayer, boolean sound, boolean particles) {
		TestGame.start();
		LostPagesMod.setConfig(new LostPagesConfig(chance, requireRealPlayer, sound, particles, null, null,
				List.of(TestGame.note("found", 1, 1))));
	}

	@Test
	void untaggedBlocksAndChanceZeroGiveNothing() {
		configure(1, true, false, false);
		class_1657 player = new class_1657(0, 64, 0);
		// Stone is expected to be outside the page-source tag, so even chance 1 gives nothing.
		Main.breakBlock(world, player, class_2960.method_60656("stone"));
		configure(0, true, false, false);
		// A roll with chance 0 can never pass, so 200 tries must still leave the inventory empty.
		for (int i = 0; i < 200; i++) {
			Main.breakBlock(world, player, BOOKSHELF);
		}
		assertTrue(player.inventory.isEmpty());
	}

	@Test
	void fakePlayersFindPagesOnlyWhenRealPlayersAreNotRequired() {
		FakePlayer fake = new FakePlayer(0, 64, 0);
		configure(1, true, false, false);
		Main.breakBlock(world, fake, BOOKSHELF);
		assertTrue(fake.inventory.isEmpty());
		configure(1, false, false, false);
		Main.breakBlock(world, fake, BOOKSHELF);
		// With the flag off, the fake player gets its page in its inventory.
		assertEquals(1, fake.inventory.size());
	}

	@Test
	void aFullInventoryDropsThePageAtTheBlockCentre() {
		configure(1, true, false, false);
		class_1657 player = new class_1657(3, 64, -2);
		// Fills all 36 stub slots; the work is done in the loop's condition, which stops once the
		// add fails.
		while (player.method_7270(new class_1799(ModItems.LOST_PAGE))) {
		}
		Main.breakBlock(world, player, BOOKSHELF);
		class_1542 item = (class_1542) world.entities.getFirst();
		// The expected spot is the player's cell (3, 64, -2) plus 0.5 on each axis, the centre of
		// the broken block.
		assertEquals(List.of(3.5, 64.5, -1.5), List.of(item.x, item.y, item.z));
		assertEquals("found", ScrapStackFactory.getId(item.stack));
	}

	@Test
	void soundAndParticlesComeOnlyWhenTheirFlagsAreOn() {
		class_1657 player = new class_1657(0, 64, 0);
		configure(1, true, false, false);
		Main.breakBlock(world, player, BOOKSHELF);
		// Sounds and particles pile up in the one world across the three breaks. So the counts are
		// cumulative: 0,0, then 1,0, then 1,1.
		assertEquals(List.of(0, 0), List.of(world.sounds.size(), world.particles.size()));
		configure(1, true, true, false);
		Main.breakBlock(world, player, BOOKSHELF);
		assertEquals(List.of(1, 0), List.of(world.sounds.size(), world.particles.size()));
		configure(1, true, false, true);
		Main.breakBlock(world, player, BOOKSHELF);
		assertEquals(List.of(1, 1), List.of(world.sounds.size(), world.particles.size()));
	}

	@Test
	void pickerSkipsNonPositiveWeightsAndFollowsTheWeights() {
		class_5819 random = new class_5819(42);
		List<NoteDefinition> notes = List.of(new NoteDefinition("zero", "z", 0, 1), TestGame.note("heavy", 9, 2),
				new NoteDefinition("negative", "n", -5, 3), TestGame.note("light", 1, 4));
		Map<String, Integer> counts = new HashMap<>();
		for (int i = 0; i < 10000; i++) {
			counts.merge(WeightedPicker.pick(notes, random).orElseThrow().id(), 1, Integer::sum);
		}
		assertEquals(List.of("heavy", "light"), counts.keySet().stream().sorted().toList());
		// Weights 9 and 1 give about 9000 and 1000 picks of 10000. Requiring more than 6 times
		// leaves room for chance while still showing the weights are followed.
		assertTrue(counts.get("heavy") > 6 * counts.get("light"));
	}
}
