/*
 * Makes item frames that hold a lost page draw the scrap instead of a map. At the head of state
 * extraction the lost-page fields are cleared. At its tail they are filled from the framed stack
 * and field_53443 gets a sentinel. The map draw call in method_3994 is redirected, so flagged
 * states go to ScrapMapRenderer. Clearing first means values from an earlier extraction never
 * carry over to a frame that no longer holds a page.
 */
package com.lorvaro.lostpages.client.mixin;

import com.lorvaro.lostpages.client.ItemFrameRenderStateExtension;
import com.lorvaro.lostpages.client.LostPagesMapIds;
import com.lorvaro.lostpages.client.ScrapMapRenderer;
import com.lorvaro.lostpages.item.ModItems;
import com.lorvaro.lostpages.item.ScrapStackFactory;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10040;
import net.minecraft.class_10090;
import net.minecraft.class_11659;
import net.minecraft.class_1533;
import net.minecraft.class_1799;
import net.minecraft.class_330;
import net.minecraft.class_4587;
import net.minecraft.class_915;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(value = class_915.class)
public abstract class ItemFrameRendererMixin<T extends class_1533> {
	@Inject(method = "method_62473", at = @At("HEAD"))
	private void lostpages$resetLostPageState(T itemFrame, class_10040 itemFrameRenderState, float partialTickTime, CallbackInfo ci) {
		((ItemFrameRenderStateExtension) itemFrameRenderState).lostpages$setLostPage(false, "");
	}

	@Inject(method = "method_62473", at = @At("TAIL"))
	private void lostpages$extractLostPageState(T itemFrame, class_10040 itemFrameRenderState, float partialTickTime, CallbackInfo ci) {
		// Reads the stack from the frame entity itself; for anything but the lost page it returns
		// and leaves the cleared values in place.
		class_1799 itemStack = itemFrame.method_6940();
		if (!itemStack.method_31574(ModItems.LOST_PAGE)) {
			return;
		}

		((ItemFrameRenderStateExtension) itemFrameRenderState).lostpages$setLostPage(true, ScrapStackFactory.getText(itemStack));
		// Storing the sentinel in field_53443 gives this state a value where a framed map would
		// have its id, so the redirect below can take over.
		itemFrameRenderState.field_53443 = LostPagesMapIds.FRAME_SENTINEL;
	}

	@Redirect(
			method = "method_3994",
			at = @At(
					value = "INVOKE",
					target = "Lnet/minecraft/class_330;method_1773(Lnet/minecraft/class_10090;Lnet/minecraft/class_4587;Lnet/minecraft/class_11659;ZI)V"
			)
	)
	private void lostpages$renderLostPageInFrame(
			class_330 mapRenderer,
			class_10090 mapRenderState,
			class_4587 poseStack,
			class_11659 submitNodeCollector,
			boolean hasOutline,
			int lightCoords,
			class_10040 itemFrameRenderState
	) {
		// The flag set during extraction picks the scrap path; the return keeps the original map
		// draw from also running.
		if (((ItemFrameRenderStateExtension) itemFrameRenderState).lostpages$isLostPage()) {
			ScrapMapRenderer.render(
					poseStack,
					submitNodeCollector,
					lightCoords,
					((ItemFrameRenderStateExtension) itemFrameRenderState).lostpages$scrapText()
			);
			return;
		}

		// Any other frame gets the original call with unchanged arguments, so ordinary maps draw
		// as before.
		mapRenderer.method_1773(mapRenderState, poseStack, submitNodeCollector, hasOutline, lightCoords);
	}
}
