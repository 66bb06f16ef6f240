/*
 * Handles Forge right-click-item events for the modicum mod. When the held stack is armor or an
 * elytra and the checks on the item already in its slot pass, it puts the held stack into that
 * slot, hands the old item back to the clicking hand and cancels the event with a success result.
 */
package com.github.cyvador.modicum.core.event;

import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.ElytraItem;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "modicum")
public class MEvents {
    // Right-clicking armor or an elytra swaps it with whatever different item is already worn in that slot, unless the binding curse keeps that item on
    @SubscribeEvent
    public static void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        ItemStack stack = event.getItemStack();
        EquipmentSlotType slot = MobEntity.func_184640_d(stack);
        PlayerEntity player = event.getPlayer();
        ItemStack slotItem = player.func_184582_a(slot);
        // The old item must not be the shared empty-stack instance and must be a different item.
        // The last clause lets one player state skip the enchantment check.
        if ((stack.func_77973_b() instanceof ArmorItem || stack.func_77973_b() instanceof ElytraItem) && slotItem != ItemStack.field_190927_a && slotItem.func_77973_b() != stack.func_77973_b() && (player.func_184812_l_() || !EnchantmentHelper.func_190938_b(slotItem))) {
            player.func_184201_a(slot, stack);
            if (event.getHand() == Hand.MAIN_HAND) {
                // In the main hand, the old item takes the selected hotbar index; in the off hand
                // it takes index 0 of the off-hand list.
                player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, slotItem);
            } else {
                player.field_71071_by.field_184439_c.set(0, slotItem);
            }
            event.setCancellationResult(ActionResultType.SUCCESS);
            // Cancelling stops the item's normal use, while the cancellation result still reports
            // success.
            event.setCanceled(true);
        }
    }
}
