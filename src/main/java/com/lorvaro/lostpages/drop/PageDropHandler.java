/*
 * Awards lost pages when blocks are broken. register attaches one listener to Fabric's
 * PlayerBlockBreakEvents.AFTER. That listener filters the breaker, checks the broken state against
 * the PAGE_SOURCES tag, and passes the chance roll and note choice to PageDropService. On success
 * it builds the stack with ScrapStackFactory, hands it to the player or spawns it at the block,
 * and then plays the optional sound and particles. Config is read fresh on every break.
 */
package com.lorvaro.lostpages.drop;

import com.lorvaro.lostpages.LostPagesMod;
import com.lorvaro.lostpages.config.LostPagesConfig;
import com.lorvaro.lostpages.config.NoteDefinition;
import com.lorvaro.lostpages.item.ScrapStackFactory;

import java.util.Optional;

import net.fabricmc.fabric.api.entity.FakePlayer;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

public final class PageDropHandler {
    /**
     * Only block states in this tag can yield a page, because tryDrop returns empty whenever the
     * tag check is false.
     */
    public static final class_6862<class_2248> PAGE_SOURCES = class_6862.method_40092(class_7924.field_41254, LostPagesMod.id("page_sources"));

    private PageDropHandler() {
    }

    public static void register() {
        PlayerBlockBreakEvents.AFTER.register((level, player, pos, state, blockEntity) -> {
            // When method_8608 is true the listener returns before reading config, so no roll,
            // item or feedback happens for that level.
            if (level.method_8608()) {
                return;
            }

            // Reading config per break means changed settings apply on the next break without
            // registering again.
            LostPagesConfig config = LostPagesMod.config();
            if (!isEligibleBreaker(player, config)) {
                return;
            }

            // The tag result is passed on rather than checked here, and tryDrop rejects a miss
            // before touching the level's random.
            boolean tagHit = state.method_26164(PAGE_SOURCES);

            Optional<NoteDefinition> note = PageDropService.tryDrop(tagHit, config, level.method_8409());
            if (note.isEmpty()) {
                return;
            }

            giveOrDrop(player, level, pos, ScrapStackFactory.create(note.get()));
            // Feedback runs only after the stack has been given or dropped, never for an empty
            // roll.
            playFindFeedback(config, pos, level);
        });
    }

    /**
     * A null player is never eligible. A FakePlayer is rejected only while requireRealPlayer is
     * on, and every other player passes.
     */
    static boolean isEligibleBreaker(class_1657 player, LostPagesConfig config) {
        if (player == null) {
            return false;
        }
        if (config.requireRealPlayer() && player instanceof FakePlayer) {
            return false;
        }
        return true;
    }

    static void giveOrDrop(class_1657 player, class_1937 level, class_2338 pos, class_1799 stack) {
        // When method_7270 returns false, the stack becomes an entity at the block centre, e.g.
        // pos (10, 64, -3) gives (10.5, 64.5, -2.5).
        if (player.method_7270(stack)) {
            return;
        }

        class_1542 item = new class_1542(level, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, stack);
        item.method_6988();
        level.method_8649(item);
    }

    private static void playFindFeedback(LostPagesConfig config, class_2338 pos, class_1937 level) {
        // Volume is fixed at 0.35 and pitch is 1.15 plus 0.10 times method_43057, so a value of
        // 0.5 gives 1.2.
        if (config.playFindSound()) {
            level.method_8396(
                null,
                pos,
                class_3417.field_17481,
                class_3419.field_15248,
                0.35F,
                1.15F + level.field_9229.method_43057() * 0.10F
            );
        }

        // Particles need a class_3218 level: four are spawned 0.75 above the block's base corner
        // height, centred on x and z, with 0.25 spread per axis.
        if (config.showFindParticles() && level instanceof class_3218 serverLevel) {
            serverLevel.method_65096(
                class_2398.field_11215,
                pos.method_10263() + 0.5,
                pos.method_10264() + 0.75,
                pos.method_10260() + 0.5,
                4,
                0.25,
                0.25,
                0.25,
                0.02
            );
        }
    }
}
