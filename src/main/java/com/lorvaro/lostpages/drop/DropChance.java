package com.lorvaro.lostpages.drop;

import net.minecraft.class_5819;

/** The chance that a page source gives a page: 0 never does, 1 always does. */
public final class DropChance {
    private final double chance;

    public DropChance(double chance) {
        this.chance = chance;
    }

    public boolean roll(class_5819 random) {
        return random.method_43058() < chance;
    }
}
