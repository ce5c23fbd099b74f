/*
 * Lets a held lost page render the way a held map does. The first component check in method_3228
 * is widened to also accept the lost page, so the stack takes the map branch. method_3223 is then
 * cancelled at its head for lost pages, which set up their own pose and draw the scrap through
 * ScrapMapRenderer.
 */
package com.lorvaro.lostpages.client.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.llamalad7.mixinextras.sugar.Local;
import com.lorvaro.lostpages.client.ScrapMapRenderer;
import com.lorvaro.lostpages.item.ModItems;
import com.lorvaro.lostpages.item.ScrapStackFactory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class ItemInHandRendererMixin {
	@ModifyExpressionValue(
			method = "method_3228",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_1799;method_57826(Lnet/minecraft/class_9331;)Z",
					ordinal = 0
			)
	)
	private boolean lostpages$treatLostPageAsMap(boolean hasMapId, @Local(argsOnly = true) class_1799 itemStack) {
		// Keeps the original result for real maps and only adds the lost page on top.
		return hasMapId || itemStack.method_31574(ModItems.LOST_PAGE);
	}

	@Inject(
			method = "method_3223",
			at = @At("HEAD"),
			cancellable = true
	)
	private void lostpages$renderLostPageMap(
			class_4587 poseStack,
			class_11659 submitNodeCollector,
			int lightCoords,
			class_1799 stack,
			CallbackInfo ci
	) {
		if (!stack.method_31574(ModItems.LOST_PAGE)) {
			return;
		}

		// Two 180-degree turns, a 0.38 scale and a -0.5 shift place the page. The final scale of
		// 0.0078125 is 1/128, so 128 drawing units span one unit of that square.
		poseStack.method_22907(class_7833.field_40716.rotationDegrees(180.0f));
		poseStack.method_22907(class_7833.field_40718.rotationDegrees(180.0f));
		poseStack.method_22905(0.38f, 0.38f, 0.38f);
		poseStack.method_46416(-0.5f, -0.5f, 0.0f);
		poseStack.method_22905(0.0078125f, 0.0078125f, 0.0078125f);
		ScrapMapRenderer.render(poseStack, submitNodeCollector, lightCoords, ScrapStackFactory.getText(stack));
		// Cancelling stops the original method from also drawing a map for this stack.
		ci.cancel();
	}
}
