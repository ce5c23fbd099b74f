/*
 * Page item whose name is a translatable string filled with the stack's stored number. Its use
 * hands the held stack to a replaceable opener.
 */
package com.lorvaro.lostpages.item;

import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2561;

public class LostPageItem extends class_1792 {
    /**
     * The default opener is a no-op, so using the item shows nothing until setClientOpener
     * installs one.
     */
    private static Consumer<class_1799> clientOpener = stack -> {
    };

    public LostPageItem(class_1792.class_1793 properties) {
        super(properties);
    }

    public static void setClientOpener(Consumer<class_1799> opener) {
        clientOpener = opener;
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43469("item.lostpages.lost_page.numbered", ScrapStackFactory.getNumber(stack));
    }

    @Override
    public class_1269 method_7836(class_1937 level, class_1657 player, class_1268 hand) {
        class_1799 stack = player.method_5998(hand);
        // The opener runs only when method_8608 is true, while field_5812 is returned in either
        // case.
        if (level.method_8608()) {
            clientOpener.accept(stack);
        }
        return class_1269.field_5812;
    }
}
